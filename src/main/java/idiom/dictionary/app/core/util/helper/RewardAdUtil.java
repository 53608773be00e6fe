/*
 * Shows a reward video through the ad library, passing the configured ad server and the adJson
 * config value, which is empty when unset; the results reach the given callback.
 */
package idiom.dictionary.app.core.util.helper;

import android.app.Activity;

import com.bafenyi.zh.bafenyilib.config.BFYConfig;
import com.bfy.adlibrary.BFYAdMethod;
import com.bfy.adlibrary.impl.RewardVideoAdCallback;

/**
 * Plays a reward video ad with the configured ad server and settings.
 */
public class RewardAdUtil {
    public static void showRewardVideoAd(Activity activity, String scene, boolean showLoading, RewardVideoAdCallback callback) {
        BFYAdMethod.showRewardVideoAd(activity, BFYConfig.getAdServer(), BFYConfig.getOtherParamsForKey("adJson", ""), callback);
    }
}
