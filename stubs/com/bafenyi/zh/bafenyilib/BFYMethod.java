package com.bafenyi.zh.bafenyilib;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.bafenyi.zh.bafenyilib.config.BFYConfig;
import com.bafenyi.zh.bafenyilib.util.Enum;
import com.blankj.utilcode.util.AppUtils;

/**
 * Stand-in for the config / update / feedback SDK's entry points, answering from the settings
 * file read by BFYConfig and starting the ordinary Android intents.
 */
public class BFYMethod {
    /** Receives the answer of getUpdateType. */
    public interface UpdateTypeCallback {
        void onResult(Enum.ShowUpdateType type);
    }

    public static boolean isShowAdState() {
        return Boolean.parseBoolean(BFYConfig.getOtherParamsForKey("show_ad", "true"));
    }

    public static boolean isReviewState() {
        return Boolean.parseBoolean(BFYConfig.getOtherParamsForKey("review", "false"));
    }

    /** Opens the configured feedback, user agreement or privacy address. */
    public static void openUrl(Activity activity, Enum.UrlType type) {
        String key = type == Enum.UrlType.UrlTypeFeedBack ? "feedback_url"
                : type == Enum.UrlType.UrlTypeUserAgreement ? "user_agreement_url" : "privacy_url";
        view(activity, BFYConfig.getOtherParamsForKey(key, ""));
    }

    /** Opens the app's page in the store. */
    public static void score(Activity activity) {
        view(activity, "market://details?id=" + activity.getPackageName());
    }

    /** Offers the app to others through the share sheet. */
    public static void share(Activity activity) {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_TEXT, AppUtils.getAppName());
        activity.startActivity(Intent.createChooser(send, AppUtils.getAppName()));
    }

    /**
     * Compares the configured update version with the app's version code. The two flags are the
     * SDK's display options; the stand-in shows nothing itself.
     */
    public static void getUpdateType(boolean showDialog, boolean manual, UpdateTypeCallback callback) {
        boolean newer = Integer.parseInt(BFYConfig.getUpdateVersion()) > Integer.parseInt(BFYConfig.getAppVersionCode());
        callback.onResult(newer ? Enum.ShowUpdateType.ShowUpdateTypeUpdate : Enum.ShowUpdateType.ShowUpdateTypeNone);
    }

    /** Opens the configured download address of the new version. */
    public static void updateApk(Activity activity) {
        view(activity, BFYConfig.getOtherParamsForKey("update_url", ""));
    }

    /** The version of the SDK the app relies on, as shown on the about screen. */
    public static String getRelyVersion(String relyVersion) {
        return relyVersion;
    }

    private static void view(Activity activity, String url) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
