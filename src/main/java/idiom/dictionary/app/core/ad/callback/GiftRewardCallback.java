/*
 * Reacts to a reward video in the main screen's gift flow. When the reward shows, it closes the
 * gift popup and plays the main activity's prize animation; closing the ad does nothing.
 */
package idiom.dictionary.app.core.ad.callback;

import com.bfy.adlibrary.impl.RewardVideoAdCallback;
import com.teldatro.hslu.ev5.activity.main.MainActivity;

import per.goweii.anylayer.AnyLayer;

/**
 * The gift dialog's reward: once the ad grants it, the gift is added and the prize overlay plays.
 */
public class GiftRewardCallback implements RewardVideoAdCallback {
    private final MainActivity activity;
    private final AnyLayer popup;

    public GiftRewardCallback(MainActivity activity, AnyLayer popup) {
        this.activity = activity;
        this.popup = popup;
    }

    @Override
    public void onRewardSuccessShow() {
        if (popup.isShow()) popup.dismiss();
        MainActivity.playPrizeAnimationOf(activity);
    }

    @Override
    public void OnClose() {
    }
}
