/*
 * Defers the subclass's lazyLoad to the first onResume, guarded by a per-instance flag.
 */
package com.belroren.wuwei.base;

import androidx.viewbinding.ViewBinding;

/**
 * A fragment that loads its data once, when it is first resumed (shown), not when the pager
 * creates it.
 */
public abstract class LazyLoadFragment<VM extends BaseViewModel, V extends ViewBinding> extends BaseFragment<VM, V> {

    /**
     * Not saved in instance state, so a recreated fragment loads again on its first resume.
     */
    private boolean isLoaded = false;

    protected abstract void lazyLoad();

    @Override
    public void onResume() {
        super.onResume();
        if (!isLoaded) {
            isLoaded = true;
            lazyLoad();
        }
    }
}
