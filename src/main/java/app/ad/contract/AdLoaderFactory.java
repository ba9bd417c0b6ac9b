package app.ad.contract;

import android.content.Context;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshFooter;

public interface AdLoaderFactory {
    @NonNull
    RefreshFooter createAdSource(@NonNull Context context, @NonNull RefreshLayout listener);
}
