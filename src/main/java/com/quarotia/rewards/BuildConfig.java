package com.quarotia.rewards;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");

  public static final String APPLICATION_ID = "com.quarotia.rewards";

  public static final String BUILD_TYPE = "debug";

  public static final int VERSION_CODE = 13;

  public static final String VERSION_NAME = "2.3";

  public static final String API_BASE_URL = "https://panel.sampleapp.example/";

  public static final String WEBSITE_URL = "https://sampleapp.example/";
}
