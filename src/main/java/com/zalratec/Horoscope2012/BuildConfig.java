package com.zalratec.Horoscope2012;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
