package per.goweii.anylayer;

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
public class AnyLayer {

    private final Activity activity;
    private int layoutId;
    private boolean cancelOutside = true;
    private boolean cancelBack = true;
    private int backgroundColor = Color.TRANSPARENT;
    private float blur;
    private int gravity = Gravity.CENTER;
    private long duration = -1;
    private LayerManager.IAnim animator;
    private LayerManager.IDataBinder binder;
    // View id -> click action, in the order they were set.
    private final Map<Integer, Click> clicks = new LinkedHashMap<>();

    private FrameLayout overlay;
    private View content;
    private boolean shown;
    private Animator running;

    private static final class Click {
        final LayerManager.OnLayerClickListener listener;
        final boolean dismiss;

        Click(LayerManager.OnLayerClickListener listener, boolean dismiss) {
            this.listener = listener;
            this.dismiss = dismiss;
        }
    }

    private AnyLayer(Activity activity) {
        this.activity = activity;
    }

    /** Creates a layer for the activity behind the context. */
    public static AnyLayer with(Context context) {
        return new AnyLayer(findActivity(context));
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
    public AnyLayer contentView(int layoutId) {
        this.layoutId = layoutId;
        return this;
    }

    /** Whether a touch on the background outside the content dismisses. */
    public AnyLayer cancelableOnTouchOutside(boolean cancelOutside) {
        this.cancelOutside = cancelOutside;
        return this;
    }

    /** Whether the back key dismisses. */
    public AnyLayer cancelableOnClickKeyBack(boolean cancelBack) {
        this.cancelBack = cancelBack;
        return this;
    }

    /** Background colour (a colour int, not a resource id). */
    public AnyLayer backgroundColorInt(int colorInt) {
        this.backgroundColor = colorInt;
        return this;
    }

    /** Background blur amount: kept, not rendered. */
    public AnyLayer backgroundBlurRadius(float blur) {
        this.blur = blur;
        return this;
    }

    /** Gravity of the content in the layer. */
    public AnyLayer gravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    /** Duration of the in and out animators, in ms. */
    public AnyLayer animDuration(long durationMs) {
        this.duration = durationMs;
        return this;
    }

    public AnyLayer contentAnim(LayerManager.IAnim animator) {
        this.animator = animator;
        return this;
    }

    /** Called once on each show, after the content is inflated. */
    public AnyLayer bindData(LayerManager.IDataBinder binder) {
        this.binder = binder;
        return this;
    }

    /** A click on any of these views dismisses the layer. */
    public AnyLayer onClickToDismiss(int viewId, int... moreIds) {
        putClick(viewId, new Click(null, true));
        for (int id : moreIds) {
            putClick(id, new Click(null, true));
        }
        return this;
    }

    /** A click calls the listener, then dismisses. */
    public AnyLayer onClickToDismiss(int viewId, LayerManager.OnLayerClickListener listener) {
        putClick(viewId, new Click(listener, true));
        return this;
    }

    /** A click calls the listener only. */
    public AnyLayer onClick(int viewId, LayerManager.OnLayerClickListener listener) {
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
                click.listener.onClick(this, v);
            }
            if (click.dismiss) {
                dismiss();
            }
        });
    }

    /** Shows the layer; does nothing while it already shows. */
    public void show() {
        if (shown) {
            return;
        }
        if (activity == null) {
            Log.w("AnyLayer", "no activity behind the context, layer not shown");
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
                dismiss();
            }
        });
        overlay.setFocusable(true);
        overlay.setFocusableInTouchMode(true);
        overlay.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode != KeyEvent.KEYCODE_BACK) {
                return false;
            }
            if (event.getAction() == KeyEvent.ACTION_UP && cancelBack) {
                dismiss();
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
            binder.bind(this);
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

    /** Dismisses: isShow() is false at once, the view goes when the out animator ends. */
    public void dismiss() {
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
    public boolean isShow() {
        return shown;
    }

    /** The view with this id in the content, or null before the first show. */
    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int id) {
        return content == null ? null : (V) content.findViewById(id);
    }
}
