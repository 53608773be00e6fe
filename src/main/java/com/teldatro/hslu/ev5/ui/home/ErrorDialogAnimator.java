/*
 * Gives the home tab's error dialog its show and hide animations through AnyLayer's
 * LayerManager.IAnim hooks; each call builds a fresh zoom-plus-fade Animator from AnimHelper for
 * the view the layer passes in.
 */
package com.teldatro.hslu.ev5.ui.home;

import android.animation.Animator;
import android.view.View;

import com.teldatro.hslu.ev5.fragment.tab.HomeFragment;

import per.goweii.anylayer.AnimHelper;
import per.goweii.anylayer.LayerManager;

/**
 * Zoom-and-fade animators of the home tab's network-error dialog.
 */
public class ErrorDialogAnimator implements LayerManager.IAnim {
    private final HomeFragment fragment;

    public ErrorDialogAnimator(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Animator inAnim(View target) {
        return AnimHelper.createZoomAlphaInAnim(target);
    }

    @Override
    public Animator outAnim(View target) {
        return AnimHelper.createZoomAlphaOutAnim(target);
    }
}
