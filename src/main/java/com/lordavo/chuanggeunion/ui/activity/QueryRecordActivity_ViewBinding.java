/*
 * Butter Knife binder for QueryRecordActivity: it finds the pull layout and list view in the given
 * view, the decor view by default, and sends list item clicks to target.onItemClick with the row
 * position. unbind nulls both fields, removes the click listener and drops the target, and a
 * second unbind throws.
 */
package com.lordavo.chuanggeunion.ui.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordavo.chuanggeunion.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class QueryRecordActivity_ViewBinding implements Unbinder {
  private QueryRecordActivity target;

  /**
   * Kept so unbind can detach the click listener after the target's fields are nulled.
   */
  private View listViewItemView;

  @UiThread
  public QueryRecordActivity_ViewBinding(QueryRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QueryRecordActivity_ViewBinding(final QueryRecordActivity target, View source) {
    this.target = target;

    target.mPtrLayout = Utils.findRequiredViewAsType(source, R.id.ptr_classic_header_rotate_view, "field 'mPtrLayout'", PtrClassicFrameLayout.class);

    View view;
    // One lookup serves both the mListView field and the onItemClick listener, so the error text
    // names both.
    view = Utils.findRequiredView(source, R.id.list_view, "field 'mListView' and method 'onItemClick'");
    target.mListView = Utils.castView(view, R.id.list_view, "field 'mListView'", ListView.class);
    listViewItemView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        target.onItemClick(position);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    QueryRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPtrLayout = null;
    target.mListView = null;

    ((AdapterView<?>) listViewItemView).setOnItemClickListener(null);
    // Clearing the listener first keeps the list view from calling back into a released activity.
    listViewItemView = null;
  }
}
