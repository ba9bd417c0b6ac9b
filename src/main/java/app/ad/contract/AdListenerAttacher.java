package app.ad.contract;

import androidx.annotation.NonNull;

import api.AdCallback;

public interface AdListenerAttacher {

    void attachListener(@NonNull AdCallback listener);
}
