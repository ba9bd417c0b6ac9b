package com.google.gson.internal;

/** The owner handed to the app's object-constructor helpers (app.ad.util.AdUtils and its kin); they keep nothing of it. */
public class OooO0O0_2 {
}
