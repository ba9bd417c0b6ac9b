package app.ad.contract;

import androidx.annotation.NonNull;

import api.AdCallback;

public interface AdListenerRegistrar {
    void registerListener(@NonNull AdCallback listener);
}
