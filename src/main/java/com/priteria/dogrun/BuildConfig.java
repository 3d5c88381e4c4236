package com.priteria.dogrun;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
