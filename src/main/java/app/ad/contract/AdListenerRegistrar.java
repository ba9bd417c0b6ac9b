package app.ad.contract;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public interface AdListenerRegistrar {
    void registerListener(@NonNull RefreshLayout listener);
}
