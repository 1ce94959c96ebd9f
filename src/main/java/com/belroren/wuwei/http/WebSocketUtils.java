/*
 * Keeps one static WebSocket client, whose URL carries the device ID and the current short token,
 * and a heartbeat that runs every 5 seconds on a Handler. startConnect starts the heartbeat and,
 * unless the client is already open, replaces the client and connects on a new thread. While
 * logged in, the heartbeat sends the push device ID when the socket is open and calls startConnect
 * again when it has dropped. Incoming messages become bus events, and open, close and error are
 * announced both on the bus and as a broadcast.
 */
package com.belroren.wuwei.http;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.belroren.wuwei.MyApplication;
import com.belroren.wuwei.util.Utils;

import java.net.URI;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.drafts.Draft;
import org.java_websocket.drafts.Draft_6455;
import org.java_websocket.enums.ReadyState;
import org.java_websocket.handshake.ServerHandshake;
import org.json.JSONException;
import org.json.JSONObject;

public class WebSocketUtils {
    public static final String TAG = "WebSocketUtils";
    private static WebSocketClient webSocketClient;
    /**
     * Created without a looper, so it runs its tasks on the looper of the thread that first loads
     * this class.
     */
    private static final Handler mHandler = new Handler();
    private static boolean isRun = false; //心跳是否运行中
    private static final long HEART_BEAT_RATE = 5 * 1000; // 心跳时间 5s
    public static final String BUS_WebSocket_Connect_Error = "BUS_WebSocket_Connect_Error";
    public static final String BUS_WebSocket_Connect_Success = "BUS_WebSocket_Connect_Success";


    public static WebSocketClient initWebSocketClient(){
        // the system property wuwei.server (host:port) points the socket at another server, on port + 1
        String server = System.getProperty("wuwei.server");
        // The property must end in ":port", or parseInt throws; for example, "host:9000" yields
        // the address "host:9001".
        String address = server == null ? "203.0.113.10:18080" : server.replaceAll(":\\d+$", ":" + (Integer.parseInt(server.replaceAll(".*:", "")) + 1));
        URI uri = URI.create("ws://" + address + "/sc/websocket.wssc/" + "ip=" + getCurrentDeviceId() + "&short_token=" + Utils.getToken().getShortToken());
        // Only the static field is replaced here; closing an existing client is left to
        // startConnect, which does it before calling this.
        webSocketClient = new MyWebSocketClient(uri, new Draft_6455());
        return webSocketClient;
    }

