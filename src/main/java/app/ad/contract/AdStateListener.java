package app.ad.contract;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import com.scwang.smart.refresh.layout.constant.RefreshState;

import api.AdCallback;

public interface AdStateListener {


    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    void onStateChanged(@NonNull AdCallback refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState);
}
