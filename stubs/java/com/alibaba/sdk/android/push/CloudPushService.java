/*
 * Stand-in for the cloud push SDK (com.alibaba.sdk.android.push.CloudPushService): the device's
 * push registration and its push channel. Obtained from noonesdk.PushServiceFactory.
 */
package com.alibaba.sdk.android.push;

import android.content.Context;

public interface CloudPushService {

    /** The id this device is registered under; "" before register(...) has been called. */
    String getDeviceId();

    void register(Context context, CommonCallback callback);

    void turnOnPushChannel(CommonCallback callback);

    void turnOffPushChannel(CommonCallback callback);

    /** Answers onSuccess("on") or onSuccess("off"). */
    void checkPushChannelStatus(CommonCallback callback);
}
