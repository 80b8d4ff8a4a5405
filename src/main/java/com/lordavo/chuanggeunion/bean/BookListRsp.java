/*
 * Holds one page of bookings as the server sends it: the inherited status and msg, plus a list of
 * entries, each giving a booking's id, time, device, owner name, phone and content.
 */
package com.lordavo.chuanggeunion.bean;

import java.util.List;

/**
 * One page of the bookings.
 */
public class BookListRsp extends BaseResponse {

    /**
     * Nothing in this class assigns it, so it stays null unless it is filled from outside.
     */
    private List<BookListBean> book_list;

    public List<BookListBean> getBook_list() {
        return book_list;
    }

    public static class BookListBean {

        private int id;
        private String bookAt;
        private String device_id;
        private String full_name;
        private String phone;
        private String content;

        public int getId() {
            return id;
        }

        public String getBookAt() {
            return bookAt;
        }

        public String getDevice_id() {
            return device_id;
        }

        public String getFull_name() {
            return full_name;
        }

        public String getPhone() {
            return phone;
        }

        public String getContent() {
            return content;
        }
    }
}
