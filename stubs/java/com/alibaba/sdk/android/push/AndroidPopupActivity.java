/*
 * Stand-in for the cloud push SDK (com.alibaba.sdk.android.push.AndroidPopupActivity): the activity
 * a tapped push notification opens. In onCreate it reads the notification from its Intent and calls
 * onSysNoticeOpened(title, summary, extraMap). Intent extras:
 *   "title"   (String)  the notification's title
 *   "summary" (String)  its text
 *   "ext"     the extra key/value map: either a JSON object string, e.g. {"push_type":"1","param_id":"42"}
 *             (non-string values are passed as their JSON text), or a Serializable java.util.Map.
 * A missing map gives an empty map, never null.
 */
package com.alibaba.sdk.android.push;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public abstract class AndroidPopupActivity extends Activity {

    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_SUMMARY = "summary";
    public static final String EXTRA_EXT = "ext";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        String title = intent == null ? null : intent.getStringExtra(EXTRA_TITLE);
        String summary = intent == null ? null : intent.getStringExtra(EXTRA_SUMMARY);
        onSysNoticeOpened(title, summary, readExtraMap(intent));
    }

    private static Map<String, String> readExtraMap(Intent intent) {
        Map<String, String> map = new HashMap<>();
        Object ext = intent == null || intent.getExtras() == null ? null : intent.getExtras().get(EXTRA_EXT);
        if (ext instanceof String) {
            try {
                JSONObject json = new JSONObject((String) ext);
                Iterator<String> keys = json.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    Object value = json.get(key);
                    map.put(key, value == JSONObject.NULL ? null : String.valueOf(value));
                }
            } catch (JSONException e) {
                // not a JSON object: no extras
            }
        } else if (ext instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) ext).entrySet()) {
                map.put(String.valueOf(entry.getKey()), entry.getValue() == null ? null : String.valueOf(entry.getValue()));
            }
        }
        return map;
    }

    /** Called from onCreate with the tapped notification's title, summary and extra map. */
    protected abstract void onSysNoticeOpened(String title, String summary, Map<String, String> extraMap);
}
