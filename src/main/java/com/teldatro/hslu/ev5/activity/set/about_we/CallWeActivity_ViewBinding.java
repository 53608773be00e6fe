/*
 * Assigns CallWeActivity's six TextView fields from source by id, in an order different from their
 * declaration that changes nothing because each lookup stands alone. It then routes img_set_back
 * clicks to target.back. The required-view helpers throw, naming the field, when an id is missing
 * or holds the wrong type.
 */
package com.teldatro.hslu.ev5.activity.set.about_we;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ps72.ea9.g6y.R;

public class CallWeActivity_ViewBinding implements Unbinder {
  @UiThread
  public CallWeActivity_ViewBinding(final CallWeActivity target, View source) {
    target.tv_copyright = Utils.findRequiredViewAsType(source, R.id.tv_copyright, "field 'tv_copyright'", TextView.class);
    target.Emil_title = Utils.findRequiredViewAsType(source, R.id.Emil_title, "field 'Emil_title'", TextView.class);
    target.Emil_data = Utils.findRequiredViewAsType(source, R.id.Emil_data, "field 'Emil_data'", TextView.class);
    target.together_title = Utils.findRequiredViewAsType(source, R.id.together_title, "field 'together_title'", TextView.class);
    target.together_data = Utils.findRequiredViewAsType(source, R.id.together_data, "field 'together_data'", TextView.class);
    target.tv_set_title = Utils.findRequiredViewAsType(source, R.id.tv_set_title, "field 'tv_set_title'", TextView.class);
    // The back arrow is bound only for its click, and DebouncingOnClickListener drops a second
    // click that arrives before the first has been handled.
    View viewimg_set_back = Utils.findRequiredView(source, R.id.img_set_back, "method 'back'");
    viewimg_set_back.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back(v);
      }
    });
  }

  /**
   * Does nothing, leaving the fields and the listener attached after unbind.
   */
  public void unbind() {
  }
}
