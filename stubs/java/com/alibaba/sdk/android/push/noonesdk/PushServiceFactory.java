/*
 * Stand-in for the cloud push SDK (com.alibaba.sdk.android.push.noonesdk.PushServiceFactory).
 * No push service can be reached, so the CloudPushService it hands out is local:
 * - register(context, cb) makes a device id once (a random UUID without dashes), keeps it in the
 *   SharedPreferences file "push_service_standin" under "device_id", and answers onSuccess("success");
 * - getDeviceId() returns that id, or "" before any register(...);
 * - the push channel starts "on"; turnOn/turnOffPushChannel set it in memory and answer
 *   onSuccess("success"); checkPushChannelStatus answers onSuccess("on" | "off").
 * Callbacks are answered at once, on the calling thread.
 */
package com.alibaba.sdk.android.push.noonesdk;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;

import java.util.UUID;

public final class PushServiceFactory {

    private static final CloudPushService SERVICE = new LocalPushService();

    private PushServiceFactory() {
    }

    public static CloudPushService getCloudPushService() {
        return SERVICE;
    }

    private static final class LocalPushService implements CloudPushService {
        private static final String PREFS = "push_service_standin";
        private static final String KEY_DEVICE_ID = "device_id";

        private volatile String deviceId = "";
        private volatile boolean channelOn = true;

        @Override
        public String getDeviceId() {
            return deviceId;
        }

        @Override
        public synchronized void register(Context context, CommonCallback callback) {
            if (context == null) {
                callback.onFailed("-1", "context is null");
                return;
            }
            SharedPreferences prefs = context.getApplicationContext()
                    .getSharedPreferences(PREFS, Context.MODE_PRIVATE);
            String id = prefs.getString(KEY_DEVICE_ID, null);
            if (id == null || id.isEmpty()) {
                id = UUID.randomUUID().toString().replace("-", "");
                prefs.edit().putString(KEY_DEVICE_ID, id).apply();
            }
            deviceId = id;
            callback.onSuccess("success");
        }

        @Override
        public void turnOnPushChannel(CommonCallback callback) {
            channelOn = true;
            callback.onSuccess("success");
        }

        @Override
        public void turnOffPushChannel(CommonCallback callback) {
            channelOn = false;
            callback.onSuccess("success");
        }

        @Override
        public void checkPushChannelStatus(CommonCallback callback) {
            callback.onSuccess(channelOn ? "on" : "off");
        }
    }
}
