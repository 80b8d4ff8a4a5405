/*
 * Binds the map view of CarLocationActivity to mMapView, looking it up in the window's decor view
 * or in a given root, and clears it again on unbind.
 */
package com.lordavo.chuanggeunion.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.lordavo.chuanggeunion.R;

public class CarLocationActivity_ViewBinding implements Unbinder {
  private CarLocationActivity target;

  @UiThread
  public CarLocationActivity_ViewBinding(CarLocationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarLocationActivity_ViewBinding(CarLocationActivity target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id or the view is not a MapView.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mMapView'", MapView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarLocationActivity target = this.target;
    // A second unbind fails, since the target is dropped on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMapView = null;
  }
}
