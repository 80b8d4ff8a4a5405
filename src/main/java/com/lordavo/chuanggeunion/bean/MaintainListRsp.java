/*
 * Response with three integer counts, before_maintain, between_maintain and over_maintain, exposed
 * through plain getters and setters. Each count is 0 until set, and the class applies no range
 * check and no check on their total.
 */
package com.lordavo.chuanggeunion.bean;

public class MaintainListRsp extends BaseResponse {

    private int before_maintain;
    private int between_maintain;
    private int over_maintain;

    public int getBefore_maintain() {
        return before_maintain;
    }

    public void setBefore_maintain(int before_maintain) {
        this.before_maintain = before_maintain;
    }

    public int getBetween_maintain() {
        return between_maintain;
    }

    public void setBetween_maintain(int between_maintain) {
        this.between_maintain = between_maintain;
    }

    public int getOver_maintain() {
        return over_maintain;
    }

    public void setOver_maintain(int over_maintain) {
        this.over_maintain = over_maintain;
    }
}
