/*
 * Form for a vehicle maintenance record with two modes, chosen from the launching intent. With no
 * "maintain_record" extra it is an editable new record: the right toolbar button is shown as a
 * save button, and saveRecord copies every field into one reused MaintainItem and hands it to
 * mApiManager with this activity as the callback. With a record passed in, every field is filled
 * from that record and locked. onSuccess shows the server message and closes the screen.
 */
package com.lordavo.chuanggeunion.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.BindView;
import butterknife.OnClick;

import com.lordavo.chuanggeunion.R;
import com.lordavo.chuanggeunion.annotation.ActivityFragmentInject;
import com.lordavo.chuanggeunion.base.BaseActivity;
import com.lordavo.chuanggeunion.bean.BaseResponse;
import com.lordavo.chuanggeunion.bean.MaintainItem;
import com.lordavo.chuanggeunion.bean.QueryMaintainListRsp;

import java.util.Map;

@ActivityFragmentInject(
        contentViewId = R.layout.activity_add_maintain,
        toolbarTitle = R.string.maintain_record
)
public class AddMaintainActivity extends BaseActivity {

    @BindView(R.id.maintain_mileage)
    EditText mMaintainMileage;
    @BindView(R.id.time_interval)
    Spinner mTimeInterval;
    @BindView(R.id.mileage_interval)
    Spinner mMileageInterval;
    @BindView(R.id.after_brake)
    CheckBox mAfterBrake;
    @BindView(R.id.trans_oil)
    CheckBox mTransOil;
    @BindView(R.id.machine_oil)
    CheckBox mMachineOil;
    @BindView(R.id.front_brake)
    CheckBox mFrontBrake;
    @BindView(R.id.machine_oil_filter)
    CheckBox mMachineOilFilter;
    @BindView(R.id.outer_belt)
    CheckBox mOuterBelt;
    @BindView(R.id.air_filter)
    CheckBox mAirFilter;
    @BindView(R.id.brake_oil)
    CheckBox mBrakeOil;
    @BindView(R.id.petrol_filter)
    CheckBox mPetrolFilter;
    @BindView(R.id.balance_oil)
    CheckBox mBalanceOil;
    @BindView(R.id.air_conditioning_filter)
    CheckBox mAirConditionFilter;
    @BindView(R.id.front_differential_oil)
    CheckBox mFrontDiffOil;
    @BindView(R.id.spark_plug)
    CheckBox mSparkPlug;
    @BindView(R.id.after_differential_oil)
    CheckBox mAfterDiffOil;
    @BindView(R.id.steer_oil)
    CheckBox mSteerOil;
    @BindView(R.id.correct_belt)
    CheckBox mCorrectBelt;
    @BindView(R.id.wiper_blade)
    CheckBox mWiperBlade;
    @BindView(R.id.mend_price)
    EditText mMendPrice;
    @BindView(R.id.accident_price)
    EditText mAccidentPrice;
    @BindView(R.id.push_message)
    EditText mPushMsg;
    @BindView(R.id.other_message)
    EditText mOtherMsg;

    /**
     * Reused by every save; each saveRecord call overwrites all the fields it sets before sending,
     * so nothing from an earlier tap is carried over.
     */
    private MaintainItem mMaintainItem = new MaintainItem();
    /**
     * Set only in add mode, from the "car_info_id" extra; it stays null in view mode.
     */
    private String mCarInfoId;

