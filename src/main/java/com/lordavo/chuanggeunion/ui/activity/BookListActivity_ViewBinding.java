/*
 * Binds BookListActivity's list view and its pull-to-refresh layout, and releases them again. The
 * constructor finds both under the given root view, or under the window's decor view by default.
 * unbind nulls both fields and may run only once.
 */
package com.lordavo.chuanggeunion.ui.activity;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordavo.chuanggeunion.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class BookListActivity_ViewBinding implements Unbinder {
  private BookListActivity target;

  @UiThread
  public BookListActivity_ViewBinding(BookListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BookListActivity_ViewBinding(BookListActivity target, View source) {
    this.target = target;

    target.mListView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'mListView'", ListView.class);
    // The refresh layout is found by the ptr_classic_header_rotate_view id and must be a
    // PtrClassicFrameLayout. The lookup is required, so a missing view stops binding with an
    // exception.
    target.mPtrLayout = Utils.findRequiredViewAsType(source, R.id.ptr_classic_header_rotate_view, "field 'mPtrLayout'", PtrClassicFrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookListActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
    target.mPtrLayout = null;
  }
}
