package m.a.a;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the dialog layer library (not served): a small working dialog over the activity.
 * The layer is a full-screen FrameLayout added to the activity's android.R.id.content view, so its
 * views are found by activity.findViewById while it shows.
 */
public class g_2 {

    private final Activity activity;
    private int layoutId;
    private boolean cancelOutside = true;
    private boolean cancelBack = true;
    private int backgroundColor = Color.TRANSPARENT;
    private float blur;
    private int gravity = Gravity.CENTER;
    private long duration = -1;
    private i_2.m_2 animator;
    private i_2.n_2 binder;
    // View id -> click action, in the order they were set.
    private final Map<Integer, Click> clicks = new LinkedHashMap<>();

    private FrameLayout overlay;
    private View content;
    private boolean shown;
    private Animator running;

    private static final class Click {
        final i_2.o listener;
        final boolean dismiss;

        Click(i_2.o listener, boolean dismiss) {
            this.listener = listener;
            this.dismiss = dismiss;
        }
    }

    private g_2(Activity activity) {
        this.activity = activity;
    }

    /** Creates a layer for the activity behind the context. */
    public static g_2 a(Context context) {
        return new g_2(findActivity(context));
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** Content layout. */
    public g_2 b(int layoutId) {
        this.layoutId = layoutId;
        return this;
    }

    /** Whether a touch on the background outside the content dismisses. */
    public g_2 b(boolean cancelOutside) {
        this.cancelOutside = cancelOutside;
        return this;
    }

    /** Whether the back key dismisses. */
    public g_2 a(boolean cancelBack) {
        this.cancelBack = cancelBack;
        return this;
    }

    /** Background colour (a colour int, not a resource id). */
    public g_2 a(int colorInt) {
        this.backgroundColor = colorInt;
        return this;
    }

    /** Background blur amount: kept, not rendered. */
    public g_2 a(float blur) {
        this.blur = blur;
        return this;
    }

    /** Gravity of the content in the layer. */
    public g_2 d(int gravity) {
        this.gravity = gravity;
        return this;
    }

    /** Duration of the in and out animators, in ms. */
    public g_2 a(long durationMs) {
        this.duration = durationMs;
        return this;
    }

    public g_2 a(i_2.m_2 animator) {
        this.animator = animator;
        return this;
    }

    /** Called once on each show, after the content is inflated. */
    public g_2 a(i_2.n_2 binder) {
        this.binder = binder;
        return this;
    }

    /** A click on any of these views dismisses the layer. */
    public g_2 a(int viewId, int... moreIds) {
        putClick(viewId, new Click(null, true));
        for (int id : moreIds) {
            putClick(id, new Click(null, true));
        }
        return this;
    }

    /** A click calls the listener, then dismisses. */
    public g_2 b(int viewId, i_2.o listener) {
        putClick(viewId, new Click(listener, true));
        return this;
    }

    /** A click calls the listener only. */
    public g_2 a(int viewId, i_2.o listener) {
        putClick(viewId, new Click(listener, false));
        return this;
    }

    private void putClick(int viewId, Click click) {
        clicks.put(viewId, click);
        if (content != null) {
            bindClick(viewId, click);
        }
    }

    private void bindClick(int viewId, Click click) {
        View view = content.findViewById(viewId);
        if (view == null) {
            return;
        }
        view.setOnClickListener(v -> {
            if (click.listener != null) {
                click.listener.a(this, v);
            }
            if (click.dismiss) {
                a();
            }
        });
    }

    /** Shows the layer; does nothing while it already shows. */
    public void c() {
        if (shown) {
            return;
        }
        if (activity == null) {
            Log.w("g_2", "no activity behind the context, layer not shown");
            return;
        }
        ViewGroup parent = activity.findViewById(android.R.id.content);
        if (running != null) {
            running.cancel();  // ends an earlier out animation, which removes its overlay
            running = null;
        }
        removeOverlay(overlay);

        overlay = new FrameLayout(activity);
        overlay.setBackgroundColor(backgroundColor);
        // The background takes every touch, so nothing under the layer is clicked.
        overlay.setClickable(true);
        overlay.setOnClickListener(v -> {
            if (cancelOutside) {
                a();
            }
        });
        overlay.setFocusable(true);
        overlay.setFocusableInTouchMode(true);
        overlay.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode != KeyEvent.KEYCODE_BACK) {
                return false;
            }
            if (event.getAction() == KeyEvent.ACTION_UP && cancelBack) {
                a();
            }
            return true;
        });

        content = LayoutInflater.from(activity).inflate(layoutId, overlay, false);
        FrameLayout.LayoutParams lp = content.getLayoutParams() instanceof FrameLayout.LayoutParams
                ? (FrameLayout.LayoutParams) content.getLayoutParams()
                : new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.gravity = gravity;
        // Touches on the content stay there and do not reach the background.
        content.setClickable(true);
        overlay.addView(content, lp);
        for (Map.Entry<Integer, Click> e : clicks.entrySet()) {
            bindClick(e.getKey(), e.getValue());
        }

        shown = true;
        parent.addView(overlay, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        overlay.requestFocus();
        if (binder != null) {
            binder.a(this);
        }
        Animator in = animator != null ? animator.inAnim(content) : null;
        if (in != null && shown) {
            if (duration >= 0) {
                in.setDuration(duration);
            }
            running = in;
            in.start();
        }
    }

    /** Dismisses: b() is false at once, the view goes when the out animator ends. */
    public void a() {
        if (!shown) {
            return;
        }
        shown = false;
        if (running != null) {
            running.cancel();
            running = null;
        }
        final FrameLayout old = overlay;
        Animator out = animator != null ? animator.outAnim(content) : null;
        if (out == null) {
            removeOverlay(old);
            return;
        }
        if (duration >= 0) {
            out.setDuration(duration);
        }
        out.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                removeOverlay(old);
                if (running == animation) {
                    running = null;
                }
            }
        });
        running = out;
        out.start();
    }

    private static void removeOverlay(View view) {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    /** Whether the layer shows. */
    public boolean b() {
        return shown;
    }

    /** The view with this id in the content, or null before the first show. */
    @SuppressWarnings("unchecked")
    public <V extends View> V c(int id) {
        return content == null ? null : (V) content.findViewById(id);
    }
}
