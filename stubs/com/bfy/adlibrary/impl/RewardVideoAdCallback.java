package com.bfy.adlibrary.impl;

/**
 * Stand-in for the ad SDK's reward video callback.
 */
public interface RewardVideoAdCallback {
    void onRewardSuccessShow();

    void OnClose();
}
