/*
 * Mutable holder for one maintenance record: an id, mileage, interval and date values kept as
 * Strings, free-text fields, and one boolean per serviced part, each with a plain getter and
 * setter. Setters store values unchecked, so nothing keeps the numbers numeric or the dates in any
 * format. QueryMaintainListRsp.MaintainItemListBean holds similar fields but uses numeric mileage,
 * intervals, painting and accident, so moving data between the two types needs explicit parsing or
 * formatting.
 */
package com.lordavo.chuanggeunion.bean;

public class MaintainItem {

    /**
     * Null until set; no format is enforced on the id text.
     */
    private String carInfoId; //单辆车ID
    /**
     * Kept as text, so a value such as "12000" must be parsed before any arithmetic; it reads null
     * when never set.
     */
    private String maintainMileage;//最近一次保养里程
    /**
     * String here but int in MaintainItemListBean; Integer.parseInt converts it, and throws
     * NumberFormatException on empty or non-digit text.
     */
    private String mileageInterval;//公里数间隔
    /**
     * Same type difference as mileageInterval: text here, int in MaintainItemListBean.
     */
    private String timeInterval;//时间间隔
    /**
     * Every part flag defaults to false, so an unset flag is the same as "not done"; there is no
     * separate unknown state.
     */
    private boolean machineOil;//机油
    private boolean machineOilFilter;//机油滤清器
    private boolean airFilter;//空气滤清器
    private boolean petrolFilter;//汽油滤清器
    private boolean airConditioningFilter;//空调滤清器
    private boolean sparkPlug;//火花塞
    private boolean steerOil;//转向油
    private boolean wiperBlade;//雨刮片
    private boolean transOil;//变速箱油
    private boolean frontBrake;//前制动
    private boolean afterBrake;//后制动
    private boolean brakeOil;//制动液
    private boolean balanceOil;//平衡油
    private boolean frontDifferentialOil;//前差速器油
    private boolean afterDifferentialOil;//后差速器油
    /**
     * Free text here, while MaintainItemListBean keeps painting as an int.
     */
    private String painting;//喷漆
    /**
     * Free text here, while MaintainItemListBean keeps accident as an int.
     */
    private String accident;//事故
    private boolean outerBelt;//外皮带
    private boolean correctBelt;//校正带
    private String others;//其他
    private String pushContent;//推送内容
    /**
     * Stored exactly as given; no date format is checked or enforced.
     */
    private String maintainDate;//保养日期

    public String getOthers() {
        return others;
    }

    public void setOthers(String others) {
        this.others = others;
    }

    public String getCarInfoId() {
        return carInfoId;
    }

    public void setCarInfoId(String carInfoId) {
        this.carInfoId = carInfoId;
    }

    /**
     * May return null or any text; callers doing mileage arithmetic have to handle both cases.
     */
    public String getMaintainMileage() {
        return maintainMileage;
    }

    public void setMaintainMileage(String maintainMileage) {
        this.maintainMileage = maintainMileage;
    }

    public String getMileageInterval() {
        return mileageInterval;
    }

    public void setMileageInterval(String mileageInterval) {
        this.mileageInterval = mileageInterval;
    }

    public String getTimeInterval() {
        return timeInterval;
    }

    public void setTimeInterval(String timeInterval) {
        this.timeInterval = timeInterval;
    }

    /**
     * Boolean getters use the is prefix, so JavaBeans-style tools see properties named machineOil,
     * airFilter and so on.
     */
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

    /**
     * Returns null when painting was never set, whereas the int field in MaintainItemListBean
     * reads 0 in the same case.
     */
    public String getPainting() {
        return painting;
    }

    public void setPainting(String painting) {
        this.painting = painting;
    }

    /**
     * Returns null when accident was never set, whereas MaintainItemListBean's int reads 0.
     */
    public String getAccident() {
        return accident;
    }

    public void setAccident(String accident) {
        this.accident = accident;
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

    public String getMaintainDate() {
        return maintainDate;
    }

    public void setMaintainDate(String maintainDate) {
        this.maintainDate = maintainDate;
    }

    public String getPushContent() {
        return pushContent;
    }

    public void setPushContent(String pushContent) {
        this.pushContent = pushContent;
    }


}
