package idiom.dictionary.app.core.ad.callback;

import com.bfy.adlibrary.impl.RewardVideoAdCallback;
import com.teldatro.hslu.ev5.activity.main.MainActivity;

import m.a.a.g_2;

/**
 * The gift dialog's reward: once the ad grants it, the gift is added and the prize overlay plays.
 */
public class GiftRewardCallback implements RewardVideoAdCallback {
    private final MainActivity activity;
    private final g_2 popup;

    public GiftRewardCallback(MainActivity activity, g_2 popup) {
        this.activity = activity;
        this.popup = popup;
    }

    @Override
    public void onRewardSuccessShow() {
        if (popup.b()) popup.a();
        MainActivity.playPrizeAnimationOf(activity);
    }

    @Override
    public void OnClose() {
    }
}
