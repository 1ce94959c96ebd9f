/*
 * Static helpers shared across the app's screens: notification checks and settings jumps, a
 * double-tap guard, styled date and time wheel pickers, string, date and number formatting, a
 * decimal input filter, login state kept as JSON in SharedPreferences through SPStaticUtils and
 * Gson, logout, main-thread toasts, JSON list conversion, image picking with Luban compression,
 * and cloud push channel control. isFastClick keeps the only mutable state, the last clicked view
 * id and time, which the click handler from addCallPhoneListener also updates. loginOut ties
 * several helpers together: it checks isLogin, calls closeAliPush, and restores the push device id
 * that registerAliPush stores under the same key.
 */
package com.belroren.wuwei.util;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.IntentUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.github.gzuliyujiang.wheelpicker.DatePicker;
import com.github.gzuliyujiang.wheelpicker.TimePicker;
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity;
import com.github.gzuliyujiang.wheelpicker.entity.TimeEntity;
import com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout;
import com.github.gzuliyujiang.wheelpicker.widget.TimeWheelLayout;
import com.belroren.wuwei.R;
import com.belroren.wuwei.bean.LoginToken;
import com.belroren.wuwei.bean.User;
import com.belroren.wuwei.http.WebSocketUtils;
import com.belroren.wuwei.ui.login.LoginActivity;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import top.zibin.luban.Luban;
import top.zibin.luban.OnNewCompressListener;

public class Utils {
    /**
     * Last view id and click time seen by isFastClick; one pair for all views, so a click on
     * another view starts a new window.
     */
    private static long lastClickTime;
    /**
     * Holds an int view id widened to long; it is 0 until the first click.
     */
    private static long lastViewId;



