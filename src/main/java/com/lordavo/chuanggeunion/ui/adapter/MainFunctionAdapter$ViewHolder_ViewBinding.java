/*
 * Binds the title and message-count labels of a MainFunctionAdapter.ViewHolder to views found by
 * id under a row. Binding fails with an error naming the field if either view is missing or is not
 * a TextView. unbind nulls both fields and the holder reference, and calling it again throws
 * IllegalStateException.
 */
package com.lordavo.chuanggeunion.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordavo.chuanggeunion.R;

public class MainFunctionAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MainFunctionAdapter.ViewHolder target;

  @UiThread
  public MainFunctionAdapter$ViewHolder_ViewBinding(MainFunctionAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.function_title, "field 'title'", TextView.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.msg_number, "field 'number'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainFunctionAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.number = null;
  }
}
