package core.app.common.lib;

/**
 * Constants shared by the app's screens.
 */
public class AppConstants {
    /** The version of the config SDK the app relies on. */
    public static final String relyVersion = "1.0.0";
}
