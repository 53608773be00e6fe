/*
 * Checks runtime permissions and asks the system for them at most once per tag, with the tag
 * remembered in SPUtils; the callback hears only the immediate outcome.
 */
package lib.idiom.app.core.permission;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.SPUtils;

/**
 * Runtime permission requests. The system's answer goes to the activity's
 * onRequestPermissionsResult; the callback reports only what is known at once.
 */
public class PermissionHelper {
    public interface PermissionCallback {
        void onResult(boolean granted);
    }

    /**
     * Calls back true when every permission is held. Otherwise the first request under this tag
     * asks the system with requestCode; a later one (the user refused before) calls back false, so
     * the caller can point to the settings.
     */
    public static void request(Activity activity, String tag, int requestCode, String reason, String[] permissions, PermissionCallback callback) {
        // The first missing permission decides the outcome; later ones aren't checked here.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                // The flag is kept per tag, so two tags each get one system request of their own.
                String key = "permission_asked_" + tag;
                if (SPUtils.getInstance().getBoolean(key, false)) {
                    callback.onResult(false);
                } else {
                    // The flag is stored before asking, so every later call with this tag and a
                    // missing permission takes the false branch, whatever the user answered.
                    SPUtils.getInstance().put(key, true);
                    // The whole array is requested, held permissions included; the callback isn't
                    // called on this path.
                    ActivityCompat.requestPermissions(activity, permissions, requestCode);
                }
                return;
            }
        }
        callback.onResult(true);
    }
}
