/*
 * Binds UserInfoActivity's views and click handlers by resource id with ButterKnife and clears
 * them again in unbind. The constructor writes each view into the activity's package-visible
 * fields and attaches debounced listeners for the repair-mode switch and the three maintenance
 * buttons, keeping those four views so unbind can detach them. The views must already be in the
 * layout when it runs, since a missing id or wrong type throws. unbind may run once; a second call
 * throws IllegalStateException.
 */
package com.lordavo.chuanggeunion.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordavo.chuanggeunion.R;

public class UserInfoActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; set to null by unbind, which is how a second unbind is detected.
   */
  private UserInfoActivity target;

  /**
   * Views that received click listeners, kept only so unbind can remove them.
   */
  private View repairModeView;

  private View addMaintainView;

  private View addRepairView;

  private View searchMaintainView;

  @UiThread
  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    // Searches the window's decor view, so the content view must be set before this constructor
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field when the id is absent
    // or the view is not a TextView, so a layout change surfaces here at bind time.
    target.mDeviceId = Utils.findRequiredViewAsType(source, R.id.device_id, "field 'mDeviceId'", TextView.class);
    target.mUserName = Utils.findRequiredViewAsType(source, R.id.username, "field 'mUserName'", TextView.class);
    target.mContact = Utils.findRequiredViewAsType(source, R.id.contact, "field 'mContact'", TextView.class);
    target.mBirthday = Utils.findRequiredViewAsType(source, R.id.birthday, "field 'mBirthday'", TextView.class);
    target.mGender = Utils.findRequiredViewAsType(source, R.id.gender, "field 'mGender'", TextView.class);
    target.mCarBrand = Utils.findRequiredViewAsType(source, R.id.car_brand, "field 'mCarBrand'", TextView.class);
    target.mBodyId = Utils.findRequiredViewAsType(source, R.id.body_id, "field 'mBodyId'", TextView.class);
    target.mMotorId = Utils.findRequiredViewAsType(source, R.id.motor_id, "field 'mMotorId'", TextView.class);
    target.mCarId = Utils.findRequiredViewAsType(source, R.id.car_id, "field 'mCarId'", TextView.class);
    target.mCarOutput = Utils.findRequiredViewAsType(source, R.id.car_output, "field 'mCarOutput'", TextView.class);
    target.mRegisterDate = Utils.findRequiredViewAsType(source, R.id.register_date, "field 'mRegisterDate'", TextView.class);
    target.mInstallBy = Utils.findRequiredViewAsType(source, R.id.install_by, "field 'mInstallBy'", TextView.class);
    target.mCurMileage = Utils.findRequiredViewAsType(source, R.id.drive_mileage, "field 'mCurMileage'", TextView.class);
    target.mErrorCode = Utils.findRequiredViewAsType(source, R.id.error_code, "field 'mErrorCode'", TextView.class);
    // Found and cast in two steps because the same view is both a field and a click target; the
    // description names both for the error message.
    view = Utils.findRequiredView(source, R.id.repair_mode, "field 'mRepairMode' and method 'onRepairMode'");
    target.mRepairMode = Utils.castView(view, R.id.repair_mode, "field 'mRepairMode'", Switch.class);
    repairModeView = view;
    // DebouncingOnClickListener drops clicks that arrive before the reset posted after the
    // previous click has run, so a quick double tap reaches onRepairMode once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRepairMode();
      }
    });
    target.mAddView = Utils.findRequiredViewAsType(source, R.id.add_view, "field 'mAddView'", LinearLayout.class);
    // The add_maintain, add_repair and search_maintain views only need listeners, so they are not
    // stored in the activity, only here for unbind.
    view = Utils.findRequiredView(source, R.id.add_maintain, "method 'onClickAddMaintain'");
    addMaintainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAddMaintain();
      }
    });
    view = Utils.findRequiredView(source, R.id.add_repair, "method 'onClickAddRepair'");
    addRepairView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAddRepair();
      }
    });
    view = Utils.findRequiredView(source, R.id.search_maintain, "method 'onClickSearchMaintain'");
    searchMaintainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSearchMaintain();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserInfoActivity target = this.target;
    // target doubles as the bound flag: it is nulled before anything else, so a second call fails
    // here instead of touching already-cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to its views; any later use of them by the activity throws
    // NullPointerException.
    target.mDeviceId = null;
    target.mUserName = null;
    target.mContact = null;
    target.mBirthday = null;
    target.mGender = null;
    target.mCarBrand = null;
    target.mBodyId = null;
    target.mMotorId = null;
    target.mCarId = null;
    target.mCarOutput = null;
    target.mRegisterDate = null;
    target.mInstallBy = null;
    target.mCurMileage = null;
    target.mErrorCode = null;
    target.mRepairMode = null;
    target.mAddView = null;

    // Removing the listeners breaks the reference each anonymous listener holds to the activity
    // through target.
    repairModeView.setOnClickListener(null);
    repairModeView = null;
    addMaintainView.setOnClickListener(null);
    addMaintainView = null;
    addRepairView.setOnClickListener(null);
    addRepairView = null;
    searchMaintainView.setOnClickListener(null);
    searchMaintainView = null;
  }
}
