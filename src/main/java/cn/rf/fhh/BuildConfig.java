package cn.rf.fhh;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "cn.rf.fhh";
  public static final String BUILD_TYPE = "release";
}
