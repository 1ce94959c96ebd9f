/*
 * Stand-in for RxHttp (rxhttp.wrapper.utils.Converter): reads a response body and parses it with
 * GsonUtil's Gson into rawType parameterized by typeArgs, e.g. convertTo(response, Response.class,
 * String.class) gives a Response<String>.
 */
package rxhttp.wrapper.utils;

import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.Response;
import okhttp3.ResponseBody;

public final class Converter {

    private Converter() {
    }

    /**
     * @throws IOException for a non-2xx HTTP status, a missing or empty body, or a body that is not
     *                     JSON of the expected shape
     */
    public static <R> R convertTo(Response response, Type rawType, Type... typeArgs) throws IOException {
        ResponseBody body = response.body();
        // A non-2xx status gives a plain IOException here, while RxHttp reports it as its
        // HttpStatusCodeException.
        if (!response.isSuccessful() || body == null) {
            throw new IOException("HTTP " + response.code() + " " + response.message()
                    + " for " + response.request().url());
        }
        String text = body.string();
        Type type = typeArgs == null || typeArgs.length == 0
                ? rawType
                : TypeToken.getParameterized(rawType, typeArgs).getType();
        R result;
        try {
            result = GsonUtil.GSON.fromJson(text, type);
        } catch (JsonParseException e) {
            throw new IOException("Response from " + response.request().url() + " is not the expected JSON: "
                    + e.getMessage(), e);
        }
        if (result == null) {
            throw new IOException("Empty response body from " + response.request().url());
        }
        return result;
    }
}
