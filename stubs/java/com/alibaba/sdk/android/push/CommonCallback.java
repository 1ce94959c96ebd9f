/*
 * Stand-in for the cloud push SDK (com.alibaba.sdk.android.push.CommonCallback): the answer to a
 * CloudPushService request.
 */
package com.alibaba.sdk.android.push;

public interface CommonCallback {
    void onSuccess(String response);

    void onFailed(String errorCode, String errorMessage);
}
