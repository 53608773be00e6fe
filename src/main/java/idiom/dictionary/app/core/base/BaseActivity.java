/*
 * Gives every screen the same start: onCreate sets the subclass's layout, binds its views, opens
 * the default Realm and then calls initView. A static clock filters out repeated taps, and it is
 * shared by all the screens, fragments and adapters that call isFastClick.
 */
package idiom.dictionary.app.core.base;

import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;

import butterknife.ButterKnife;

import com.bafenyi.zh.bafenyilib.base.BFYBaseActivity;

import io.realm.Realm;

/**
 * Base of every screen: sets the layout from getLayoutId(), binds the views, opens the database,
 * then calls initView.
 */
public abstract class BaseActivity extends BFYBaseActivity {
    /** Clicks closer together than this count as one. */
    public static final long FAST_CLICK_DELAY = 500;
    /**
     * Starting at minus the delay means the first check is never fast: at elapsedRealtime 0, 0 -
     * (-500) = 500, which is not below 500.
     */
    private static long lastClickTime = -FAST_CLICK_DELAY;

    public interface OnViewClickListener {
        void onClick(View view);
    }

    public Realm realm;
    public boolean swipeBackEnable = true;

    public abstract int getLayoutId();

    public abstract void initView(Bundle bundle);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        realm = Realm.getDefaultInstance();
        initView(savedInstanceState);
    }

    /** True when this click follows the last one by less than FAST_CLICK_DELAY. */
    public static boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        boolean fast = now - lastClickTime < FAST_CLICK_DELAY;
        // The time is updated even for fast clicks, so taps every 300 ms stay fast indefinitely:
        // after a tap at 1000, taps at 1300 and 1600 each give a gap of 300.
        lastClickTime = now;
        return fast;
    }

    public void setOnClickListeners(int[] ids, OnViewClickListener listener) {
        for (int id : ids) {
            // Every id must exist in the layout, or findViewById returns null here.
            findViewById(id).setOnClickListener(listener::onClick);
        }
    }

    public void setSwipeBackEnable(boolean enable) {
        swipeBackEnable = enable;
    }

    public void initAnylayerShow() {
    }
}
