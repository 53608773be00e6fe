/*
 * Shows the product name and a price from BFYConfig, then passes the buy tap to PayUtil with that
 * same price string. DetailActivity.start reads the is_pro flag set on success, so later opens no
 * longer use free queries.
 */
package com.teldatro.hslu.ev5.activity.vip;

import android.os.Bundle;
import android.widget.TextView;

import com.bafenyi.zh.bafenyilib.config.BFYConfig;
import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.bafenyi.zh.bafenyipaylib.PayListener;
import com.bafenyi.zh.bafenyipaylib.PayUtil;
import com.blankj.utilcode.util.ToastUtils;
import com.ps72.ea9.g6y.R;

import idiom.dictionary.app.core.base.BaseActivity;

/**
 * Sells the VIP product through the billing SDK; a paid order saves is_pro and closes with
 * RESULT_OK.
 */
public class BuyVipActivity extends BaseActivity {
    // The same product as MainActivity.getProductId/getProductName, which need an instance.
    public static final String PRODUCT_ID = "idiom_dictionary_genuine_vip";
    public static final String PRODUCT_NAME = "成语词典正版VIP";

    @Override
    public int getLayoutId() {
        return R.layout.activity_buy_vip;
    }

    @Override
    public void initView(Bundle bundle) {
        // Falls back to "16" when the key is absent. The label and the pay call share this one
        // string.
        String price = BFYConfig.getOtherParamsForKey("money", "16");
        ((TextView) findViewById(R.id.tv_vip_name)).setText(PRODUCT_NAME);
        ((TextView) findViewById(R.id.tv_vip_price)).setText("¥" + price);
        setOnClickListeners(new int[]{R.id.tv_vip_buy, R.id.tv_vip_back}, view -> {
            if (view.getId() == R.id.tv_vip_back) {
                finish();
                return;
            }
            // Any id other than back is the buy button; each tap starts a new payment.
            PayUtil.pay(this, PRODUCT_ID, PRODUCT_NAME, price, new PayListener.PayResult() {
                @Override
                public void onSuccess() {
                    PreferenceUtil.put("is_pro", true);
                    setResult(RESULT_OK);
                    finish();
                }

                @Override
                public void onFailed() {
                    // A failed order leaves is_pro unchanged and the screen open for another try.
                    ToastUtils.showShort("支付未完成");
                }
            });
        });
    }
}
