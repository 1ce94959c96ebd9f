/*
 * Turns a response body into the caller's type T. The body is first read as an envelope with a
 * code, a message and string data. Code "200" leads to converting the data by the requested type,
 * and any other code becomes a ParseException carrying that code and message.
 */
package com.belroren.wuwei.http;

import androidx.annotation.NonNull;

import com.belroren.wuwei.util.Utils;

import java.io.IOException;
import java.lang.reflect.Type;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rxhttp.wrapper.exception.ParseException;
import rxhttp.wrapper.parse.TypeParser;
import rxhttp.wrapper.utils.Converter;
import rxhttp.wrapper.utils.GsonUtil;

/*
 *    Desc   : 自定义解析器
 */
public class ResponseParser<T> extends TypeParser<T> {

    protected ResponseParser() {
    }

    public ResponseParser(Type type) {
        super(type);
    }

    @Override
    public T onParse(@NonNull okhttp3.Response response) throws IOException {
        final Response<String> data = Converter.convertTo(response, Response.class, String.class);
        if (data.getRes_code().equals("200")) {
            try {
                String class_data = data.getRes_data();
                // types[0] is the requested type. String, JSONObject and JSONArray are built
                // directly, with empty data giving "", an empty object or an empty array; any
                // other type is deserialized from the data by Gson.
                if (types[0] == String.class){
                    class_data = Utils.strIsEmpty(class_data) ? "" : class_data;
                    return (T) class_data;
                }else if (types[0] == JSONObject.class){
                    JSONObject jsonObject = Utils.strIsEmpty(class_data) ? new JSONObject() : new JSONObject(class_data);
                    return (T) jsonObject;
                }else if (types[0] == JSONArray.class){
                    JSONArray jsonArray = Utils.strIsEmpty(class_data) ? new JSONArray() : new JSONArray(class_data);
                    return (T) jsonArray;
                }else {
                    return GsonUtil.getObject(class_data,types[0]);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                return null;
            }
        } else {
            throw new ParseException(String.valueOf(data.getRes_code()), data.getRes_msg(), response);
        }
    }
}
