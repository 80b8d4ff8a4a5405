/*
 * Response holding six integer counts, one per score band named from below_sixty up to full_score;
 * each has a plain getter and setter, with no range check and no check that they add up.
 */
package com.lordavo.chuanggeunion.bean;

public class HealthListRsp extends BaseResponse {

    /**
     * Primitive ints start at 0, so a band that was never filled in reads the same as a band with
     * no entries.
     */
    private int below_sixty;
    private int below_seventy;
    private int below_eighty;
    private int below_ninety;
    private int below_full;
    private int full_score;

    public int getBelow_sixty() {
        return below_sixty;
    }

    public void setBelow_sixty(int below_sixty) {
        this.below_sixty = below_sixty;
    }

    public int getBelow_seventy() {
        return below_seventy;
    }

    public void setBelow_seventy(int below_seventy) {
        this.below_seventy = below_seventy;
    }

    public int getBelow_eighty() {
        return below_eighty;
    }

    public void setBelow_eighty(int below_eighty) {
        this.below_eighty = below_eighty;
    }

    public int getBelow_ninety() {
        return below_ninety;
    }

    public void setBelow_ninety(int below_ninety) {
        this.below_ninety = below_ninety;
    }

    public int getBelow_full() {
        return below_full;
    }

    public void setBelow_full(int below_full) {
        this.below_full = below_full;
    }

    public int getFull_score() {
        return full_score;
    }

    public void setFull_score(int full_score) {
        this.full_score = full_score;
    }
}
