package com.bfy.adlibrary.impl;

/**
 * Stand-in for the ad SDK's full-screen video callback.
 */
public interface FullScreenVideoAdCallback {
    void OnClose();

    void onRewardSuccessShow();

    void error(boolean type, String msg, int status);
}
