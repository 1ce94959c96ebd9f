/*
 * Read-only, generic over the res_data type; res_code is a String, so callers compare it as text
 * rather than as a number.
 */
package com.belroren.wuwei.http;

/**
 * The server's envelope: {res_code, res_msg, res_data}.
 */
public class Response<T> {
    private String res_code;
    private String res_msg;
    private T res_data;

    public String getRes_code() {
        return res_code;
    }

    public String getRes_msg() {
        return res_msg;
    }

    public T getRes_data() {
        return res_data;
    }
}
