package app.ad.contract;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public interface AdListenerAttacher {

    void attachListener(@NonNull RefreshLayout listener);
}
