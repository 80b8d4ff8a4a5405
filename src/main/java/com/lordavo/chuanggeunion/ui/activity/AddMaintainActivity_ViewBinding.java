/*
 * Butter Knife binding for AddMaintainActivity. The constructor looks up each annotated view in
 * the given root, assigns it to the matching activity field, and routes clicks on the right
 * toolbar button to saveRecord through a debouncing listener. unbind clears those field references
 * and the listener. It works only once, because it nulls target and throws on a second call. The
 * one-argument constructor binds against the window's decor view, so the content view must already
 * be set when it runs.
 */
package com.lordavo.chuanggeunion.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordavo.chuanggeunion.R;

public class AddMaintainActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between binding and unbind; the check in unbind relies on this.
   */
  private AddMaintainActivity target;

  /**
   * Kept so unbind can remove the click listener that was installed here.
   */
  private View rightBtnView;

  @UiThread
  public AddMaintainActivity_ViewBinding(AddMaintainActivity target) {
    // Uses the decor view as the root, so any id in the activity's content can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddMaintainActivity_ViewBinding(final AddMaintainActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or the view has a different type. A layout
    // change that drops or retypes any of these views therefore fails at binding time, not later
    // at use.
    target.mMaintainMileage = Utils.findRequiredViewAsType(source, R.id.maintain_mileage, "field 'mMaintainMileage'", EditText.class);
    target.mTimeInterval = Utils.findRequiredViewAsType(source, R.id.time_interval, "field 'mTimeInterval'", Spinner.class);
    target.mMileageInterval = Utils.findRequiredViewAsType(source, R.id.mileage_interval, "field 'mMileageInterval'", Spinner.class);
    target.mAfterBrake = Utils.findRequiredViewAsType(source, R.id.after_brake, "field 'mAfterBrake'", CheckBox.class);
    target.mTransOil = Utils.findRequiredViewAsType(source, R.id.trans_oil, "field 'mTransOil'", CheckBox.class);
    target.mMachineOil = Utils.findRequiredViewAsType(source, R.id.machine_oil, "field 'mMachineOil'", CheckBox.class);
    target.mFrontBrake = Utils.findRequiredViewAsType(source, R.id.front_brake, "field 'mFrontBrake'", CheckBox.class);
    target.mMachineOilFilter = Utils.findRequiredViewAsType(source, R.id.machine_oil_filter, "field 'mMachineOilFilter'", CheckBox.class);
    target.mOuterBelt = Utils.findRequiredViewAsType(source, R.id.outer_belt, "field 'mOuterBelt'", CheckBox.class);
    target.mAirFilter = Utils.findRequiredViewAsType(source, R.id.air_filter, "field 'mAirFilter'", CheckBox.class);
    target.mBrakeOil = Utils.findRequiredViewAsType(source, R.id.brake_oil, "field 'mBrakeOil'", CheckBox.class);
    target.mPetrolFilter = Utils.findRequiredViewAsType(source, R.id.petrol_filter, "field 'mPetrolFilter'", CheckBox.class);
    target.mBalanceOil = Utils.findRequiredViewAsType(source, R.id.balance_oil, "field 'mBalanceOil'", CheckBox.class);
    target.mAirConditionFilter = Utils.findRequiredViewAsType(source, R.id.air_conditioning_filter, "field 'mAirConditionFilter'", CheckBox.class);
    target.mFrontDiffOil = Utils.findRequiredViewAsType(source, R.id.front_differential_oil, "field 'mFrontDiffOil'", CheckBox.class);
    target.mSparkPlug = Utils.findRequiredViewAsType(source, R.id.spark_plug, "field 'mSparkPlug'", CheckBox.class);
    target.mAfterDiffOil = Utils.findRequiredViewAsType(source, R.id.after_differential_oil, "field 'mAfterDiffOil'", CheckBox.class);
    target.mSteerOil = Utils.findRequiredViewAsType(source, R.id.steer_oil, "field 'mSteerOil'", CheckBox.class);
    target.mCorrectBelt = Utils.findRequiredViewAsType(source, R.id.correct_belt, "field 'mCorrectBelt'", CheckBox.class);
    target.mWiperBlade = Utils.findRequiredViewAsType(source, R.id.wiper_blade, "field 'mWiperBlade'", CheckBox.class);
    target.mMendPrice = Utils.findRequiredViewAsType(source, R.id.mend_price, "field 'mMendPrice'", EditText.class);
    target.mAccidentPrice = Utils.findRequiredViewAsType(source, R.id.accident_price, "field 'mAccidentPrice'", EditText.class);
    target.mPushMsg = Utils.findRequiredViewAsType(source, R.id.push_message, "field 'mPushMsg'", EditText.class);
    target.mOtherMsg = Utils.findRequiredViewAsType(source, R.id.other_message, "field 'mOtherMsg'", EditText.class);
    View view;
    // The button is looked up only to attach the click handler; no activity field receives it.
    view = Utils.findRequiredView(source, R.id.right_btn, "method 'saveRecord'");
    rightBtnView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // released. This reduces the chance that a quick double tap sends the record twice.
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
    // Copies target to a local and nulls the field before clearing anything, so a repeated call
    // fails with the exception instead of running again.
    AddMaintainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the views be released even while the activity object is
    // still reachable.
    target.mMaintainMileage = null;
    target.mTimeInterval = null;
    target.mMileageInterval = null;
    target.mAfterBrake = null;
    target.mTransOil = null;
    target.mMachineOil = null;
    target.mFrontBrake = null;
    target.mMachineOilFilter = null;
    target.mOuterBelt = null;
    target.mAirFilter = null;
    target.mBrakeOil = null;
    target.mPetrolFilter = null;
    target.mBalanceOil = null;
    target.mAirConditionFilter = null;
    target.mFrontDiffOil = null;
    target.mSparkPlug = null;
    target.mAfterDiffOil = null;
    target.mSteerOil = null;
    target.mCorrectBelt = null;
    target.mWiperBlade = null;
    target.mMendPrice = null;
    target.mAccidentPrice = null;
    target.mPushMsg = null;
    target.mOtherMsg = null;

    // Removes the listener first, because its anonymous class holds the activity, and only then
    // drops the button reference.
    rightBtnView.setOnClickListener(null);
    rightBtnView = null;
  }
}
