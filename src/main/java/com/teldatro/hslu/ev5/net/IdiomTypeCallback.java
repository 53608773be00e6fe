/*
 * A single result method, so a caller can tell failure only by an empty list, as TypeFragment
 * does.
 */
package com.teldatro.hslu.ev5.net;

import com.teldatro.hslu.ev5.bean.IdiomTypeBean;

import java.util.List;

/**
 * Answer of IdiomApi.requestIdiomTypes, on the main thread; an empty list when the request fails.
 */
public interface IdiomTypeCallback {
    void onResult(List<IdiomTypeBean.IdiomTotalBean> datas);
}