    @Override
    public void initViews() {
        Intent intent = getIntent();

        // The presence of this serializable extra selects view mode; its absence means a new
        // record is being added.
        QueryMaintainListRsp.MaintainItemListBean record = (QueryMaintainListRsp.MaintainItemListBean) intent.getSerializableExtra("maintain_record");
        if (record == null) {
            //添加保养记录
            mRightBtn.setText(getString(R.string.save));
            mRightBtn.setBackgroundResource(R.drawable.list_item_bt_bg);
            // The save button is made visible only on this branch, so only the add path shows a
            // way to call saveRecord.
            mRightBtn.setVisibility(View.VISIBLE);

            // Mileage arrives as a string extra and prefills the field. Both price fields start at
            // "0", so an untouched form sends zero rather than empty text.
            mCarInfoId = intent.getStringExtra("car_info_id");
            String mileage = intent.getStringExtra("mileage");
            mMaintainMileage.setText(mileage);
            mMendPrice.setText("0");
            mAccidentPrice.setText("0");
        } else {
            //查看保养记录
            initMaintainRecord(record);
        }
    }

    /**
     * Fills the form from an existing record and makes it read-only. Text fields lose focus so
     * they cannot be edited, and the spinners and check boxes are disabled.
     */
    private void initMaintainRecord(QueryMaintainListRsp.MaintainItemListBean record) {
        mMaintainMileage.setFocusable(false);
        mMendPrice.setFocusable(false);
        mAccidentPrice.setFocusable(false);
        mPushMsg.setFocusable(false);
        mOtherMsg.setFocusable(false);

        mMaintainMileage.setText(String.valueOf(record.getMaintainMileage()));
        mMendPrice.setText(String.valueOf(record.getPainting()));
        mAccidentPrice.setText(String.valueOf(record.getAccident()));
        mOtherMsg.setText(record.getOthers());
        mPushMsg.setText(record.getPushContent());
        mTimeInterval.setEnabled(false);
        mMileageInterval.setEnabled(false);

        // Spinner entries are compared as text with the record's interval; for an interval of 6,
        // the entry equal to "6" is selected. If several entries match, the last one wins; if none
        // match, the spinner keeps its default selection.
        for (int i = 0; i < mTimeInterval.getCount(); i++) {
            if (String.valueOf(record.getTimeInterval()).equals(mTimeInterval.getAdapter().getItem(i))) {
                mTimeInterval.setSelection(i);
            }
        }
        // Same text lookup as above, for the mileage interval.
        for (int i = 0; i < mMileageInterval.getCount(); i++) {
            if (String.valueOf(record.getMileageInterval()).equals(mMileageInterval.getAdapter().getItem(i))) {
                mMileageInterval.setSelection(i);
            }
        }

        mAfterBrake.setChecked(record.isAfterBrake());
        mFrontBrake.setChecked(record.isFrontBrake());
        mMachineOil.setChecked(record.isMachineOil());
        mTransOil.setChecked(record.isTransOil());
        mMachineOilFilter.setChecked(record.isMachineOilFilter());
        mOuterBelt.setChecked(record.isOuterBelt());
        mAirFilter.setChecked(record.isAirFilter());
        mBrakeOil.setChecked(record.isBrakeOil());
        mPetrolFilter.setChecked(record.isPetrolFilter());
        mBalanceOil.setChecked(record.isBalanceOil());
        mAirConditionFilter.setChecked(record.isAirConditioningFilter());
        mFrontDiffOil.setChecked(record.isFrontDifferentialOil());
        mSparkPlug.setChecked(record.isSparkPlug());
        mAfterDiffOil.setChecked(record.isAfterDifferentialOil());
        mSteerOil.setChecked(record.isSteerOil());
        mCorrectBelt.setChecked(record.isCorrectBelt());
        mWiperBlade.setChecked(record.isWiperBlade());

        // Disabled after their state is set, so the stored items stay visible but cannot be
        // toggled.
        mAfterBrake.setEnabled(false);
        mFrontBrake.setEnabled(false);
        mMachineOil.setEnabled(false);
        mTransOil.setEnabled(false);
        mMachineOilFilter.setEnabled(false);
        mOuterBelt.setEnabled(false);
        mAirFilter.setEnabled(false);
        mBrakeOil.setEnabled(false);
        mPetrolFilter.setEnabled(false);
        mBalanceOil.setEnabled(false);
        mAirConditionFilter.setEnabled(false);
        mFrontDiffOil.setEnabled(false);
        mSparkPlug.setEnabled(false);
        mAfterDiffOil.setEnabled(false);
        mSteerOil.setEnabled(false);
        mCorrectBelt.setEnabled(false);
        mWiperBlade.setEnabled(false);
    }

