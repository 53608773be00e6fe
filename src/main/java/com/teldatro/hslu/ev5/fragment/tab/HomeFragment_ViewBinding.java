/*
 * Connects HomeFragment's views by hand. The constructor looks up six field views by id and
 * attaches a debouncing click listener to seven views, each of which forwards to onClickBottom,
 * where the view id selects the action. The Utils lookups throw when an id is missing from the
 * layout or has the wrong type, so fragment_home must contain every id used here. unbind has an
 * empty body, so the fields and listeners stay set after it is called.
 */
package com.teldatro.hslu.ev5.fragment.tab;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.ps72.ea9.g6y.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class HomeFragment_ViewBinding implements Unbinder {


    @UiThread
    public HomeFragment_ViewBinding(final HomeFragment target, View source) {
        target.gv_title = Utils.findRequiredViewAsType(source, R.id.gv_title, "field 'gv_title'", GridView.class);
        target.tv_home_main = Utils.findRequiredViewAsType(source, R.id.tv_home_main, "field 'tv_home_main'", TextView.class);
        target.tv_search = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tv_search'", TextView.class);
        // home_pro is both a field and a click target, so it is looked up once as a plain View,
        // cast for the field, and the same View gets the listener.
        View view = Utils.findRequiredView(source, R.id.home_pro, "field 'home_pro' and method 'onClickBottom'");
        target.home_pro = Utils.castView(view, R.id.home_pro, "field 'home_pro'", ImageView.class);
        // DebouncingOnClickListener drops rapid repeat clicks before onClickBottom applies its own
        // isFastClick check.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickBottom(v);
            }
        });

        target.iv_red = Utils.findRequiredViewAsType(source, R.id.iv_red, "field 'iv_red'", ImageView.class);
        target.iv_new_update = Utils.findRequiredViewAsType(source, R.id.iv_new_update, "field 'iv_new_update'", ImageView.class);


        // From here on, each view only gets a listener, and no field keeps a reference to it.
        Utils.findRequiredView(source, R.id.tv_home_pay, "method 'onClickBottom'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
             public void doClick(View v) {
                target.onClickBottom(v);
            }
        });


        // The local variable view is reused for each of the remaining lookups.
        view = Utils.findRequiredView(source, R.id.tv_home_switch, "method 'onClickBottom'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickBottom(v);
            }
        });


        view = Utils.findRequiredView(source, R.id.img_home_like, "method 'onClickBottom'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickBottom(v);
            }
        });


        view = Utils.findRequiredView(source, R.id.home_main, "method 'onClickBottom'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickBottom(v);
            }
        });


        view = Utils.findRequiredView(source, R.id.home_set, "method 'onClickBottom'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickBottom(v);
            }
        });


        view = Utils.findRequiredView(source, R.id.search, "method 'onClickBottom'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickBottom(v);
            }
        });


    }



    @Override
    public void unbind() {
    }
}
