/*
 * Stand-in for RxHttp (rxhttp.RxHttp, the class its annotation processor generates for this app):
 * RxHttp.get / RxHttp.postForm start a request; add(key, value) and addHeader(key, value) fill it;
 * asResponse(Class) runs it on Schedulers.io() and parses it with the app's own
 * com.belroren.wuwei.http.ResponseParser; executeClass(Class) runs it synchronously.
 * Requests go through the OkHttpClient given to RxHttpPlugins.init (a default client otherwise).
 */
package rxhttp;

import com.belroren.wuwei.http.ResponseParser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.schedulers.Schedulers;
import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import rxhttp.wrapper.parse.Parser;
import rxhttp.wrapper.utils.GsonUtil;

public abstract class RxHttp<R extends RxHttp<R>> {

    protected final String url;
    /** Parameters in the order they were added: key, value (never null). */
    protected final List<String[]> params = new ArrayList<>();
    private final List<String[]> headers = new ArrayList<>();

    protected RxHttp(String url) {
        this.url = url;
    }

    /** GET; the parameters go into the query string. */
    public static RxHttpNoBodyParam get(String url) {
        return new RxHttpNoBodyParam(url);
    }

    /** POST with a form body (application/x-www-form-urlencoded) holding the parameters. */
    public static RxHttpFormParam postForm(String url) {
        return new RxHttpFormParam(url);
    }

    /** Adds a parameter; the value is sent as String.valueOf(value). A null value is left out. */
    @SuppressWarnings("unchecked")
    public R add(String key, Object value) {
        if (value != null) {
            params.add(new String[]{key, String.valueOf(value)});
        }
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R addHeader(String key, String value) {
        headers.add(new String[]{key, value});
        return (R) this;
    }

    /** Builds the request with its URL/query or body; the headers are added by the caller. */
    protected abstract Request.Builder newRequestBuilder();

    Request buildRequest() {
        Request.Builder builder = newRequestBuilder();
        for (String[] header : headers) {
            builder.addHeader(header[0], header[1]);
        }
        return builder.build();
    }

    /**
     * Emits the response's res_data as {@code type} (String, JSONObject, JSONArray or a Gson bean),
     * as the app's ResponseParser reads it. A res_code other than 200 arrives as
     * rxhttp.wrapper.exception.ParseException; a parser result of null as an IOException.
     * Disposing cancels the call.
     */
    public <T> Observable<T> asResponse(Class<T> type) {
        return asParser(new ResponseParser<T>(type));
    }

    private <T> Observable<T> asParser(final Parser<T> parser) {
        return Observable.create(new ObservableOnSubscribe<T>() {
            @Override
            public void subscribe(ObservableEmitter<T> emitter) {
                T result;
                try {
                    final Call call = RxHttpPlugins.getOkHttpClient().newCall(buildRequest());
                    emitter.setCancellable(call::cancel);
                    try (Response response = call.execute()) {
                        result = parser.onParse(response);
                    }
                    if (result == null) {
                        throw new IOException("The parser returned null for " + url);
                    }
                } catch (Throwable e) {
                    // tryOnError: a call cancelled by dispose() must not reach RxJavaPlugins.onError
                    emitter.tryOnError(e);
                    return;
                }
                emitter.onNext(result);
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Runs the request on the calling thread. String.class gives the body text; any other type is
     * read from the body with Gson. A non-2xx HTTP status throws an IOException.
     */
    @SuppressWarnings("unchecked")
    public <T> T executeClass(Class<T> type) throws IOException {
        Call call = RxHttpPlugins.getOkHttpClient().newCall(buildRequest());
        try (Response response = call.execute()) {
            ResponseBody body = response.body();
            // A bad status gives a plain IOException in this stub, while RxHttp throws its
            // HttpStatusCodeException.
            if (!response.isSuccessful() || body == null) {
                throw new IOException("HTTP " + response.code() + " " + response.message() + " for " + url);
            }
            String text = body.string();
            return type == String.class ? (T) text : GsonUtil.getObject(text, type);
        }
    }
}