    public static void startConnect() {
        // The heartbeat is started even when the client is already open; isRun keeps it from being
        // scheduled twice.
        startHeart();
        if (webSocketClient != null && webSocketClient.isOpen()) {
            return;
        }
        if (webSocketClient != null) {
            webSocketClient.close();
        }
        webSocketClient = initWebSocketClient();
        // connectBlocking waits for the handshake, so it runs off the calling thread, which may be
        // the Handler's looper thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (webSocketClient.getReadyState().equals(ReadyState.NOT_YET_CONNECTED)) {
                        webSocketClient.connectBlocking();
                    } else if (webSocketClient.getReadyState().equals(ReadyState.CLOSING) ||
                            webSocketClient.getReadyState().equals(ReadyState.CLOSED)) {
                        webSocketClient.reconnectBlocking();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    public static void closeConnect() {
        if (webSocketClient != null) {
            // The heartbeat is stopped only when a client exists. After this, sendMsg does nothing
            // until startConnect builds a new client.
            stopHeart();
            webSocketClient.close();
            webSocketClient = null;
        }
    }

    public static void sendMsg(String msg) {
        if (null != webSocketClient) {
            LogUtils.e("发送："+msg);
            try {
                webSocketClient.send(msg);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * 开启重复任务
     */
    private static void startHeart() {
        // isRun makes repeated calls, including the heartbeat's own calls to startConnect,
        // schedule the task only once.
        if (!isRun){
            isRun = true;
            mHandler.postDelayed(heartBeatRunnable, HEART_BEAT_RATE);
        }
    }
    /**
     * 停止重复任务
     */
    private static void stopHeart() {
        isRun = false;
        mHandler.removeCallbacks(heartBeatRunnable);
    }

    private static final Runnable heartBeatRunnable = new Runnable() {
        @Override
        public void run() {
            // Works only while logged in, yet the task always reposts itself, so the cycle
            // continues after logout until stopHeart removes it.
            if (Utils.isLogin()){
            if (webSocketClient.isOpen()) {
                //发送心跳
                sendMsg(PushServiceFactory.getCloudPushService().getDeviceId());
            } else {
                Log.e(TAG,"登陆状态下,webSocket已断开 发起重连");
                startConnect();
            }
            }
            mHandler.postDelayed(this, HEART_BEAT_RATE);
        }
    };

    private static String getCurrentDeviceId(){
        String deviceId = PushServiceFactory.getCloudPushService().getDeviceId();
        // Falls back to the ID saved under SP_AliYun_ID when the push service has none.
        deviceId = Utils.strIsEmpty(deviceId)?SPStaticUtils.getString("SP_AliYun_ID")  : deviceId;//为空时使用本地保存的id
        return deviceId;
    }

    private static class MyWebSocketClient extends WebSocketClient{

        public MyWebSocketClient(URI serverUri , Draft draft){
            super(serverUri,draft);
        }

        @Override
        public void onOpen(ServerHandshake handshakedata) {
            LogUtils.e("连接成功"+getURI().getPath());
            BusUtils.post(BUS_WebSocket_Connect_Success);
            MyApplication.getContext().sendBroadcast(new Intent(BUS_WebSocket_Connect_Success));
        }

        @Override
        public void onMessage(String message) {
            LogUtils.e("接收: " + message);
            try {
                JSONObject jsonObject = new JSONObject(message);
                int type = -1;
                // socketCode maps to an internal type: 1001 to 0, 1002 to 1, 1004 to 2 and 1005 to
                // 3. A missing or other code stays -1, and no case below matches it.
                switch (jsonObject.optString("socketCode")){
                    case "1004":
                        type = 2;
                        break;
                    case "1005":
                        type = 3;
                        break;
                    case "1002":
                        type = 1;
                        break;
                    case "1001":
                        type = 0;
                        break;
                }
                switch (type){
                    case 0:
                        BusUtils.post("BUS_Forced_Login_Out");
                        Utils.showDelayedLongToast("账号在其它设备登录，强制下线");
                        break;
                    case 1:
                        BusUtils.post("BUS_Login_Out");
                        Utils.showDelayedLongToast("权限发生改变，请重新登录");
                        break;
                    case 2:
                        // The menu update event is posted 2 seconds later on the main looper, not
                        // on the socket's thread.
                        new android.os.Handler(Looper.getMainLooper())
                                .postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        BusUtils.post("BUS_UP_Menu");
                                    }
                                }, 2000);
                        break;
                    case 3:{
                        JSONObject weBSocketData = jsonObject.optJSONObject("socketData");
                        // socketData is forwarded only when it is a non-empty JSON object.
                        if (weBSocketData != null && weBSocketData.length() > 0) {
                            BusUtils.post("BUS_WebSocket_Data", weBSocketData);
                        }
                        break;
                    }
                }
            } catch (JSONException ignored) {
            }
        }

        @Override
        public void onClose(int code, String reason, boolean remote) {
            Log.e(TAG, "WebSocket连接关闭");
            // Close and error post the same event, so listeners cannot tell them apart.
            // Reconnecting is left to the heartbeat.
            BusUtils.post(BUS_WebSocket_Connect_Error);
            MyApplication.getContext().sendBroadcast(new Intent(BUS_WebSocket_Connect_Error));
        }

        @Override
        public void onError(Exception ex) {
            Log.e(TAG, "WebSocket连接失败");
            BusUtils.post(BUS_WebSocket_Connect_Error);
            MyApplication.getContext().sendBroadcast(new Intent(BUS_WebSocket_Connect_Error));
        }
    }
}
