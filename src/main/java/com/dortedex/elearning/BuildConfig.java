package com.dortedex.elearning;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.example.learningapp";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "production";
  public static final int VERSION_CODE = 6;
  public static final String VERSION_NAME = "1.4";
  public static final String BASE_URL = "https://client.lms.example/PYP/api/";
  public static final String BASE_URL_SUFFIX = "webapi.php";
  public static final String BASE_WEB_URL = "https://client.lms.example/";
}
