package com.bafenyi.zh.bafenyipaylib;

/**
 * Stand-in for the billing SDK's listener types.
 */
public class PayListener {
    public interface GetPayResult {
        void onSuccess();
    }

    public interface PayResult {
        void onSuccess();

        void onFailed();
    }
}
