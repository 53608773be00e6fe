package com.teldatro.hslu.ev5.fragment.tab;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.ps72.ea9.g6y.R;

import e.b.b;
import e.b.c_2;

/**
 * Binds HomeFragment's fields and routes every click to onClickBottom, which dispatches on view
 * id. A new clickable id needs both a listener here and a case in that switch.
 */
public class HomeFragment_ViewBinding implements Unbinder {


    @UiThread
    public HomeFragment_ViewBinding(final HomeFragment target, View source) {
        target.gv_title = c_2.b(source, R.id.gv_title, "field 'gv_title'", GridView.class);
        target.tv_home_main = c_2.b(source, R.id.tv_home_main, "field 'tv_home_main'", TextView.class);
        target.tv_search = c_2.b(source, R.id.tv_search, "field 'tv_search'", TextView.class);
        // home_pro is both a field and a click target, so its view is fetched once and used for
        // both.
        View view = c_2.a(source, R.id.home_pro, "field 'home_pro' and method 'onClickBottom'");
        target.home_pro = c_2.a(view, R.id.home_pro, "field 'home_pro'", ImageView.class);
        view.setOnClickListener(new b() {
            @Override
            public void a(View v) {
                target.onClickBottom(v);
            }
        });

        target.iv_red = c_2.b(source, R.id.iv_red, "field 'iv_red'", ImageView.class);
        target.iv_new_update = c_2.b(source, R.id.iv_new_update, "field 'iv_new_update'", ImageView.class);


        // tv_home_pay has no field, only a click listener.
        c_2.a(source, R.id.tv_home_pay, "method 'onClickBottom'").setOnClickListener(new b() {
            @Override
             public void a(View v) {
                target.onClickBottom(v);
            }
        });


        // The variable view is reused for each remaining click-only id.
        view = c_2.a(source, R.id.tv_home_switch, "method 'onClickBottom'");
        ((View) view).setOnClickListener(new b() {
            @Override
            public void a(View v) {
                target.onClickBottom(v);
            }
        });


        view = c_2.a(source, R.id.img_home_like, "method 'onClickBottom'");
        ((View) view).setOnClickListener(new b() {
            @Override
            public void a(View v) {
                target.onClickBottom(v);
            }
        });


        view = c_2.a(source, R.id.home_main, "method 'onClickBottom'");
        ((View) view).setOnClickListener(new b() {
            @Override
            public void a(View v) {
                target.onClickBottom(v);
            }
        });


        view = c_2.a(source, R.id.home_set, "method 'onClickBottom'");
        ((View) view).setOnClickListener(new b() {
            @Override
            public void a(View v) {
                target.onClickBottom(v);
            }
        });


        view = c_2.a(source, R.id.search, "method 'onClickBottom'");
        ((View) view).setOnClickListener(new b() {
            @Override
            public void a(View v) {
                target.onClickBottom(v);
            }
        });


    }


}
