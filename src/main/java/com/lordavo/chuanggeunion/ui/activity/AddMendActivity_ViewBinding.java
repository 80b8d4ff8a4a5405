/*
 * Butter Knife binding for AddMendActivity. The constructor assigns the two text fields from the
 * root view and routes clicks on the right toolbar button to saveRecord through a debouncing
 * listener. unbind clears both fields and removes the listener. The one-argument constructor uses
 * the window's decor view as the root.
 */
package com.lordavo.chuanggeunion.ui.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordavo.chuanggeunion.R;

public class AddMendActivity_ViewBinding implements Unbinder {
  private AddMendActivity target;

  private View rightBtnView;

  @UiThread
  public AddMendActivity_ViewBinding(AddMendActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddMendActivity_ViewBinding(final AddMendActivity target, View source) {
    this.target = target;

    target.mMendContent = Utils.findRequiredViewAsType(source, R.id.mend_content, "field 'mMendContent'", EditText.class);
    target.mPushMsg = Utils.findRequiredViewAsType(source, R.id.push_message, "field 'mPushMsg'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.right_btn, "method 'saveRecord'");
    rightBtnView = view;
    // The debouncing listener drops a click that arrives before the previous one is released,
    // which limits duplicate saves from a quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveRecord();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddMendActivity target = this.target;
    // target is nulled before anything is cleared, so a second unbind throws instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMendContent = null;
    target.mPushMsg = null;

    rightBtnView.setOnClickListener(null);
    rightBtnView = null;
  }
}
