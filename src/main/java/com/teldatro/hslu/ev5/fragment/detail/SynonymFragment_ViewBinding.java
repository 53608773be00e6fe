/*
 * Assigns SynonymFragment's eight view fields from the inflated layout by id: two grids, the
 * scroll area and five text views. Each lookup throws an exception naming the field when the id is
 * missing or has the wrong type. Grid item clicks are attached later by the fragment, not here.
 */
package com.teldatro.hslu.ev5.fragment.detail;

import android.view.View;
import android.widget.GridView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ps72.ea9.g6y.R;

public class SynonymFragment_ViewBinding implements Unbinder {
    @UiThread
    public SynonymFragment_ViewBinding(SynonymFragment synonymFragment, View view) {
        synonymFragment.gv_synonym = Utils.findRequiredViewAsType(view, R.id.gv_synonym, "field 'gv_synonym'", GridView.class);
        synonymFragment.gv_antonym = Utils.findRequiredViewAsType(view, R.id.gv_antonym, "field 'gv_antonym'", GridView.class);
        synonymFragment.none_data = Utils.findRequiredViewAsType(view, R.id.tv_none_data, "field 'none_data'", TextView.class);
        synonymFragment.scroll_basic = Utils.findRequiredViewAsType(view, R.id.scroll_basic, "field 'scroll_basic'", ScrollView.class);
        synonymFragment.tv_none_synonym = Utils.findRequiredViewAsType(view, R.id.tv_none_synonym, "field 'tv_none_synonym'", TextView.class);
        synonymFragment.tv_none_antonym = Utils.findRequiredViewAsType(view, R.id.tv_none_antonym, "field 'tv_none_antonym'", TextView.class);
        synonymFragment.tv_antonym_title = Utils.findRequiredViewAsType(view, R.id.tv_antonym_title, "field 'tv_antonym_title'", TextView.class);
        synonymFragment.tv_synonym_title = Utils.findRequiredViewAsType(view, R.id.tv_synonym_title, "field 'tv_synonym_title'", TextView.class);
    }

    /**
     * Empty, so the bound views stay referenced after unbind.
     */
    @Override
    public void unbind() {
    }
}
