/*
 * Stand-in for RxHttp (rxhttp.RxHttpNoBodyParam, generated): a request without a body (GET here),
 * whose parameters are appended to the URL's query.
 */
package rxhttp;

import okhttp3.HttpUrl;
import okhttp3.Request;

public class RxHttpNoBodyParam extends RxHttp<RxHttpNoBodyParam> {

    RxHttpNoBodyParam(String url) {
        super(url);
    }

    @Override
    protected Request.Builder newRequestBuilder() {
        HttpUrl.Builder urlBuilder = HttpUrl.get(url).newBuilder();
        for (String[] param : params) {
            urlBuilder.addQueryParameter(param[0], param[1]);
        }
        return new Request.Builder().url(urlBuilder.build()).get();
    }
}
