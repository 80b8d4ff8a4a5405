/*
 * Binds the date and mileage text views of one maintenance row into a
 * MaintainRecordAdapter.ViewHolder, looking both up under the row view it is given. unbind nulls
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

public class MaintainRecordAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MaintainRecordAdapter.ViewHolder target;

  @UiThread
  public MaintainRecordAdapter$ViewHolder_ViewBinding(MaintainRecordAdapter.ViewHolder target, View source) {
    this.target = target;

    target.date = Utils.findRequiredViewAsType(source, R.id.maintain_date, "field 'date'", TextView.class);
    target.mileage = Utils.findRequiredViewAsType(source, R.id.maintain_mileage, "field 'mileage'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MaintainRecordAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.date = null;
    target.mileage = null;
  }
}
