package com.lordavo.chuanggeunion.bean;

/**
 * One entry of the main screen: its title and the count shown on its badge.
 */
public class FunctionItem {

    private String title;
    private int msgNum;

    public FunctionItem(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public int getMsgNum() {
        return msgNum;
    }

    public void setMsgNum(int msgNum) {
        this.msgNum = msgNum;
    }
}
