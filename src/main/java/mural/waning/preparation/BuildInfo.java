/*
 * Holds fixed build metadata as compile-time constants for a non-debuggable release build.
 */
package mural.waning.preparation;

public final class BuildInfo {

    public static final int versionCode = 1;
    public static final boolean debuggable = false;
    
    /**
     * 应用包名，已标记为@Deprecated
     */
    @Deprecated
    public static final String packageName = "com.outsea.quicksdk";
    
    
    public static final String buildType = "release";


    public static final String versionName = "1.0";
    public static final String suffix = "";
    /**
     * Carries the same value as the deprecated packageName field above.
     */
    public static final String sdkPackage = "com.outsea.quicksdk";
}