    /**
     * 检测该包名所对应的应用消息通知是否开启
     *
     * @param context     上下文
     * @param channelId   消息通道Id
     * @return true 为打开了通知，false 为关闭了通知
     */
    public static boolean checkNotificationsChannelEnabled(Context context, String channelId) {
        // Without a notification service the check reports disabled instead of throwing.
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) return false;
        // Returns false if no channel exists with channelId, or below API 26.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return false;
        NotificationChannel channel = manager.getNotificationChannel(channelId);
        if (channel == null) return false;
        // Only a blocked channel (IMPORTANCE_NONE) counts as off; every other importance, low ones
        // included, returns true.
        return channel.getImportance() != NotificationManager.IMPORTANCE_NONE;
    }

    /**
     * Opens the app's notification settings. For type 1 or 2 on a device whose manufacturer is
     * vivo (case ignored), the action is replaced by a system UI activity aimed at one channel,
     * "1" for type 1 and "Heytap PUSH" for type 2; any other type or manufacturer gets the
     * standard settings screen.
     */
    public static void jumpPushSettingPermissionsActivity(Context context, int type) {
        try {
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            // The package and uid go in under both the "app_package"/"app_uid" keys and
            // Settings.EXTRA_APP_PACKAGE, so a settings screen reading either key finds the app.
            intent.putExtra("app_package", context.getPackageName());
            intent.putExtra("app_uid", context.getApplicationInfo().uid);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
            if (type == 1 || type == 2) {
                if (DeviceUtils.getManufacturer().equalsIgnoreCase("vivo")) {
                    intent.setAction("com.android.systemui.settings.NotificationSettingsActivity");
                    intent.putExtra("fragment", "ChannelSettings");
                    intent.putExtra("enter_channel", "true");
                    intent.putExtra("pkg", context.getPackageName());
                    intent.putExtra("uid", context.getApplicationInfo().uid);
                    if (type == 1) {
                        intent.putExtra("channel_id", "1");
                    } else {
                        intent.putExtra("channel_id", "Heytap PUSH");
                    }
                }
            }
            // If no activity handles the intent or starting it fails in any other way, the catch
            // falls back to the app details settings page.
            context.startActivity(intent);
        } catch (Exception e) {
            AppUtils.launchAppDetailsSettings();
        }
    }

    /**
     * 防止快速连续点击出发事件时调用
     */
    public static boolean isFastClick(View v) {
        // Returns true only when the same view id was clicked less than 300 ms before. The time is
        // refreshed even on a rejected tap, so taps every 200 ms on one button are all rejected
        // after the first; taps at 0 and 350 ms both pass.
        long time = System.currentTimeMillis();
        boolean isSame = false;
        if (v.getId() == lastViewId) {
            isSame = time - lastClickTime < 300;
            lastViewId = v.getId();
            lastClickTime = time;
            return isSame;
        }
        lastViewId = v.getId();
        lastClickTime = time;
        return false;
    }

    /**
     * 获取日期选择器
     */
    public static DatePicker getDatePicker(Activity activity) {
        // Builds a picker with blue buttons and no top line but does not show it; the caller
        // attaches its listener and shows it.
        DatePicker picker = new DatePicker(activity);
        picker.setBodyWidth(280);
        picker.getOkView().setTextColor(activity.getResources().getColor(R.color.blue));
        picker.getOkView().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        picker.getCancelView().setTextColor(activity.getResources().getColor(R.color.blue));
        picker.getTopLineView().setVisibility(View.GONE);
        // The range set below ends at today and also defaults to today, so no future date can be
        // selected; the start is fixed in code.
        DateWheelLayout wheelLayout = picker.getWheelLayout();
        //日期范围模式为：年月日
        wheelLayout.setDateMode(0);
        //设置日期标签
        wheelLayout.setDateLabel("年", "月", "日");
        //设置可选日期范围
        wheelLayout.setRange(DateEntity.target(2022, 1, 1), DateEntity.today(), DateEntity.today());
        // Only the year wheel gets a custom selected colour here; month and day keep the library
        // defaults.
        wheelLayout.getYearWheelView().setSelectedTextColor(activity.getResources().getColor(R.color.black_text_88));
        return picker;
    }

    /**
     * 获取时间选择器
     */
    public static TimePicker getTimePicker(Activity activity) {
        // Same styling as getDatePicker, also returned unshown.
        TimePicker picker = new TimePicker(activity);
        picker.setBodyWidth(280);
        picker.getOkView().setTextColor(activity.getResources().getColor(R.color.blue));
        picker.getOkView().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        picker.getCancelView().setTextColor(activity.getResources().getColor(R.color.blue));
        picker.getTopLineView().setVisibility(View.GONE);
        TimeWheelLayout wheelLayout = picker.getWheelLayout();
        //24小时制，不含秒
        wheelLayout.setTimeMode(0);
        // The third label is empty because this mode has no seconds wheel.
        wheelLayout.setTimeLabel("时", "分", "");
        // Starts on the current time; unlike the date picker no range is set, so any hour and
        // minute can be chosen.
        wheelLayout.setDefaultValue(TimeEntity.now());
        return picker;
    }

    /**
     * 解析时间字符串并按format格式化，无法解析时返回原字符串
     *
     * @param strDate HH:mm:ss、yyyy-MM-dd HH:mm 或 yyyy-MM-dd HH:mm:ss 格式的字符串
     * @param format  需要格式化之后的字符串格式
     */
    public static String formatDate(String strDate, String format) {
        // The pattern is chosen by length alone: 8 characters parse as a time, 16 as a date with
        // minutes, 19 as a full date-time, and any other length returns the input unchanged.
        // Example: "12:05:30" with format "HH:mm" gives "12:05". A null input throws inside the
        // try and comes back as null.
        try {
            Date date = null;
            if (strDate.length() == 8) {//只有时分秒的时间
                date = TimeUtils.string2Date(strDate, "HH:mm:ss");
            } else if (strDate.length() == 16) {//截取到分的时间
                date = TimeUtils.string2Date(strDate, "yyyy-MM-dd HH:mm");
            } else if (strDate.length() == 19) {//完整时间
                date = TimeUtils.string2Date(strDate, "yyyy-MM-dd HH:mm:ss");
            }
            if (date == null) {
                return strDate;
            }
            String endTime = TimeUtils.date2String(date, format);
            if (endTime == null) {
                return strDate;
            }
            return endTime;
        } catch (Exception unused) {
            return strDate;
        }
    }

    /**
     * 将Int型时间补全两位
     *
     * @param num 小于10的整数
     */
    public static String getFormatNumber(int num) {
        // For example 7 gives "07" and 42 gives "42".
        String numStr = String.valueOf(num);
        // Pads 0..9, so 0 gives "00"; negatives are left as they are. Compare getAddZeroStr, which
        // pads negatives too.
        if (num < 10 && num >= 0) {
            numStr = "0" + num;
        }
        return numStr;
    }

    /**
     * 限制输入范围 ：整数5位  小数两位
     */
    public static InputFilter getNumberFilter() {
        return getNumberFilter(5, 2);
    }

    /**
     * @param maxNumber     整数位
     * @param decimalNumber 小数位
     */
    public static InputFilter getNumberFilter(int maxNumber, int decimalNumber) {
        // Decides from the text before the edit: dest is the current content, dstart..dend the
        // range being replaced, source the new text. Returning "" swaps the insert for nothing and
        // null accepts it; a deletion already has an empty source, so it still goes through when a
        // branch below returns "".
        return new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                String dValue = dest.toString();
                // Stops a second zero after a lone "0", so the field never reads "00".
                if (dValue.equals("0") && source.toString().equals("0")) {
                    return "";
                }
                // With no decimals allowed, a leading zero into an empty field is refused, and so
                // is any ".".
                if (decimalNumber == 0) {
                    if (dValue.length() == 0 && source.toString().equals("0")) {
                        return "";
                    }
                    if (source.toString().equals(".")) {
                        return "";
                    }
                }
                if (dValue.contains(".")) {
                    // Example with 5 and 2: in "12345.6", inserting at position 2 is refused
                    // because the integer part is already full. In "12.34", typing at the end
                    // gives dend 5, and 5 - 2 = 3 exceeds 2, so it is refused; in "12.3" the gap
                    // is 2 and the digit is accepted.
                    int index = dValue.indexOf(".");
                    if (dend < index && index >= maxNumber) {
                        return "";
                    } else if (dend - index > decimalNumber) {
                        return "";
                    }
                } else {//不包含小数点
                    // Without a dot, any non-dot insert is refused once dest holds maxNumber
                    // characters; a "." still passes so the decimal part can begin.
                    if (!source.toString().equals(".") && dValue.length() >= maxNumber) {
                        return "";
                    }
                }
                // Final cap on the current length: with the defaults, a dest already longer than 7
                // characters refuses every insert.
                if (dValue.length() > (maxNumber + decimalNumber)) {
                    return "";
                }
                return null;
            }
        };
    }

    /**
     * 获取用户信息
     */
    public static User getUser() {
        // Reads the user saved as JSON under "loginUser"; the SPStaticUtils.clear in loginOut
        // removes that key.
        return GsonUtils.fromJson(SPStaticUtils.getString("loginUser"), User.class);
    }

    /**
     * Same pattern for the token under "SP_Token", whose presence alone decides isLogin.
     */
    public static LoginToken getToken() {
        return GsonUtils.fromJson(SPStaticUtils.getString("SP_Token"), LoginToken.class);
    }

    /**
     * 检查是否有授权token
     */
    public static boolean isLogin() {
        // Checks only that a token object comes back; nothing here looks at its contents or
        // expiry.
        return getToken() != null;
    }

    /**
     * 退出登录
     */
    public static void loginOut() {
        // When no token is stored this returns at once, so a second call does nothing.
        if(!isLogin()) {
            return;
        }
        // Push is switched off before stored state is wiped; the call is asynchronous and its
        // result is not awaited.
        closeAliPush();
        ActivityUtils.startActivity(LoginActivity.class);
        ActivityUtils.finishToActivity(LoginActivity.class, false, true);
        WebSocketUtils.closeConnect();
        // Removes every stored key, token and user included, so isLogin is false afterwards; the
        // two puts below must stay after this line or they would be wiped too.
        SPStaticUtils.clear();
        //清除缓存后保留隐私协议标记和推送设备Id
        SPStaticUtils.put("SP_Show_Agreement", false);
        // The device id is read back from the push service because the copy saved by
        // registerAliPush was just cleared.
        SPStaticUtils.put("SP_AliYun_ID", PushServiceFactory.getCloudPushService().getDeviceId());
    }

    /**
     * Below 10000 the Double's own text is returned, so 2500.0 gives "2500.0"; from 10000 up it is
     * divided, so 25000.0 gives "2.5万". A null price throws when unboxed.
     */
    public static String getPrice(Double price) {
        if (price < 10000) {
            return price + "";
        } else {
            return price / 10000 + "万";
        }
    }

    /**
     * Shows a short toast on the UI thread 400 ms later.
     */
    public static void showDelayedLongToast(String msg) {
        ThreadUtils.runOnUiThreadDelayed(new Runnable() {
            @Override
            public void run() {
                ToastUtils.showShort(msg);
            }
        }, 400);
    }

    /**
     * Posting to the main looper lets this be called from any thread; the toast appears 150 ms
     * later.
     */
    public static void showToast(String msg) {
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                ToastUtils.showShort(msg);
            }
        }, 150);
    }

    /**
     * Same as showToast but with a long toast.
     */
    public static void showLongToast(String msg) {
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                ToastUtils.showLong(msg);
            }
        }, 150);


    }

    /**
     * The list keeps the array's length and order; elements that are not JSON objects become null
     * entries.
     */
    public static List<JSONObject> getListForJSONArray(JSONArray jsonArray) {
        List<JSONObject> list = new ArrayList<>();
        if (jsonArray == null) {
            return list;
        }
        for (int i = 0; i < jsonArray.length(); i++) {
            list.add(jsonArray.optJSONObject(i));
        }
        return list;
    }

    /**
     * A null list gives an empty array rather than null.
     */
    public static JSONArray getJSONArrayForList(List<JSONObject> list) {
        JSONArray jsonArray = new JSONArray();
        if (list == null) {
            return jsonArray;
        }
        for (int i = 0; i < list.size(); i++) {
            jsonArray.put(list.get(i));
        }
        return jsonArray;
    }

    /**
     * Maps each object's "originalUrl" to both path and real path, with the index as id. Every
     * element must be a JSON object; a missing field gives an empty path.
     */
    public static List<LocalMedia> getLocalMediaListForJSONArray(JSONArray jsonArray) {
        List<LocalMedia> list = new ArrayList<>();
        if (jsonArray == null) {
            return list;
        }
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject jsonObject = jsonArray.optJSONObject(i);
            LocalMedia localMedia = new LocalMedia();
            localMedia.setId(i);
            localMedia.setPath(jsonObject.optString("originalUrl"));
            localMedia.setRealPath(jsonObject.optString("originalUrl"));
            list.add(localMedia);
        }
        return list;
    }

    /**
     * Trimmed, so a field holding only spaces reads as "".
     */
    public static String getText(EditText editText) {
        return editText.getText().toString().trim();
    }

    public static String getText(TextView textView) {
        return textView.getText().toString().trim();
    }

    /**
     * 格式化字符串，如果目标字符串为空，则返回默认字符串
     *
     * @param str        目标字符串
     * @param defaultStr 默认字符串
     * @return str   ，str 不为空
     * defaultStr   str 为空
     */
    public static String getFormatStr(String str, String defaultStr) {
        // Goes through strIsEmpty, so the literal "null" also falls back: getFormatStr("null",
        // "-") returns "-".
        if (strIsEmpty(str)) { //字符串为空
            return defaultStr;
        } else {
            return str;
        }
    }

    /**
     * 格式化字符串，如果目标字符串为空，则返回空字符串
     *
     * @param str 目标字符串
     * @return ""   str 为空
     * str   str 不为空
     */
    public static String getFormatStr(String str) {
        return getFormatStr(str, "");
    }

    /**
     * 判断字符串是否为空、null、"null"
     *
     * @param str 目标字符串
     * @return true   字符串为空、null、"null"
     * false  字符串不为空
     */
    public static boolean strIsEmpty(String str) {
        // Nothing is trimmed here, so "  " counts as non-empty; the TextView overload trims first.
        if (StringUtils.isEmpty(str)) { //字符串为空
            return true;
        } else if (str.equals("null")) { //字符串为 "null"
            return true;
        } else { //字符串不为空
            return false;
        }
    }

    /**
     * Because getText trims, "  null " also counts as empty.
     */
    public static boolean strIsEmpty(TextView textView) {
        return strIsEmpty(getText(textView));
    }

    /**
     * The same default image shows while loading and when loading fails.
     */
    public static void loadImg(Context context, String path, ImageView imageView) {
        Glide.with(context).load(path).error(R.mipmap.ic_defalut_img).placeholder(R.mipmap.ic_defalut_img).into(imageView);
    }

    /**
     * Reads the text once, at call time: a string accepted by RegexUtils.isMobileSimple turns blue
     * and dials on click, anything else turns grey and gets no listener here. Later edits to the
     * view change neither the colour nor the number dialled.
     */
    public static void addCallPhoneListener(Context mContext, TextView mPhoneNumber) {
        String text = mPhoneNumber.getText().toString();
        if (RegexUtils.isMobileSimple(text)) {
            mPhoneNumber.setTextColor(ColorUtils.getColor(R.color.blue));
            mPhoneNumber.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the same global isFastClick state as every other guarded view.
                    if (Utils.isFastClick(v)) {
                        return;
                    }

                    if (!Utils.strIsEmpty(text)) {
                        // A dial intent only opens the dialer with the number filled in; the user
                        // still places the call.
                        Intent dialIntent = IntentUtils.getDialIntent(text);
                        mContext.startActivity(dialIntent);
                    }
                }
            });

        } else {
            mPhoneNumber.setTextColor(ColorUtils.getColor(R.color.black_text_88));
        }
    }

    /**
     * Posting to the main looper lets callers on any thread request the keyboard; it opens 300 ms
     * later.
     */
    public static void showKeyboardDelay(EditText editText) {
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                KeyboardUtils.showSoftInput(editText);
            }
        }, 300);
    }

    /**
     * A selectNum of 1 gives single selection; any other value allows multiple picks up to
     * selectNum. selectedData marks items already chosen, and results reach callbackListener after
     * compression.
     */
    public static void selectImg(Context mContext, List<LocalMedia> selectedData, int selectNum, OnResultCallbackListener<LocalMedia> callbackListener) {
        PictureSelector.create(mContext)
                .openGallery(SelectMimeType.ofImage())
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .setImageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎
                .setSelectionMode(selectNum == 1 ? SelectModeConfig.SINGLE : SelectModeConfig.MULTIPLE)
                .setMaxSelectNum(selectNum)
                .setSelectedData(selectedData)
                .setCompressEngine(new CompressFileEngine() {
                    @Override
                    public void onStartCompress(Context context, ArrayList<Uri> source, OnKeyValueResultCallbackListener call) {
                        // Luban skips files under 500 KB and compresses the rest; each result is
                        // reported against its source key, with the compressed file path on
                        // success and null on failure.
                        Luban.with(context).load(source).ignoreBy(500).setCompressListener(new OnNewCompressListener() {
                            @Override
                            public void onStart() {
                            }

                            @Override
                            public void onSuccess(String source, File compressFile) {
                                if (call != null) {
                                    call.onCallback(source, compressFile.getAbsolutePath());
                                }
                            }

                            @Override
                            public void onError(String source, Throwable e) {
                                if (call != null) {
                                    call.onCallback(source, null);
                                }
                            }
                        }).launch();
                    }
                })
                .forResult(callbackListener);
    }

    /**
     * Camera-only variant using the same compression as selectImg; no selection mode or limit is
     * set here.
     */
    public static void selectImgOnlyCamera(Context mContext, List<LocalMedia> selectedData, int selectNum, OnResultCallbackListener<LocalMedia> callbackListener) {
        PictureSelector.create(mContext)
                .openCamera(SelectMimeType.ofImage())
                .setSelectedData(selectedData)
                .setCompressEngine(new CompressFileEngine() {
                    @Override
                    public void onStartCompress(Context context, ArrayList<Uri> source, OnKeyValueResultCallbackListener call) {
                        Luban.with(context).load(source).ignoreBy(500).setCompressListener(new OnNewCompressListener() {
                            @Override
                            public void onStart() {
                            }

                            @Override
                            public void onSuccess(String source, File compressFile) {
                                if (call != null) {
                                    call.onCallback(source, compressFile.getAbsolutePath());
                                }
                            }

                            @Override
                            public void onError(String source, Throwable e) {
                                if (call != null) {
                                    call.onCallback(source, null);
                                }
                            }
                        }).launch();
                    }
                })
                .forResult(callbackListener);
    }


    public static String getSelectImgPath(LocalMedia result) {
        // 从真实路径开始，依次以裁剪、压缩、沙盒、原图、水印路径覆盖，后判断的优先
        String media = result.getRealPath();
        // With no flag set the real path is returned; a cut and compressed image yields the
        // compressed path.
        if (result.isCut()) {
            media = result.getCutPath();
        }
        if (result.isCompressed()) {
            media = result.getCompressPath();
        }
        if (result.isToSandboxPath()) {
            media = result.getSandboxPath();
        }
        if (result.isOriginal()) {
            media = result.getOriginalPath();
        }
        if (result.isWatermarkPath()) {
            media = result.getWatermarkPath();
        }
        return media;
    }

    /**
     * Registration is asynchronous; on success the device id is saved under "SP_AliYun_ID", the
     * key loginOut restores after clearing. A failure is only logged and nothing retries here.
     */
    public static void registerAliPush(Context context) {
        CloudPushService pushService = PushServiceFactory.getCloudPushService();
        pushService.register(context, new CommonCallback() {
            @Override
            public void onSuccess(String response) {
                LogUtils.e("init cloudchannel success");
                SPStaticUtils.put("SP_AliYun_ID", pushService.getDeviceId());
            }

            @Override
            public void onFailed(String errorCode, String errorMessage) {
                LogUtils.e("init cloudchannel failed -- errorcode:" + errorCode + " -- errorMessage:" + errorMessage);
            }
        });
    }

    /**
     * Turns the push channel off asynchronously; failure is ignored and success only writes a log
     * line.
     */
    public static void closeAliPush() {
        //关闭推送
        CloudPushService mPushService = PushServiceFactory.getCloudPushService();
        mPushService.turnOffPushChannel(new CommonCallback() {
            @Override
            public void onSuccess(String s) {
                Log.e("push", "close push success");
            }

            @Override
            public void onFailed(String s, String s1) {
            }
        });
    }

    /**
     * Asks for the channel status first and turns the channel on only when the status is not
     * exactly "on"; failures of either call are ignored.
     */
    public static void openAliPush() {
        //开启推送
        CloudPushService mPushService = PushServiceFactory.getCloudPushService();
        mPushService.checkPushChannelStatus(new CommonCallback() {
            @Override
            public void onSuccess(String s) {
                if (s.equals("on")) {
                    LogUtils.i("阿里推送已经打开");
                } else {
                    mPushService.turnOnPushChannel(new CommonCallback() {
                        @Override
                        public void onSuccess(String s) {
                            LogUtils.e("推送打开成功");
                        }

                        @Override
                        public void onFailed(String s, String s1) {
                        }
                    });
                }
            }

            @Override
            public void onFailed(String s, String s1) {
            }
        });

    }

    /**
     * Pads any value below 10, negatives included: 5 gives "05", -3 gives "0-3", 12 gives "12".
     */
    public static String getAddZeroStr(int time) {
        return time < 10 ? "0" + time : time + "";
    }

}
