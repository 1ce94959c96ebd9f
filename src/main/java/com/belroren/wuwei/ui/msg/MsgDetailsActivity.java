/*
 * Shows the details of one notice, using the id passed in the launching intent. The view model's
 * result is observed, and on success the title, time, content and an optional image are filled in.
 * A sticky bus event then tells the message list to update that item. If the server returns error
 * code "406", a toast is shown, the list is told to refresh, and the page closes. When the page
 * finishes with no MainActivity in the stack, onStop restarts the web socket and opens
 * MainActivity.
 */
package com.belroren.wuwei.ui.msg;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BusUtils;
import com.bumptech.glide.Glide;
import com.belroren.wuwei.base.BaseActivity;
import com.belroren.wuwei.databinding.ActivityMsgDetailsBinding;
import com.belroren.wuwei.http.Resource;
import com.belroren.wuwei.http.WebSocketUtils;
import com.belroren.wuwei.ui.MainActivity;
import com.belroren.wuwei.util.GlideEngine;
import com.belroren.wuwei.util.Utils;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;

import org.json.JSONObject;

import rxhttp.wrapper.exception.ParseException;

public class MsgDetailsActivity extends BaseActivity<MsgViewModel, ActivityMsgDetailsBinding> {

    /**
     * Intent extra key for the notice id; the same text is reused as the bundle key for the bus
     * event in getNoticeDetail.
     */
    public static final String NoticeId = "noticeId";

    @Override
    protected ActivityMsgDetailsBinding createViewBinding() {
        mBinding = ActivityMsgDetailsBinding.inflate(getLayoutInflater());
        return mBinding;
    }

    @Override
    protected void init() {
        mBinding.titleBar.title.setText("公告详情");
        getNoticeDetail();
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void onSingleClick(View v) {

    }

    private void getNoticeDetail() {
        // The id is read again on each call, so onRetryLoad requests the same notice.
        String noticeId = getIntent().getStringExtra(NoticeId);
        mViewModel.getNoticeDetail(noticeId).observe(this, new Observer<Resource<JSONObject>>() {
            @Override
            public void onChanged(Resource<JSONObject> jsonObjectResource) {
                jsonObjectResource.handler(new OnCallBack<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject jsonObject) {
                        super.onSuccess(jsonObject);
                        getNoticeDetailSuccess(jsonObject);

                        //通知消息列表更新
                        Bundle bundle = new Bundle();
                        bundle.putString("noticeId", noticeId);
                        // A sticky post keeps the bundle, so a MsgFragment subscriber that
                        // registers later still receives it.
                        BusUtils.postSticky(MsgFragment.BUS_UP_Item_Msg, bundle);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Only a ParseException whose error code is "406" is handled here; any
                        // other error gets no action in this override.
                        if (throwable instanceof ParseException) {
                            if (((ParseException) throwable).getErrorCode().equals("406")) {
                                Utils.showDelayedLongToast("当前消息不存在");
                                BusUtils.post(MsgFragment.BUS_UP_Msg);
                                finish();
                            }
                        }
                    }
                });
            }
        });
    }

    @Override
    protected void onRetryLoad() {
        // Repeats the whole request, which adds another observer on the LiveData the view model
        // returns.
        getNoticeDetail();
    }

    private void getNoticeDetailSuccess(JSONObject jsonObject) {
        mBinding.tvTitleName.setText(jsonObject.optString("theme"));
        mBinding.tvTime.setText(jsonObject.optString("createTime"));
        mBinding.tvContent.setText(jsonObject.optString("content"));

        // optString returns an empty string, not null, when the key is missing.
        String noticeImg = jsonObject.optString("noticeImg");
        if (!Utils.strIsEmpty(noticeImg)) {
            Glide.with(mContext).load(noticeImg).into(mBinding.ivImg);
            // The preview list holds just this image, so startActivityPreview opens it at index 0.
            ArrayList<LocalMedia> list = new ArrayList<>();
            LocalMedia localMedia = new LocalMedia();
            localMedia.setPath(noticeImg);
            list.add(localMedia);
            mBinding.ivImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PictureSelector.create((Activity) mContext)
                            .openPreview()
                            .setImageEngine(GlideEngine.createGlideEngine())
                            .startActivityPreview(0, false, list);
                }
            });
        }
    }

    @Override
    protected void onStop() {
        super.onStop();

        //关闭页面且MainActivity不在栈中时，重新初始化webSocket
        if (isFinishing() && !ActivityUtils.isActivityExistsInStack(MainActivity.class)) {
            WebSocketUtils.initWebSocketClient();
            //前往MainActivity
            ActivityUtils.startActivity(MainActivity.class);
        }
    }
}