    /**
     * Bound to the right toolbar button. It reads every control into mMaintainItem and sends it.
     * The only check is that empty numeric fields are replaced with "0".
     */
    @OnClick(R.id.right_btn)
    public void saveRecord() {
        mMaintainItem.setCarInfoId(mCarInfoId);

        String maintainMileage = mMaintainMileage.getText().toString().trim();
        // Empty or whitespace-only mileage is sent as "0". Any other text is sent as typed, with
        // no check that it is a number.
        maintainMileage = TextUtils.isEmpty(maintainMileage) ? String.valueOf(0) : maintainMileage;
        mMaintainItem.setMaintainMileage(maintainMileage);
        // The selected item is cast to String, so the interval adapters must hold strings, or this
        // throws ClassCastException.
        mMaintainItem.setTimeInterval((String) mTimeInterval.getSelectedItem());
        mMaintainItem.setMileageInterval((String) mMileageInterval.getSelectedItem());

        mMaintainItem.setAfterBrake(mAfterBrake.isChecked());
        mMaintainItem.setFrontBrake(mFrontBrake.isChecked());
        mMaintainItem.setMachineOil(mMachineOil.isChecked());
        mMaintainItem.setTransOil(mTransOil.isChecked());
        mMaintainItem.setMachineOilFilter(mMachineOilFilter.isChecked());
        mMaintainItem.setOuterBelt(mOuterBelt.isChecked());
        mMaintainItem.setAirFilter(mAirFilter.isChecked());
        mMaintainItem.setBrakeOil(mBrakeOil.isChecked());
        mMaintainItem.setPetrolFilter(mPetrolFilter.isChecked());
        mMaintainItem.setBalanceOil(mBalanceOil.isChecked());
        mMaintainItem.setAirConditioningFilter(mAirConditionFilter.isChecked());
        mMaintainItem.setFrontDifferentialOil(mFrontDiffOil.isChecked());
        mMaintainItem.setSparkPlug(mSparkPlug.isChecked());
        mMaintainItem.setAfterDifferentialOil(mAfterDiffOil.isChecked());
        mMaintainItem.setSteerOil(mSteerOil.isChecked());
        mMaintainItem.setCorrectBelt(mCorrectBelt.isChecked());
        mMaintainItem.setWiperBlade(mWiperBlade.isChecked());

        // Repair and accident amounts get the same empty-to-"0" default as the mileage.
        String paint = mMendPrice.getText().toString().trim();
        paint = TextUtils.isEmpty(paint) ? String.valueOf(0) : paint;
        mMaintainItem.setPainting(paint);

        String accident = mAccidentPrice.getText().toString().trim();
        accident = TextUtils.isEmpty(accident) ? String.valueOf(0) : accident;
        mMaintainItem.setAccident(accident);

        // Both message texts are sent untrimmed and may be empty.
        mMaintainItem.setPushContent(mPushMsg.getText().toString());
        mMaintainItem.setOthers(mOtherMsg.getText().toString());

        // The activity itself is passed as the callback, so the reply is handled by onSuccess
        // below.
        mApiManager.addMaintainItem(mMaintainItem, null, this);
    }

    /**
     * Runs the base handling first, then reads the reply as a BaseResponse and shows its message
     * as a toast.
     */
    @Override
    public void onSuccess(Map params, Object o) {
        super.onSuccess(params, o);
        BaseResponse response = (BaseResponse) o;
        showShortToastMsg(response.getMsg());
        // Closes the form after a successful save, returning to the screen that opened it.
        finish();
    }
}
