/*
 * Response wrapping a list of maintenance records. Each record is a MaintainItemListBean with an
 * int id, numeric mileage and intervals, integer painting and accident values, part flags and text
 * fields. The outer class only stores and returns the list reference. The nested class is
 * Serializable, so a single record can be placed in a Bundle, such as the one
 * BaseActivity.startActivity(Class, Bundle) puts into its Intent.
 */
package com.lordavo.chuanggeunion.bean;

import java.io.Serializable;
import java.util.List;

public class QueryMaintainListRsp extends BaseResponse {

    /**
     * Null until set, so callers must check before iterating; a missing list and an empty list are
     * different states.
     */
    private List<MaintainItemListBean> maintainItemList;

    /**
     * Returns the stored list itself rather than a copy, so changes made through it are seen by
     * every holder of this response.
     */
    public List<MaintainItemListBean> getMaintainItemList() {
        return maintainItemList;
    }

    /**
     * Keeps the caller's list reference as given, null included, so later changes to that list
     * show through this object.
     */
    public void setMaintainItemList(List<MaintainItemListBean> maintainItemList) {
        this.maintainItemList = maintainItemList;
    }

    /**
     * Static, so a record can be created and serialized without an enclosing QueryMaintainListRsp.
     * No serialVersionUID is declared, so Java computes one from the class's members; adding or
     * removing a field changes that value, and a record serialized before the change fails to read
     * back after it with InvalidClassException.
     */
    public static class MaintainItemListBean implements Serializable{

        private String pushContent;
        private int id;
        /**
         * Mileage is a long while the intervals are ints, so readings above Integer.MAX_VALUE
         * (2147483647) still fit.
         */
        private long maintainMileage;
        /**
         * Int fields read 0 when unset, so a zero interval can't be told apart from a missing one.
         */
        private int mileageInterval;
        private int timeInterval;
        /**
         * All part flags default to false when not set.
         */
        private boolean machineOil;
        private boolean machineOilFilter;
        private boolean airFilter;
        private boolean petrolFilter;
        private boolean airConditioningFilter;
        private boolean sparkPlug;
        private boolean steerOil;
        private boolean wiperBlade;
        private boolean transOil;
        private boolean frontBrake;
        private boolean afterBrake;
        private boolean brakeOil;
        private boolean balanceOil;
        private boolean frontDifferentialOil;
        private boolean afterDifferentialOil;
        /**
         * Held as int here while MaintainItem keeps painting and accident as String:
         * String.valueOf converts one way, and Integer.parseInt converts the other way but throws
         * NumberFormatException on text such as "" or "yes".
         */
        private int painting;
        private int accident;
        private boolean outerBelt;
        private boolean correctBelt;
        private String others;
        /**
         * Kept as text with no date format enforced.
         */
        private String maintainDate;

        public String getPushContent() {
            return pushContent;
        }

        public void setPushContent(String pushContent) {
            this.pushContent = pushContent;
        }

        /**
         * Reads 0 when the record had no id set.
         */
        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        /**
         * Returns the stored primitive with no unit conversion or range check.
         */
        public long getMaintainMileage() {
            return maintainMileage;
        }

        public void setMaintainMileage(long maintainMileage) {
            this.maintainMileage = maintainMileage;
        }

        public int getMileageInterval() {
            return mileageInterval;
        }

        public void setMileageInterval(int mileageInterval) {
            this.mileageInterval = mileageInterval;
        }

        public int getTimeInterval() {
            return timeInterval;
        }

        public void setTimeInterval(int timeInterval) {
            this.timeInterval = timeInterval;
        }

        public boolean isMachineOil() {
            return machineOil;
        }

        public void setMachineOil(boolean machineOil) {
            this.machineOil = machineOil;
        }

        public boolean isMachineOilFilter() {
            return machineOilFilter;
        }

        public void setMachineOilFilter(boolean machineOilFilter) {
            this.machineOilFilter = machineOilFilter;
        }

        public boolean isAirFilter() {
            return airFilter;
        }

        public void setAirFilter(boolean airFilter) {
            this.airFilter = airFilter;
        }

        public boolean isPetrolFilter() {
            return petrolFilter;
        }

        public void setPetrolFilter(boolean petrolFilter) {
            this.petrolFilter = petrolFilter;
        }

        public boolean isAirConditioningFilter() {
            return airConditioningFilter;
        }

        public void setAirConditioningFilter(boolean airConditioningFilter) {
            this.airConditioningFilter = airConditioningFilter;
        }

        public boolean isSparkPlug() {
            return sparkPlug;
        }

        public void setSparkPlug(boolean sparkPlug) {
            this.sparkPlug = sparkPlug;
        }

        public boolean isSteerOil() {
            return steerOil;
        }

        public void setSteerOil(boolean steerOil) {
            this.steerOil = steerOil;
        }

        public boolean isWiperBlade() {
            return wiperBlade;
        }

        public void setWiperBlade(boolean wiperBlade) {
            this.wiperBlade = wiperBlade;
        }

        public boolean isTransOil() {
            return transOil;
        }

        public void setTransOil(boolean transOil) {
            this.transOil = transOil;
        }

        public boolean isFrontBrake() {
            return frontBrake;
        }

        public void setFrontBrake(boolean frontBrake) {
            this.frontBrake = frontBrake;
        }

        public boolean isAfterBrake() {
            return afterBrake;
        }

        public void setAfterBrake(boolean afterBrake) {
            this.afterBrake = afterBrake;
        }

        public boolean isBrakeOil() {
            return brakeOil;
        }

        public void setBrakeOil(boolean brakeOil) {
            this.brakeOil = brakeOil;
        }

        public boolean isBalanceOil() {
            return balanceOil;
        }

        public void setBalanceOil(boolean balanceOil) {
            this.balanceOil = balanceOil;
        }

        public boolean isFrontDifferentialOil() {
            return frontDifferentialOil;
        }

        public void setFrontDifferentialOil(boolean frontDifferentialOil) {
            this.frontDifferentialOil = frontDifferentialOil;
        }

        public boolean isAfterDifferentialOil() {
            return afterDifferentialOil;
        }

        public void setAfterDifferentialOil(boolean afterDifferentialOil) {
            this.afterDifferentialOil = afterDifferentialOil;
        }

        public boolean isOuterBelt() {
            return outerBelt;
        }

        public void setOuterBelt(boolean outerBelt) {
            this.outerBelt = outerBelt;
        }

        public boolean isCorrectBelt() {
            return correctBelt;
        }

        public void setCorrectBelt(boolean correctBelt) {
            this.correctBelt = correctBelt;
        }

        public int getPainting() {
            return painting;
        }

        public void setPainting(int painting) {
            this.painting = painting;
        }

        public int getAccident() {
            return accident;
        }

        public void setAccident(int accident) {
            this.accident = accident;
        }

        public String getOthers() {
            return others;
        }

        public void setOthers(String others) {
            this.others = others;
        }

        public String getMaintainDate() {
            return maintainDate;
        }

        public void setMaintainDate(String maintainDate) {
            this.maintainDate = maintainDate;
        }
    }
}
