package com.bafenyi.zh.bafenyipaylib;

import android.app.Activity;
import android.app.Application;

/**
 * Stand-in for the billing SDK. It answers unpaid: no order is ever found paid, unless a test
 * sets answerPaid itself.
 */
public class PayUtil {
    /** Only tests set this. */
    public static boolean answerPaid = false;

    public static void checkOrderForHome(Application application, Activity activity, String appId, String appSecret,
                                         String productId, String productName, String price, boolean showLoading,
                                         PayListener.GetPayResult result) {
        if (answerPaid) {
            result.onSuccess();
        }
    }

    /** Buys a product: paid only when a test has set answerPaid. */
    public static void pay(Activity activity, String productId, String productName, String price,
                           PayListener.PayResult result) {
        if (answerPaid) {
            result.onSuccess();
        } else {
            result.onFailed();
        }
    }
}
