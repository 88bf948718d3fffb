package com.valdanix;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final String FLAVOR = "spyne";
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  // Fields from default config.
  public static final String APPLICATION_ID = "com.valdanix";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 234;
  public static final String VERSION_NAME = "25.1";
}
