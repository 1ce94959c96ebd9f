/*
 * A mutable holder for one section of a lab record: a title, an edit flag and a list of name/value
 * pairs. getAssayChildData hands out the list it holds. Changing an AssayChildData taken from it
 * therefore changes this section directly, with no copy-back step.
 */
package com.belroren.wuwei.ui.work.operations.assay;

import java.util.List;

/**
 * A section of a lab record (in-water, out-water or a quality model) and its indices; the edit
 * pop changes the child entries in place.
 */
public class AssayData {
    private String id;
    private String title;
    private boolean isEdit;
    private List<AssayChildData> assayChildData;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isEdit() {
        return isEdit;
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
    }

    public List<AssayChildData> getAssayChildData() {
        return assayChildData;
    }

    public void setAssayChildData(List<AssayChildData> assayChildData) {
        this.assayChildData = assayChildData;
    }

    /**
     * One index row of a section. The value is kept as a String, so whatever is entered is stored
     * as typed, with no parsing or range check here.
     */
    public static class AssayChildData {
        private String name;
        private String value;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
