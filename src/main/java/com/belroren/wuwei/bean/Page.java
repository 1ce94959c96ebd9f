/*
 * Read-only: the fields have getters only, so values come from whatever filled the object, and
 * nothing here checks that pageNum stays within pages.
 */
package com.belroren.wuwei.bean;

/**
 * The paging fields of a page of a list.
 */
public class Page {
    private int pageNum;
    private int pageSize;
    private int pages;
    private int total;
    private boolean isLastPage;

    public int getPageNum() {
        return pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getPages() {
        return pages;
    }

    public int getTotal() {
        return total;
    }

    public boolean isLastPage() {
        return isLastPage;
    }
}
