/*
 * Response carrying two integer counts, before_insurance and nearby_insurance, through plain
 * accessors; both read 0 unless set, and neither is validated.
 */
package com.lordavo.chuanggeunion.bean;

public class InsuranceListRsp extends BaseResponse {

    private int before_insurance;
    private int nearby_insurance;

    public int getBefore_insurance() {
        return before_insurance;
    }

    public void setBefore_insurance(int before_insurance) {
        this.before_insurance = before_insurance;
    }

    public int getNearby_insurance() {
        return nearby_insurance;
    }

    public void setNearby_insurance(int nearby_insurance) {
        this.nearby_insurance = nearby_insurance;
    }
}
