package lenovo.sport.watch.android;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "lenovo.sport.watch.android";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "zh";
  public static final int VERSION_CODE = 2025100919;
  public static final String VERSION_NAME = "v1.2.9";
  public static final String TEST_VERSION_NAME = "test_2025102010";

  public static final boolean isOverseas = false;
}
