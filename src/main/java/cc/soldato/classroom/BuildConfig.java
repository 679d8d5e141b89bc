package cc.soldato.classroom;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "cc.soldato.classroom";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "innerFlavors";
  public static final int VERSION_CODE = 11013;
  public static final String VERSION_NAME = "1.10.13";
  public static final String CHANNEL_ID = "innerFlavors";

  //bugly
  public static final String BUGLY_ID = "YOUR_BUGLY_APP_ID";
  public static final boolean LOG_DEBUG = false;
}
