/*
 * Binds ErrorDetailsActivity's list view and releases it again. The constructor finds list_view
 * under the given root view, or under the window's decor view by default. unbind nulls the field
 * and may run only once.
 */
package com.lordavo.chuanggeunion.ui.activity;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordavo.chuanggeunion.R;

public class ErrorDetailsActivity_ViewBinding implements Unbinder {
  private ErrorDetailsActivity target;

  @UiThread
  public ErrorDetailsActivity_ViewBinding(ErrorDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ErrorDetailsActivity_ViewBinding(ErrorDetailsActivity target, View source) {
    this.target = target;

    target.mListView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'mListView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ErrorDetailsActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
  }
}
