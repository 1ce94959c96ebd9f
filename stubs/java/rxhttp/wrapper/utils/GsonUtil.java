/*
 * Stand-in for RxHttp (rxhttp.wrapper.utils.GsonUtil): the Gson that RxHttp parses responses with.
 * Its String adapter accepts any JSON value: an object or array becomes its JSON text, a number or
 * boolean its literal text, null stays null. So a String field such as res_data receives an object
 * or array as text that org.json can read again.
 */
package rxhttp.wrapper.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParser;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Type;

public final class GsonUtil {

    private static final TypeAdapter<String> ANY_JSON_AS_STRING = new TypeAdapter<String>() {
        @Override
        public void write(JsonWriter out, String value) throws IOException {
            out.value(value);
        }

        @Override
        public String read(JsonReader in) throws IOException {
            JsonToken token = in.peek();
            switch (token) {
                case NULL:
                    in.nextNull();
                    return null;
                case BOOLEAN:
                    return Boolean.toString(in.nextBoolean());
                case BEGIN_OBJECT:
                case BEGIN_ARRAY:
                    return JsonParser.parseReader(in).toString();
                default: // STRING and NUMBER (a number comes back as written)
                    return in.nextString();
            }
        }
    };

    static final Gson GSON = new GsonBuilder()
            .registerTypeAdapter(String.class, ANY_JSON_AS_STRING)
            .create();

    private GsonUtil() {
    }

    public static <T> T getObject(String json, Type type) {
        return GSON.fromJson(json, type);
    }
}
