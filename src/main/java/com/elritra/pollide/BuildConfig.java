package com.elritra.pollide;

public final class BuildConfig {
    public static final String APPLICATION_ID = "com.elritra.pollide";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final int VERSION_CODE = 40600;
    public static final String VERSION_NAME = "4.0.6";

    public BuildConfig() {
    }
}
