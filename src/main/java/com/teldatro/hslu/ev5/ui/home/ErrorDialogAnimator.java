package com.teldatro.hslu.ev5.ui.home;

import android.animation.Animator;
import android.view.View;

import com.teldatro.hslu.ev5.fragment.tab.HomeFragment;

import m.a.a.f_2;
import m.a.a.i_2;

/**
 * Zoom-and-fade animators of the home tab's network-error dialog.
 */
public class ErrorDialogAnimator implements i_2.m_2 {
    private final HomeFragment fragment;

    public ErrorDialogAnimator(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Animator inAnim(View target) {
        return f_2.a(target);
    }

    @Override
    public Animator outAnim(View target) {
        return f_2.b(target);
    }
}
