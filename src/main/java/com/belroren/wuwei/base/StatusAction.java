/*
 * Gives every page the four status calls as default methods, each a null-checked delegate to
 * getStatusLayout, so an implementer supplies only that one method.
 */
package com.belroren.wuwei.base;

/**
 * Loading, empty, error and complete states of a page, shown in its ly_load StatusLayout; a page
 * without one shows nothing.
 */
public interface StatusAction {

    StatusLayout getStatusLayout();

    default void showLoading() {
        StatusLayout layout = getStatusLayout();
        if (layout != null) {
            layout.showLoading();
        }
    }

    default void showComplete() {
        StatusLayout layout = getStatusLayout();
        if (layout != null) {
            layout.showComplete();
        }
    }

    default void showEmpty() {
        StatusLayout layout = getStatusLayout();
        if (layout != null) {
            layout.showEmpty();
        }
    }

    /**
     * The listener becomes a visible retry button and is called with the layout when tapped.
     */
    default void showError(StatusLayout.OnRetryListener listener) {
        StatusLayout layout = getStatusLayout();
        if (layout != null) {
            layout.showError(listener);
        }
    }
}
