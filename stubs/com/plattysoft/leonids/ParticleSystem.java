package com.plattysoft.leonids;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Stand-in for the Leonids particle system library (not served): a one-shot burst of images
 * flying out from the centre of a view over the activity's content, fading at the end, then
 * removed. Speeds are in dp per ms, acceleration in dp per ms squared, angles in degrees.
 */
public class ParticleSystem {

    private final Activity activity;
    private final int maxParticles;
    private final int drawableResId;
    private final long timeToLive;
    private final Random random = new Random();
    private float speedMin, speedMax;
    private float scaleMin = 1f, scaleMax = 1f;
    private float acceleration;
    private int accelerationAngle;
    private float rotationMin, rotationMax;
    private long fadeOutMs;
    private Interpolator fadeInterpolator = new LinearInterpolator();

    public ParticleSystem(Activity activity, int maxParticles, int drawableResId, long timeToLive) {
        this.activity = activity;
        this.maxParticles = maxParticles;
        this.drawableResId = drawableResId;
        this.timeToLive = timeToLive;
    }

    public ParticleSystem setSpeedRange(float min, float max) {
        speedMin = min;
        speedMax = max;
        return this;
    }

    public ParticleSystem setScaleRange(float min, float max) {
        scaleMin = min;
        scaleMax = max;
        return this;
    }

    /** Acceleration and its direction. */
    public ParticleSystem setAcceleration(float acceleration, int angle) {
        this.acceleration = acceleration;
        this.accelerationAngle = angle;
        return this;
    }

    /** Rotation speed range, in degrees per second. */
    public ParticleSystem setRotationSpeedRange(float min, float max) {
        rotationMin = min;
        rotationMax = max;
        return this;
    }

    /** Fade-out at the end of each particle's life. */
    public ParticleSystem setFadeOut(long fadeOutMs, Interpolator interpolator) {
        this.fadeOutMs = fadeOutMs;
        this.fadeInterpolator = interpolator;
        return this;
    }

    private float between(float min, float max) {
        return min + random.nextFloat() * (max - min);
    }

    /** Bursts up to count particles (at most maxParticles) from the emitter's centre. */
    public void oneShot(View emitter, int count) {
        ViewGroup root = activity.findViewById(android.R.id.content);
        if (root == null) {
            return;
        }
        float density = activity.getResources().getDisplayMetrics().density;
        int[] at = new int[2];
        int[] rootAt = new int[2];
        emitter.getLocationInWindow(at);
        root.getLocationInWindow(rootAt);
        float cx = at[0] - rootAt[0] + emitter.getWidth() / 2f;
        float cy = at[1] - rootAt[1] + emitter.getHeight() / 2f;
        double accAngle = Math.toRadians(accelerationAngle);
        float ax = (float) (acceleration * Math.cos(accAngle)) * density;
        float ay = (float) (acceleration * Math.sin(accAngle)) * density;

        final List<ImageView> views = new ArrayList<>();
        final List<float[]> motion = new ArrayList<>();  // start x, start y, vx, vy, rotation speed
        for (int i = 0; i < Math.min(count, maxParticles); i++) {
            // Each particle here is its own ImageView added to the activity's content view for the
            // life of the burst, unlike Leonids, which draws every particle of a burst onto one
            // ParticleField view.
            ImageView view = new ImageView(activity);
            view.setImageResource(drawableResId);
            root.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            float scale = between(scaleMin, scaleMax);
            view.setScaleX(scale);
            view.setScaleY(scale);
            double angle = random.nextDouble() * 2 * Math.PI;
            float speed = between(speedMin, speedMax) * density;
            motion.add(new float[]{cx - view.getMeasuredWidth() / 2f, cy - view.getMeasuredHeight() / 2f,
                    (float) (speed * Math.cos(angle)), (float) (speed * Math.sin(angle)),
                    between(rotationMin, rotationMax)});
            views.add(view);
        }
        ValueAnimator animator = ValueAnimator.ofFloat(0f, timeToLive);
        animator.setDuration(timeToLive);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(a -> {
            float t = (float) a.getAnimatedValue();
            float fadeStart = timeToLive - fadeOutMs;
            float alpha = t <= fadeStart || fadeOutMs <= 0 ? 1f
                    : 1f - fadeInterpolator.getInterpolation((t - fadeStart) / fadeOutMs);
            for (int i = 0; i < views.size(); i++) {
                float[] m = motion.get(i);
                ImageView view = views.get(i);
                view.setTranslationX(m[0] + m[2] * t + ax * t * t / 2);
                view.setTranslationY(m[1] + m[3] * t + ay * t * t / 2);
                view.setRotation(m[4] * t / 1000);
                view.setAlpha(alpha);
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                for (ImageView view : views) {
                    root.removeView(view);
                }
            }
        });
        animator.start();
    }
}
