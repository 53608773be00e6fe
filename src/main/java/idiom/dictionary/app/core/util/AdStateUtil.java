/*
 * Returns true, meaning ads are skipped, if the stored is_pro flag is set, the app is in review
 * state, or ad showing is off.
 */
package idiom.dictionary.app.core.util;

import com.bafenyi.zh.bafenyilib.BFYMethod;
import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;

/**
 * Whether ads are to be left out: for VIP users, in review, or with ads switched off.
 */
public class AdStateUtil {
    public static boolean shouldSkipAd() {
        return PreferenceUtil.getBoolean("is_pro", false) || BFYMethod.isReviewState() || !BFYMethod.isShowAdState();
    }
}
