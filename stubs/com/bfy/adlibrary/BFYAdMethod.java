package com.bfy.adlibrary;

import android.app.Activity;

import com.bfy.adlibrary.impl.FullScreenVideoAdCallback;
import com.bfy.adlibrary.impl.RewardVideoAdCallback;

/**
 * Stand-in for the ad SDK: no ad is shown. A full-screen ad closes at once; a reward ad grants its
 * reward at once and closes.
 */
public class BFYAdMethod {
    public static void initAd(Activity activity, String appName, boolean debug, String adJson, boolean personalized) {
    }

    public static void showFullScreenVideoAd(Activity activity, String adServer, String adJson, FullScreenVideoAdCallback callback) {
        callback.OnClose();
    }

    public static void showRewardVideoAd(Activity activity, String adServer, String adJson, RewardVideoAdCallback callback) {
        callback.onRewardSuccessShow();
        callback.OnClose();
    }
}
