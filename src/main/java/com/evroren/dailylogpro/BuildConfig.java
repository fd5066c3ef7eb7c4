package com.evroren.dailylogpro;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
