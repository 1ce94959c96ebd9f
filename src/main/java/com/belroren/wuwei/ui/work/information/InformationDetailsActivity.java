/*
 * Shows one news item passed in the intent: title, time, an optional source, and the HTML body
 * rendered in an AgentWeb view. When a page finishes loading, MyWebViewClient injects script that
 * gives every img an onclick calling the "android" JavaScript bridge. The bridge's openImage then
 * opens a one-image preview through PictureSelector. The name given to addJavascriptInterface must
 * match window.android in the injected script, or image taps do nothing.
 */
package com.belroren.wuwei.ui.work.information;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.just.agentweb.AgentWeb;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;
import com.belroren.wuwei.base.BaseActivity;
import com.belroren.wuwei.databinding.ActivityInformationDetailsBinding;
import com.belroren.wuwei.util.GlideEngine;
import com.belroren.wuwei.util.Utils;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;

public class InformationDetailsActivity extends BaseActivity<InformationViewModel, ActivityInformationDetailsBinding> {

    /**
     * Intent extra key for the serialized Information; InformationFragment puts the item under the
     * same literal "Information".
     */
    public static final String Information = "Information";//新闻信息

    private Information mInformation;

    /**
     * Static, so it needs no activity instance; it runs after every page finish, including content
     * loaded from a string.
     */
    public static class MyWebViewClient extends WebViewClient {// onPageFinished回调方法内，调用setWebImageClick方法即可
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            setWebImageClick(view);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }
    }


    public class MJavascriptInterface {

        private Context context;

        public MJavascriptInterface(Context context) {
            this.context = context;
        }

        /**
         * Wraps the clicked image's src in a one-element list so the preview opens at index 0.
         */
        @JavascriptInterface
        public void openImage(String img) {
            //大图浏览
            ArrayList<LocalMedia> selectList = new ArrayList<>();
            LocalMedia localMedia = new LocalMedia();
            localMedia.setPath(img);
            selectList.add(localMedia);
            PictureSelector.create(mContext)
                    .openPreview()
                    .setImageEngine(GlideEngine.createGlideEngine())
                    .startActivityPreview(0, false, selectList);
        }
    }

    /**
     * Runs a javascript: URL in the current page; only img elements present at that moment get the
     * click handler.
     */
    public static void setWebImageClick(WebView mWebView) {
        mWebView.loadUrl("javascript:(function(){" +
                "var objs = document.getElementsByTagName(\"img\"); " +
                "for(var i=0;i<objs.length;i++)  " +
                "{" +
                "    objs[i].onclick=function()  " +
                "    {  " +
                "        window.android.openImage(this.src);  " +
                "    }  " +
                "}" +
                "})()");
    }

    @Override
    protected ActivityInformationDetailsBinding createViewBinding() {
        mBinding = ActivityInformationDetailsBinding.inflate(getLayoutInflater());
        return mBinding;
    }

    @Override
    protected void init() {
        // The "title" extra is the column name chosen by InformationFragment.
        mBinding.titleBar.title.setText(getIntent().getStringExtra("title"));
        mInformation = (Information) getIntent().getSerializableExtra(Information);
        // With no Information extra, nothing is filled in and no web view is created.
        if (mInformation != null) {
            mBinding.tvTitle.setText(mInformation.getTheme());
            mBinding.tvTime.setText(Utils.formatDate(mInformation.getCreateTime(), "M月dd日 HH:mm"));
            // An empty source hides both the label view tv2 and the value view.
            if (Utils.strIsEmpty(mInformation.getSource())) {
                mBinding.tv2.setVisibility(View.GONE);
                mBinding.tvSource.setVisibility(View.GONE);
            } else {
                mBinding.tvSource.setText(mInformation.getSource());
            }

            // The -1, -1 layout params are MATCH_PARENT for width and height, so the web view
            // fills tvContent.
            AgentWeb agentWeb = AgentWeb.with(this)
                    .setAgentWebParent(mBinding.tvContent, new LinearLayout.LayoutParams(-1, -1))
                    .useDefaultIndicator()
                    .setWebChromeClient(new WebChromeClient())
                    .setWebViewClient(new MyWebViewClient())
                    .addJavascriptInterface("android", new MJavascriptInterface(mContext))
                    .createAgentWeb()
                    .ready().get();

            // Settings are applied before the content is loaded so they take effect for that load.
            final WebSettings webSettings = agentWeb.getAgentWebSettings().getWebSettings();
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
            webSettings.setJavaScriptEnabled(true);
            webSettings.setAllowFileAccess(false); //设置不可访问文件
            webSettings.setAllowFileAccessFromFileURLs(false); //设置不可访问文件
            webSettings.setAllowUniversalAccessFromFileURLs(false);
            //设置图片自适应宽度
            String newContent = mInformation.getContent().replace("<img", "<img style='max-width:100%;height:auto;'");
            // The HTML is loaded from the string with a null base URL and null history URL instead
            // of being fetched.
            agentWeb.getUrlLoader().loadDataWithBaseURL(null, newContent, "text/html", "utf-8", null);
        }
    }

    /**
     * Retry repeats the whole init, reading the intent again and building the web view again.
     */
    @Override
    protected void onRetryLoad() {
        init();
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void onSingleClick(View view) {

    }

}
