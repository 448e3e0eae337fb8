package com.mitetro.android.admobextension;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
