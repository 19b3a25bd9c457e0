package com.welvolix.second.en;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
