package com.fentefen.galaxy2048;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
