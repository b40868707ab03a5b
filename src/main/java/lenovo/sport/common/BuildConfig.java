package lenovo.sport.common;

/**
 * Build constants of the common module (what its build would generate): this is the standard
 * build, not the Huawei app-store build.
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "lenovo.sport.common";
  public static final String BUILD_TYPE = "release";

  public static final boolean isHuaWei = false;
}
