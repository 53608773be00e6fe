package per.goweii.anylayer;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

/**
 * Stand-in for the dialog layer library (not served): the zoom and alpha animators for a layer's
 * content.
 */
public final class AnimHelper {

    private AnimHelper() {
    }

    /** Zooms in from 80% and fades in. */
    public static Animator createZoomAlphaInAnim(View target) {
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(target,
                PropertyValuesHolder.ofFloat(View.SCALE_X, 0.8f, 1f),
                PropertyValuesHolder.ofFloat(View.SCALE_Y, 0.8f, 1f),
                PropertyValuesHolder.ofFloat(View.ALPHA, 0f, 1f));
        animator.setInterpolator(new DecelerateInterpolator());
        return animator;
    }

    /** Zooms out from the current size to 80% and fades out. */
    public static Animator createZoomAlphaOutAnim(View target) {
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(target,
                PropertyValuesHolder.ofFloat(View.SCALE_X, target.getScaleX(), 0.8f),
                PropertyValuesHolder.ofFloat(View.SCALE_Y, target.getScaleY(), 0.8f),
                PropertyValuesHolder.ofFloat(View.ALPHA, target.getAlpha(), 0f));
        animator.setInterpolator(new AccelerateInterpolator());
        return animator;
    }
}
