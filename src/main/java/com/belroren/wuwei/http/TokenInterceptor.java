/*
 * Checks every HTTP response's JSON `res_code`, and on 407 or 408 refreshes the short token with
 * the long token, then sends the request once more. `intercept` peeks at the body through
 * `getResponseBody` and `isPlaintext` without consuming it, then hands failures to
 * `handleTokenInvalid`. `handleTokenInvalid` pulls `request_time` from the request and asks
 * `refreshToken` whether to swap the `short_token` header. All instances share the static refresh
 * timestamp. A double-checked lock lets one thread refresh while requests sent before that refresh
 * only retry.
 */
package com.belroren.wuwei.http;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.belroren.wuwei.bean.LoginToken;
import com.belroren.wuwei.ui.MainActivity;
import com.belroren.wuwei.util.Utils;

import java.io.EOFException;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.charset.UnsupportedCharsetException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

import org.json.JSONException;
import org.json.JSONObject;

import rxhttp.RxHttp;
import rxhttp.RxHttpPlugins;

/*
 *    Desc   : 拦截器 检查shortToken是否有效 无效的情况下通过longToken刷新shortToken
 */
public class TokenInterceptor implements Interceptor {

    /**
     * Seconds since epoch when the refresh endpoint last answered, whether or not it accepted the
     * long token; 0 until then. Volatile so the unlocked check in `refreshToken` sees other
     * threads' writes.
     */
    private static volatile long SESSION_KEY_REFRESH_TIME = 0 ;

    @Override
    public okhttp3.Response intercept(@NonNull  Chain chain) throws IOException {
        Request request = chain.request();
        okhttp3.Response response = chain.proceed(request);
        try {
            // The body is read from a clone of its buffer, so the returned response can still be
            // consumed by the caller.
            String responseData = getResponseBody(response.body());
            // A null or non-JSON body ends in the catch below, and the original response is
            // returned unchanged.
            JSONObject jsonObject = new JSONObject(responseData);
            String errorCode = jsonObject.optString("res_code");
            if ("408".equals(errorCode)|| "407".equals(errorCode)){
                 // The first response is dropped; the result of a second `chain.proceed` is
                 // returned instead.
                 return handleTokenInvalid(chain,request);
            }
        }catch (Exception e){
              LogUtils.e("数据解析失败");
        }
        return response;
    }

    private String getResponseBody(ResponseBody responseBody)throws Exception{
        BufferedSource source = responseBody.source();
        // Buffers the entire body into the source's buffer so it can be cloned and read.
        source.request(Long.MAX_VALUE);
        Buffer buffer = source.getBuffer();
        Charset charset = StandardCharsets.UTF_8;
        MediaType contentType = responseBody.contentType();
        if (contentType != null) {
            try {
                charset = contentType.charset(StandardCharsets.UTF_8);
            } catch (UnsupportedCharsetException e) {
                LogUtils.e("将http数据写入流异常,异常原因："+ Arrays.toString(e.getStackTrace()));
            }
        }
        if (!isPlaintext(buffer)) {
            return null;
        }
        // An unknown length (-1) is still read; only a declared empty body is skipped.
        if (responseBody.contentLength() != 0) {
            String responseString = buffer.clone().readString(charset);
            return responseString;
        }
        return null;
    }

