package com.quarazo.sbh.model;

/**
 * The code and message every server reply carries; code 200 means success.
 */
public class BaseEntity {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public boolean SUCCESS() {
        return code == 200;
    }
}
