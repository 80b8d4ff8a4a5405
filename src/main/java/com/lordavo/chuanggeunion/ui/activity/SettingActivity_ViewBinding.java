/*
 * Butter Knife binder for SettingActivity: the constructor finds the terms and about text views in
 * the given view, the decor view by default, and assigns them. unbind nulls both fields and clears
 * the target, so a second unbind throws IllegalStateException.
 */
package com.lordavo.chuanggeunion.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordavo.chuanggeunion.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target, View source) {
    this.target = target;

    target.mTerms = Utils.findRequiredViewAsType(source, R.id.tv_terms, "field 'mTerms'", TextView.class);
    target.mAbout = Utils.findRequiredViewAsType(source, R.id.tv_about, "field 'mAbout'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // Null target means unbind already ran once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTerms = null;
    target.mAbout = null;
  }
}
