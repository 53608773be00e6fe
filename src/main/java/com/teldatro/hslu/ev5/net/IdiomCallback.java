/*
 * Two exits of one idiom request; exactly one is called per request, and on success both beans are
 * non-null.
 */
package com.teldatro.hslu.ev5.net;

import com.teldatro.hslu.ev5.bean.BasicDataBean;
import com.teldatro.hslu.ev5.bean.DetailDataBean;

/**
 * Answer of IdiomApi.requestIdiom, on the main thread.
 */
public interface IdiomCallback {
    void onSuccess(BasicDataBean basic, DetailDataBean detail);

    // Server unreachable, idiom unknown or a bad answer.
    void onError();
}
