/*
 * Holds a news image's two addresses read-only; being Serializable, it can be passed in an Intent
 * or Bundle.
 */
package com.belroren.wuwei.bean;

import java.io.Serializable;

/**
 * An image of a news item: its thumbnail and original addresses.
 */
public class Img implements Serializable {
    private String thumbnailUrl;
    private String originalUrl;

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public String getOriginalUrl() {
        return originalUrl;
    }
}
