/*
 * Holds one user's profile and vehicle record as a response object that extends BaseResponse. It
 * covers identity ids, contact and birth details, car identifiers, licence and installation
 * details, a SIM number, current mileage and an error code. Each field has a getter and setter
 * with the same snake_case suffix. None of them does more than read or write its field, so the
 * object carries whatever was last set, and 0 or null otherwise.
 */
package com.lordavo.chuanggeunion.bean;

public class UserInfoRsp extends BaseResponse {

    /**
     * The numeric ids default to 0 when never set, so a getter alone cannot tell 0 apart from a
     * missing value.
     */
    private int user_id;
    private int car_info_id;
    private String device_id;
    private String full_name;
    private String phone;
    private String gender;
    private String birthdate;
    private String brand_series;
    private String car_body_num;
    private String motor_num;
    private String license;
    private String car_output;
    /**
     * This is a long while birthdate is a String, so callers get a number here rather than text;
     * an unset value reads as 0.
     */
    private long license_at;
    private String setup_by;
    private String sim_num;
    /**
     * Stored as a long, and reads 0 until setCur_mileage is called.
     */
    private long cur_mileage;
    /**
     * Held as a String, not a number, so callers must compare it with equals; null means it was
     * never set.
     */
    private String error_code;

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public int getCar_info_id() {
        return car_info_id;
    }

    public void setCar_info_id(int car_info_id) {
        this.car_info_id = car_info_id;
    }

    public String getDevice_id() {
        return device_id;
    }

    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }

    public String getFull_name() {
        return full_name;
    }

    public void setFull_name(String full_name) {
        this.full_name = full_name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getBirthdate() {
        return birthdate;
    }

    public void setBirthdate(String birthdate) {
        this.birthdate = birthdate;
    }

    public String getBrand_series() {
        return brand_series;
    }

    public void setBrand_series(String brand_series) {
        this.brand_series = brand_series;
    }

    public String getCar_body_num() {
        return car_body_num;
    }

    public void setCar_body_num(String car_body_num) {
        this.car_body_num = car_body_num;
    }

    public String getMotor_num() {
        return motor_num;
    }

    public void setMotor_num(String motor_num) {
        this.motor_num = motor_num;
    }

    public String getLicense() {
        return license;
    }

    public void setLicense(String license) {
        this.license = license;
    }

    public String getCar_output() {
        return car_output;
    }

    public void setCar_output(String car_output) {
        this.car_output = car_output;
    }

    public long getLicense_at() {
        return license_at;
    }

    public void setLicense_at(long license_at) {
        this.license_at = license_at;
    }

    public String getSetup_by() {
        return setup_by;
    }

    public void setSetup_by(String setup_by) {
        this.setup_by = setup_by;
    }

    public String getSim_num() {
        return sim_num;
    }

    public void setSim_num(String sim_num) {
        this.sim_num = sim_num;
    }

    public long getCur_mileage() {
        return cur_mileage;
    }

    public void setCur_mileage(long cur_mileage) {
        this.cur_mileage = cur_mileage;
    }

    public String getError_code() {
        return error_code;
    }

    public void setError_code(String error_code) {
        this.error_code = error_code;
    }
}
