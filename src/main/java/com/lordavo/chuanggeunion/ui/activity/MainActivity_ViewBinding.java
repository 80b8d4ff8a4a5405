/*
 * Binds MainActivity's device id box and function grid, and sends grid item clicks to onItemClick
 * with the clicked position. unbind clears the fields and the click listener, and it throws if
 * called twice.
 */
package com.lordavo.chuanggeunion.ui.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordavo.chuanggeunion.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View functionGridItemView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    target.mDeviceId = Utils.findRequiredViewAsType(source, R.id.search_device_id, "field 'mDeviceId'", EditText.class);

    View functionGridItemView;
    // The grid is found once: the view is kept in the local variable for the listener, and the
    // same view is cast to GridView for the field.
    target.mFunctionGrid = Utils.castView(functionGridItemView = Utils.findRequiredView(source, R.id.function_grid, "field 'mFunctionGrid' and method 'onItemClick'"), R.id.function_grid, "field 'mFunctionGrid'", GridView.class);
    this.functionGridItemView = functionGridItemView;
    ((AdapterView<?>) functionGridItemView).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        target.onItemClick(position);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDeviceId = null;
    target.mFunctionGrid = null;

    ((AdapterView<?>) functionGridItemView).setOnItemClickListener(null);
    functionGridItemView = null;
  }
}
