package f.k.a;

import android.os.Build;
import android.view.View;
import android.view.Window;

/**
 * Stand-in for the status bar utility library (not served): dark or light status-bar text through
 * the decor view's SYSTEM_UI_FLAG_LIGHT_STATUS_BAR (API 23+; older versions are left alone).
 */
public final class h_2 {

    private h_2() {
    }

    /** Dark status-bar text and icons, for a light bar. */
    public static void b(Window window) {
        setLightBar(window, true);
    }

    /** Light status-bar text and icons, for a dark bar. */
    public static void c(Window window) {
        setLightBar(window, false);
    }

    @SuppressWarnings("deprecation")  // the flag is the way on the API levels the app targets
    private static void setLightBar(Window window, boolean light) {
        if (window == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility();
        if (light) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }
}
