package f.g.a;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.View;

/**
 * Stand-in for the tip animation library (not served): scales a view up, shakes it by plus and
 * minus some degrees, repeating, then scales it back.
 */
public class b {

    private final View view;
    private int repeatCount = 0;
    private float scale = 1.2f;
    private float shakeDegrees = 5f;

    public b(View view) {
        this.view = view;
    }

    /** How many more times the shake repeats after the first. */
    public b a(int repeatCount) {
        this.repeatCount = repeatCount;
        return this;
    }

    /** Scale reached while shaking. */
    public b a(float scale) {
        this.scale = scale;
        return this;
    }

    /** Shake amplitude in degrees. */
    public b b(float shakeDegrees) {
        this.shakeDegrees = shakeDegrees;
        return this;
    }

    /** Starts: scale up, shake, scale back. */
    public AnimatorSet d() {
        ObjectAnimator up = ObjectAnimator.ofPropertyValuesHolder(view,
                PropertyValuesHolder.ofFloat(View.SCALE_X, view.getScaleX(), scale),
                PropertyValuesHolder.ofFloat(View.SCALE_Y, view.getScaleY(), scale));
        up.setDuration(200);
        float d = shakeDegrees;
        ObjectAnimator shake = ObjectAnimator.ofFloat(view, View.ROTATION, 0f, -d, d, -d, d, 0f);
        shake.setDuration(400);
        shake.setRepeatCount(Math.max(0, repeatCount));
        ObjectAnimator down = ObjectAnimator.ofPropertyValuesHolder(view,
                PropertyValuesHolder.ofFloat(View.SCALE_X, scale, 1f),
                PropertyValuesHolder.ofFloat(View.SCALE_Y, scale, 1f));
        down.setDuration(200);
        AnimatorSet set = new AnimatorSet();
        set.playSequentially(up, shake, down);
        set.start();
        return set;
    }
}
