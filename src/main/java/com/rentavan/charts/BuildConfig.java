package com.rentavan.charts;

/**
 * Automatically generated build config.
 */

public final class BuildConfig {
    public final static boolean DEBUG = false;
    public final static String APPLICATION_ID = "com.rentavan.charts";
    public final static String BUILD_TYPE = "release";
    public final static String FLAVOR = "premium";
    public final static int VERSION_CODE = 1009004;
    public final static String VERSION_NAME = "1.9.4-0";
    public final static String INFO = "shinobicharts - Version: 1.9.4-0, Edition: Premium, Build Date: 2017-09-20 13:01";
}
