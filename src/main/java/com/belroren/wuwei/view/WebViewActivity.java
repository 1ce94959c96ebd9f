/*
 * Reads a title and a URL from the starting intent, shows the title in the title bar, and loads
 * the URL in an AgentWeb view that fills the container. When the system property wuwei.server is
 * set, the URL's host and port are swapped for it before loading.
 */
package com.belroren.wuwei.view;

import android.view.View;
import android.widget.LinearLayout;

import com.belroren.wuwei.base.BaseActivity;
import com.belroren.wuwei.base.BaseViewModel;
import com.belroren.wuwei.databinding.ActivityWebViewBinding;
import com.just.agentweb.AgentWeb;

/**
 * Shows the page at the extra Web_View_Url under the title Web_View_Title.
 */
public class WebViewActivity extends BaseActivity<BaseViewModel, ActivityWebViewBinding> {

    private AgentWeb mAgentWeb;

    @Override
    protected ActivityWebViewBinding createViewBinding() {
        mBinding = ActivityWebViewBinding.inflate(getLayoutInflater());
        return mBinding;
    }

    @Override
    protected void init() {
        mBinding.titleBar.title.setText(getIntent().getStringExtra("Web_View_Title"));
        String url = getIntent().getStringExtra("Web_View_Url");
        // the system property wuwei.server (host:port) points the pages at another server
        String server = System.getProperty("wuwei.server");
        if (server != null && url != null) {
            url = url.replaceFirst("//203\\.0\\.113\\.\\d+:\\d+", "//" + server);
        }
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(mBinding.container, new LinearLayout.LayoutParams(-1, -1))
                .useDefaultIndicator()
                .createAgentWeb()
                .ready()
                .go(url);
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void onSingleClick(View view) {
    }
}
