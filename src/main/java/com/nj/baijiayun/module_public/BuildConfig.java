package com.nj.baijiayun.module_public;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean(null);
  public static final String LIBRARY_PACKAGE_NAME = "com.nj.baijiayun.module_public";
  /**
   * @deprecated APPLICATION_ID is misleading in libraries. For the library package name use LIBRARY_PACKAGE_NAME
   */
  @Deprecated
  public static final String APPLICATION_ID = "com.nj.baijiayun.module_public";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
  public static final String BASE_H5_URL = System.getProperty("classroom.server", "https://m.site.example");
  public static final String BASE_LIVE_URL = System.getProperty("classroom.server", "http://live1.stream.example");
  public static final String BASE_URL = System.getProperty("classroom.server", "https://admin.site.example") + "/";
}
