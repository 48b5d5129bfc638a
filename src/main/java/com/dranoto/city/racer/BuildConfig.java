package com.dranoto.city.racer;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
