package app.ad.contract;

import android.content.Context;

import androidx.annotation.NonNull;

import api.AdCallback;

public interface AdLoader {
    public void requestAd(@NonNull Context context, @NonNull AdCallback listener);
}
