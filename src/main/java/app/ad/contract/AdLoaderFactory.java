package app.ad.contract;

import android.content.Context;

import androidx.annotation.NonNull;

import api.AdCallback;
import api.AdSource;

public interface AdLoaderFactory {
    @NonNull
    AdSource createAdSource(@NonNull Context context, @NonNull AdCallback listener);
}
