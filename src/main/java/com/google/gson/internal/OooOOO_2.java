package com.google.gson.internal;

/** Supplies a fresh instance, as app.ad.util.AdUtils does with a concurrent map. */
public interface OooOOO_2 {
    Object OooO0O0();
}