    private boolean isPlaintext(Buffer buffer) {
        try {
            Buffer prefix = new Buffer();
            // At most 64 bytes are copied and at most 16 code points decoded, e.g. a 10-byte body
            // copies all 10.
            long byteCount = buffer.size() < 64 ? buffer.size() : 64;
            buffer.copyTo(prefix, 0, byteCount);
            for (int i = 0; i < 16; i++) {
                if (prefix.exhausted()) {
                    break;
                }
                int codePoint = prefix.readUtf8CodePoint();
                // A non-whitespace control character such as NUL marks the body as binary; tab and
                // newline pass.
                if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                    return false;
                }
            }
            return true;
        } catch (EOFException e) {
            return false; // Truncated UTF-8 sequence.
        }
    }
    /**
     * 处理Token失效
     * @param chain  拦截器链
     * @param originRequest  源请求
     * @throws IOException
     */
    private okhttp3.Response handleTokenInvalid(Chain chain, Request originRequest) throws IOException {
        // Only GET query parameters and POST form bodies are searched; other methods or body types
        // keep an empty string.
        String time = "";
        if (originRequest.method().equals("GET")) {
            time = originRequest.url().queryParameter("request_time");
        } else if (originRequest.method().equals("POST")) {
            RequestBody requestBody = originRequest.body();
            if (requestBody instanceof FormBody){
                Map<String,String> params = new HashMap<>();
                FormBody formBody = (FormBody) requestBody;
                for (int i = 0; i < formBody.size(); i++) {
                    if (formBody.name(i).equals("request_time")){
                        time = formBody.value(i);
                        break;
                    }
                }
            }
        }
        boolean refresh = refreshToken(time);
        // When refresh is true, the header is replaced with the stored short token; otherwise the
        // original request is resent as is.
        Request request = refresh ? originRequest.newBuilder()
                .removeHeader("short_token")
                .addHeader("short_token", Utils.getToken().getShortToken())
                .build() : originRequest;
        return chain.proceed(request);
    }

    private boolean refreshToken(String request_time) {
        long time = 0;
        try {
            // A missing or non-numeric time leaves 0, which is never greater than the stored time,
            // so such requests skip the refresh call and just retry.
            time = Long.parseLong(request_time);
        } catch (Exception ignored) { }
        // A request stamped at or before the last refresh, e.g. request_time 1000 against 1005,
        // carried an older token and only needs a retry.
        if (time <= SESSION_KEY_REFRESH_TIME) {
            return true;
        }
        synchronized (this) {
            // Re-checked under the lock so threads that waited while another refreshed do not call
            // the endpoint again.
            if (time <= SESSION_KEY_REFRESH_TIME) {
                return true;
            }
            try {
                // Synchronous call on the interceptor's thread, with the long token in a header.
                String request = RxHttp.postForm("http://203.0.113.10:18080/sc/applet/token/checkAppLongToken")
                        .addHeader("longToken",Utils.getToken().getLongToken())
                        .executeClass(String.class);

                // Set before parsing, so a rejected long token also counts as a refresh for later
                // requests.
                SESSION_KEY_REFRESH_TIME = System.currentTimeMillis() / 1000;

                JSONObject jsonObject = new JSONObject(request);
                if (jsonObject.optInt("res_code") == 200){
                    LoginToken loginToken = Utils.getToken();
                    // `res_data` holds the new short token; the updated `LoginToken` is saved as
                    // JSON under `SP_Token`.
                    loginToken.setShortToken(jsonObject.optString("res_data"));
                    SPStaticUtils.put("SP_Token", GsonUtils.toJson(loginToken),true); //存入shortToken

                    if (ActivityUtils.isActivityExistsInStack(MainActivity.class)){
                        //重连WebSocket
                        ThreadUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                WebSocketUtils.closeConnect();
                                WebSocketUtils.startConnect();
                            }
                        });
                    }
                    return true;
                }
                // Any other code means the long token was refused. When the main screen is open,
                // pending requests are cancelled and a forced logout event is posted; true is
                // still returned, so the request is retried.
                if (ActivityUtils.isActivityExistsInStack(MainActivity.class)){
                    //登录已过期，取消请求并强制退出
                    ThreadUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            RxHttpPlugins.cancelAll();
                            Utils.showDelayedLongToast("登录已过期，请重新登录");
                            BusUtils.post("BUS_Forced_Login_Out");
                        }
                    });
                }
                return true;
            } catch (IOException | JSONException e) {
                e.printStackTrace();
            }
            return false;
        }
    }
}
