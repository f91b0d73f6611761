package app.config;

/**
 * Global mutable app name; it is null until some code assigns it.
 */
public final class AppInfo {
    public static String appName;
}
