package com.weldevel.workfields;

public final class BuildConfig {
    public static final boolean DEBUG = Boolean.parseBoolean("false");
    public static final String APPLICATION_ID = "com.weldevel.workfields";
    public static final String BUILD_TYPE = "release";
    public static final int VERSION_CODE = 21230;
    public static final String VERSION_NAME = "2.1.23";
}
