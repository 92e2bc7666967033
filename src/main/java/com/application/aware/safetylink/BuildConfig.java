package com.application.aware.safetylink;

public final class BuildConfig {
    public static final String APPLICATION_ID = "com.application.aware.iamok";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final String FLAVOR = "iamok";
    public static final int VERSION_CODE = 118;
    public static final String VERSION_NAME = "4.0";
}
