/*
 * Stand-in for RxHttp (rxhttp.RxHttpFormParam, generated): a POST whose parameters form an
 * okhttp3.FormBody.
 */
package rxhttp;

import okhttp3.FormBody;
import okhttp3.Request;

public class RxHttpFormParam extends RxHttp<RxHttpFormParam> {

    RxHttpFormParam(String url) {
        super(url);
    }

    @Override
    protected Request.Builder newRequestBuilder() {
        FormBody.Builder form = new FormBody.Builder();
        for (String[] param : params) {
            form.add(param[0], param[1]);
        }
        return new Request.Builder().url(url).post(form.build());
    }
}
