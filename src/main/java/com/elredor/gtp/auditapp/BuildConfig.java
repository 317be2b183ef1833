package com.elredor.gtp.auditapp;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final boolean ANALYTICS = true;
  public static final String APPLICATION_ID = "com.elredor.gtp.auditapp";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "vsib";
  public static final int VERSION_CODE = 18;
  public static final String VERSION_NAME = "1.3";
}
