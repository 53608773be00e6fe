/*
 * Assigns AttentionActivity's six TextView fields from source by id, then attaches a listener to
 * img_set_back that forwards its click to target.back. A missing id or a view of the wrong type
 * makes the required-view helpers throw, with the field or method name in the message.
 */
package com.teldatro.hslu.ev5.activity.set.about_we;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ps72.ea9.g6y.R;

public class AttentionActivity_ViewBinding implements Unbinder {
  @UiThread
  public AttentionActivity_ViewBinding(final AttentionActivity target, View source) {
    target.tv_set_title = Utils.findRequiredViewAsType(source, R.id.tv_set_title, "field 'tv_set_title'", TextView.class);
    target.attention_title = Utils.findRequiredViewAsType(source, R.id.attention_title, "field 'attention_title'", TextView.class);
    target.attention_data = Utils.findRequiredViewAsType(source, R.id.attention_data, "field 'attention_data'", TextView.class);
    target.prob_title = Utils.findRequiredViewAsType(source, R.id.prob_title, "field 'prob_title'", TextView.class);
    target.prob_data = Utils.findRequiredViewAsType(source, R.id.prob_data, "field 'prob_data'", TextView.class);
    target.tv_copyright = Utils.findRequiredViewAsType(source, R.id.tv_copyright, "field 'tv_copyright'", TextView.class);
    // img_set_back has no field; it is looked up only to attach the back listener, which drops a
    // second click that arrives before a posted re-enable runs.
    View viewimg_set_back = Utils.findRequiredView(source, R.id.img_set_back, "method 'back'");
    viewimg_set_back.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back(v);
      }
    });
  }

  /**
   * Empty, so the bound fields and the listener stay set after unbind.
   */
  public void unbind() {
  }
}
