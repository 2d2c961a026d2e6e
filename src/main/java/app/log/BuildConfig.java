// Stand-in for the BuildConfig that the Android build generates for this module (Maven generates
// none): a release build.
package app.log;

public final class BuildConfig {
    public static final boolean DEBUG = false;
}
