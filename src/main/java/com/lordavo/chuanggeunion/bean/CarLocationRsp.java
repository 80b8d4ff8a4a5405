package com.lordavo.chuanggeunion.bean;

/**
 * x is the longitude and y the latitude; speed in km/h, direction in degrees.
 */
public class CarLocationRsp extends BaseResponse {

    private double x;
    private double y;
    private float speed;
    private float direction;

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public float getSpeed() {
        return speed;
    }

    public float getDirection() {
        return direction;
    }
}
