/*
 * A news item bean with read-only fields. getItemType picks its row kind: 2 when it carries at
 * least one image and 1 otherwise, so an adapter can choose a layout per item.
 */
package com.belroren.wuwei.ui.work.information;

import com.belroren.wuwei.bean.Img;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

/**
 * A news item; with images it is shown as the image kind (2), otherwise as the text kind (1).
 */
public class Information implements Serializable, MultiItemEntity {
    private String theme;
    private String createTime;
    private String source;
    private String content;
    private List<Img> newsImg;

    public String getTheme() {
        return theme;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getSource() {
        return source;
    }

    public String getContent() {
        return content;
    }

    public List<Img> getNewsImg() {
        return newsImg;
    }

    @Override
    public int getItemType() {
        // Null and empty are treated the same: an item whose newsImg is [] gets kind 1, while an
        // item with one Img gets kind 2.
        return newsImg != null && !newsImg.isEmpty() ? 2 : 1;
    }
}
