package teltetia.apps.gunsanimatedweapons;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "teltetia.apps.gunsanimatedweapons";
    public static final String BUILD_TYPE = "release";
    public static final String VERSION_NAME = "1.691";
    public static final int VERSION_CODE = 31;
}
