package app.ad.contract;

import android.content.Context;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public interface AdLoader {
    public void requestAd(@NonNull Context context, @NonNull RefreshLayout listener);
}
