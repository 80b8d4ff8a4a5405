/*
 * Response carrying two integer counts, before_inspection and nearby_inspection, through plain
 * accessors; both read 0 unless set, and neither is validated.
 */
package com.lordavo.chuanggeunion.bean;

public class InspectionListRsp extends BaseResponse {

    private int before_inspection;
    private int nearby_inspection;

    public int getBefore_inspection() {
        return before_inspection;
    }

    public void setBefore_inspection(int before_inspection) {
        this.before_inspection = before_inspection;
    }

    public int getNearby_inspection() {
        return nearby_inspection;
    }

    public void setNearby_inspection(int nearby_inspection) {
        this.nearby_inspection = nearby_inspection;
    }
}
