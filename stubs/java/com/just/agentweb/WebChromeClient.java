/*
 * Stand-in for AgentWeb (com.just.agentweb.WebChromeClient): android.webkit.WebChromeClient that
 * also drives AgentWeb's default progress indicator (shown while a page loads, hidden at 100%).
 * Subclasses that override onProgressChanged call super to keep the indicator.
 */
package com.just.agentweb;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

public class WebChromeClient extends android.webkit.WebChromeClient {

    /** Set by AgentWeb when useDefaultIndicator() was asked for. */
    ProgressBar indicator;

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        if (indicator != null) {
            indicator.setProgress(newProgress);
            indicator.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
        }
    }
}
