/*
 * Binds the code and description text views of one fault row into an
 * ErrorDetailsAdapter.ViewHolder, looking both up under the row view it is given. unbind nulls
 * both fields and may run only once.
 */
package com.lordavo.chuanggeunion.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordavo.chuanggeunion.R;

public class ErrorDetailsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ErrorDetailsAdapter.ViewHolder target;

  @UiThread
  public ErrorDetailsAdapter$ViewHolder_ViewBinding(ErrorDetailsAdapter.ViewHolder target, View source) {
    this.target = target;

    target.errorCode = Utils.findRequiredViewAsType(source, R.id.error_code, "field 'errorCode'", TextView.class);
    target.errorInfo = Utils.findRequiredViewAsType(source, R.id.error_info, "field 'errorInfo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ErrorDetailsAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.errorCode = null;
    target.errorInfo = null;
  }
}
