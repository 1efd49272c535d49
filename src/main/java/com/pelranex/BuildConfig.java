package com.pelranex;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.pelranex";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "pelranexCommonProductionPelranex";
  public static final String FLAVOR_sub_banner = "pelranex";
  public static final String BANNER = "PELRANEX";
  public static final int VERSION_CODE = 12972011;
  public static final String VERSION_NAME = "4.1.0";
  public static final String FLAVOR_environment = "production";
  public static final String FLAVOR_banner = "pelranexCommon";
}
