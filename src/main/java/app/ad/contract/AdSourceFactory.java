package app.ad.contract;

import android.content.Context;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshHeader;

public interface AdSourceFactory {

    @NonNull
    RefreshHeader createAdSource(@NonNull Context context, @NonNull RefreshLayout listener);
}
