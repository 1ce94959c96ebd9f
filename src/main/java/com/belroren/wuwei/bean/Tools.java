/*
 * A work-menu group pairing a header with its tool items; the nested Tool is a plain mutable item
 * holding an icon, a name, a flag and a notice count string.
 */
package com.belroren.wuwei.bean;

import java.util.List;

/**
 * A group of the work menu: its header and its tools.
 */
public class Tools {
    private String headerName;
    private List<Tool> toolList;

    public Tools() {
    }

    /**
     * This constructor leaves toolList null until setToolList is called, so readers must allow for
     * a missing list.
     */
    public Tools(String headerName) {
        this.headerName = headerName;
    }

    public String getHeaderName() {
        return headerName;
    }

    public List<Tool> getToolList() {
        return toolList;
    }

    public void setToolList(List<Tool> toolList) {
        this.toolList = toolList;
    }

    public static class Tool {
        private int toolIcon;
        private String toolName;
        private int flag;
        /**
         * A String rather than an int; nothing here parses or checks it.
         */
        private String noticeNum;

        public int getToolIcon() {
            return toolIcon;
        }

        public void setToolIcon(int toolIcon) {
            this.toolIcon = toolIcon;
        }

        public String getToolName() {
            return toolName;
        }

        public void setToolName(String toolName) {
            this.toolName = toolName;
        }

        public int getFlag() {
            return flag;
        }

        public void setFlag(int flag) {
            this.flag = flag;
        }

        public String getNoticeNum() {
            return noticeNum;
        }

        public void setNoticeNum(String noticeNum) {
            this.noticeNum = noticeNum;
        }
    }
}
