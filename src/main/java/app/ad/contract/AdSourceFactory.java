package app.ad.contract;

import android.content.Context;

import androidx.annotation.NonNull;

import api.AdCallback;
import api.AdInstance;

public interface AdSourceFactory {

    @NonNull
    AdInstance createAdSource(@NonNull Context context, @NonNull AdCallback listener);
}
