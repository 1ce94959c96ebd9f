/*
 * Only the short token has a setter, so a new short token can be stored in the same object while
 * the long token stays as loaded.
 */
package com.belroren.wuwei.bean;

/**
 * The tokens of a login: the short token goes with every request, the long token renews it.
 */
public class LoginToken {
    private String shortToken;
    private String longToken;

    public String getShortToken() {
        return shortToken;
    }

    public void setShortToken(String shortToken) {
        this.shortToken = shortToken;
    }

    public String getLongToken() {
        return longToken;
    }
}
