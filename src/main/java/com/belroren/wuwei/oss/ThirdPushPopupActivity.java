/*
 * Handles the screen opened from a push notification delivered through the auxiliary channel.
 * Users who are not logged in are sent to LoginActivity. Otherwise the push_type extra selects the
 * target screen and param_id is passed to it. If MainActivity is not in the stack, it is started
 * beneath the target. Either way this activity finishes itself one second later.
 */
package com.belroren.wuwei.oss;

import android.content.Intent;
import android.os.Handler;
import android.util.Log;

import com.alibaba.sdk.android.push.AndroidPopupActivity;
import com.blankj.utilcode.util.ActivityUtils;
import com.belroren.wuwei.ui.MainActivity;
import com.belroren.wuwei.ui.login.LoginActivity;
import com.belroren.wuwei.ui.msg.MsgDetailsActivity;
import com.belroren.wuwei.ui.work.craft.aimonitor.MonitorProjectActivity;
import com.belroren.wuwei.ui.work.craft.alert.AlertActivity;
import com.belroren.wuwei.util.Utils;

import java.util.Map;

public class ThirdPushPopupActivity extends AndroidPopupActivity {

    private static final String TAG = "ThirdPushPopupActivity";

    /**
     * 打开推送通知
     * @param title
     * @param content
     * @param map
     */
    @Override
    protected void onSysNoticeOpened(String title, String content, Map<String, String> map) {
        Log.e(TAG, "辅助推送 ： " + title + ", content:" + content);

        // The delay gives the started screen time to appear before this activity goes away. The
        // Handler posts to the looper of the thread that calls this method.
        if(!Utils.isLogin()){
            ActivityUtils.startActivity(LoginActivity.class);
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    ActivityUtils.finishActivity(ThirdPushPopupActivity.this, false);
                }
            }, 1000);
            return;
        }

        //push_type：1 消息，2 设备，3、4 告警
        Intent intent = new Intent();
        String push_type = map.get("push_type");
        // With no push_type, nothing is started and this activity is not finished by the code
        // here.
        if (push_type == null) return;
        //param_id：消息ID或设备ID

        String param_id = map.get("param_id");

        // Type "1" opens a message by noticeId and "2" a device by id. Types "3" and "4" both open
        // AlertActivity, with flag 0 and 1.
        switch (push_type) {
            case "1":
                intent.putExtra("noticeId", param_id);
                intent.setClass(this, MsgDetailsActivity.class);

                break;
            case "2":

                intent.setClass(this, MonitorProjectActivity.class);
                intent.putExtra("id", param_id);

                break;
            case "3":
                intent.putExtra("flag", 0);
                intent.setClass(this, AlertActivity.class);
                break;
            case "4":
                intent.putExtra("flag", 1);
                intent.setClass(this, AlertActivity.class);
                break;
        }



        Intent [] his = null;
        // Starting MainActivity first puts it under the target, so pressing back from the target
        // lands on the main screen.
        if (!ActivityUtils.isActivityExistsInStack(MainActivity.class)) {
            //返回键返回时回到主页
            his = new Intent[2];
            his[0] = new Intent(this, MainActivity.class);
            his[1] = intent;
        }else{
            his = new Intent[1];
            his[0] = intent;
        }

        ActivityUtils.startActivities(his);


        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                ActivityUtils.finishActivity(ThirdPushPopupActivity.this, false);
            }
        }, 1000);

    }
}
