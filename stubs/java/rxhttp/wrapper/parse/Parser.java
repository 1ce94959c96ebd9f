/*
 * Stand-in for RxHttp (rxhttp.wrapper.parse.Parser): turns an okhttp3.Response into a value.
 */
package rxhttp.wrapper.parse;

import java.io.IOException;

import okhttp3.Response;

public interface Parser<T> {
    T onParse(Response response) throws IOException;
}
