/*
 * Sets up app-wide state at start: the default header and footer of every SmartRefreshLayout, a
 * static application context, utility and event-bus registration, push registration and the shared
 * HTTP client. Every request passes first through addSession, which may redirect the host and
 * stamps request_time and the short token, and then through TokenInterceptor.
 */
package com.belroren.wuwei;

import android.app.Application;
import android.content.Context;

import com.blankj.utilcode.util.BusRegistry;
import com.belroren.wuwei.http.TokenInterceptor;
import com.belroren.wuwei.util.Utils;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import rxhttp.RxHttpPlugins;

public class MyApplication extends Application {

    private static Context context;

    static {
        // A static initializer runs when the class loads, before any SmartRefreshLayout is
        // inflated, so every refresh layout gets these defaults unless it sets its own.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((ctx, layout) -> new ClassicsHeader(ctx));
        SmartRefreshLayout.setDefaultRefreshFooterCreator((ctx, layout) -> new ClassicsFooter(ctx));
    }

    /**
     * Returns null until onCreate has run.
     */
    public static Context getContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        // utilcode initialises itself through a manifest provider, which is not merged here
        com.blankj.utilcode.util.Utils.init(this);
        BusRegistry.registerAll();
        Utils.registerAliPush(this);
        // Interceptors run in the order they are added, so TokenInterceptor sees the request
        // already carrying request_time and short_token.
        RxHttpPlugins.init(new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .addInterceptor(MyApplication::addSession)
                .addInterceptor(new TokenInterceptor())
                .build());
    }

    /**
     * Every request carries the short token (header short_token) and its time in seconds
     * (parameter request_time), which TokenInterceptor reads when the token has expired. The
     * system property wuwei.server (host:port) sends the requests to another server.
     */
    private static okhttp3.Response addSession(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        String time = String.valueOf(System.currentTimeMillis() / 1000);
        HttpUrl.Builder url = request.url().newBuilder();
        String server = System.getProperty("wuwei.server");
        if (server != null && request.url().host().startsWith("203.0.113.")) {
            // Example: wuwei.server=myhost:9000 is split at the last colon into host myhost and
            // port 9000; a value without a colon makes substring throw.
            url.host(server.substring(0, server.lastIndexOf(':')))
                    .port(Integer.parseInt(server.substring(server.lastIndexOf(':') + 1)));
        }
        Request.Builder builder = request.newBuilder();
        if ("GET".equals(request.method())) {
            url.addQueryParameter("request_time", time);
        } else if (request.body() instanceof FormBody) {
            // A FormBody cannot be edited, so its pairs are copied still encoded and request_time
            // is appended; other bodies are sent as they are.
            FormBody body = (FormBody) request.body();
            FormBody.Builder form = new FormBody.Builder();
            for (int i = 0; i < body.size(); i++) {
                form.addEncoded(body.encodedName(i), body.encodedValue(i));
            }
            builder.post(form.add("request_time", time).build());
        }
        // A short_token header already on the request is kept rather than overwritten.
        if (Utils.isLogin() && request.header("short_token") == null) {
            builder.header("short_token", Utils.getToken().getShortToken());
        }
        return chain.proceed(builder.url(url.build()).build());
    }
}
