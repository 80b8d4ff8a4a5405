/*
 * Binds the seven TextView fields of a BookAdapter.ViewHolder, including the delete label, to
 * views found by id under a row's root view, and clears them on unbind. A missing id, or a view
 * that is not a TextView, stops the binding with an error naming the field. unbind nulls every
 * field and the holder reference, so a second unbind throws.
 */
package com.lordavo.chuanggeunion.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordavo.chuanggeunion.R;

public class BookAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BookAdapter.ViewHolder target;

  @UiThread
  public BookAdapter$ViewHolder_ViewBinding(BookAdapter.ViewHolder target, View source) {
    this.target = target;

    target.number = Utils.findRequiredViewAsType(source, R.id.book_number, "field 'number'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.book_date, "field 'date'", TextView.class);
    // These ids are the same ones the alarm binding uses, but each lookup searches only within
    // this row's source view.
    target.deviceId = Utils.findRequiredViewAsType(source, R.id.device_id, "field 'deviceId'", TextView.class);
    target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.user_phone, "field 'phone'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.delete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'delete'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookAdapter.ViewHolder target = this.target;
    // The reference is cleared before the fields are nulled, so any later unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.number = null;
    target.date = null;
    target.deviceId = null;
    target.username = null;
    target.phone = null;
    target.content = null;
    target.delete = null;
  }
}
