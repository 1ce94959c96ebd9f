/*
 * Builds a signed query URL for an Aliyun-style RPC call. GenerateUrl sorts and percent-encodes
 * the parameters, then wraps them with the HTTP method into a string to sign. It signs that string
 * with HMAC-SHA1, keyed by the secret plus "&", and appends the Base64 signature as the last
 * parameter. Because percentEncode runs at each step, parameters are encoded once in the URL and
 * twice inside the signed string. formatIso8601Date is a separate helper for producing UTC
 * timestamps.
 */
package com.belroren.wuwei.oss;

import com.blankj.utilcode.util.EncodeUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.SimpleTimeZone;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * @Description: 阿里云url签名工具
 */
public class AliYunUrlUtil {
    
    /**
     * The trailing Z is a quoted literal, so the text claims UTC; it is only true because
     * formatIso8601Date sets a zero-offset zone.
     */
    private static final String ISO8601_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss'Z'";
    
    /**
     * 生成带签名的URL
     * @param uri 完整的URI
     * @param method 访问方式，GET or POST
     * @param paramMap 参数
     * @param secret 密钥
     * @return 带签名的URL
     * @throws Exception
     */
    public static String GenerateUrl(String uri, String method, HashMap<String, String> paramMap, String secret) throws Exception {
        String param = formatParamStr(paramMap);
        String strToSign = getStrToSign(method, param);
        // The HMAC key is the secret with "&" appended. The Base64 result is percent-encoded again
        // because it may contain "+", "/" and "=".
        String signature = sign(secret + "&", strToSign);
        return uri + "?" + param + "&Signature=" + percentEncode(signature);
    }
    
    /**
     * 排序并形成字符串，按字典序
     * @param paramsMap
     * @return
     * @throws UnsupportedEncodingException
     */
    private static String formatParamStr(Map<String, String> paramsMap) throws UnsupportedEncodingException {
        String[] Keys = paramsMap.keySet().toArray(new String[0]);
        // Sorting the keys gives the fixed order the signature depends on. The same sorted string
        // is both signed and sent, so the two always match.
        Arrays.sort(Keys);
        StringBuilder result = new StringBuilder();
        for (String Key : Keys) {
            result.append("&");
            result.append(percentEncode(Key));
            result.append("=");
            result.append(percentEncode(paramsMap.get(Key)));
        }
        // Drops the leading "&". With an empty map the builder is empty, and substring(1) then
        // throws.
        return result.substring(1);
    }
    
    /**
     * 连接参数
     * @param method
     * @param param
     * @return
     * @throws UnsupportedEncodingException
     */
    private static String getStrToSign(String method, String param) throws UnsupportedEncodingException {
        // Example: method "GET" with param "A=1&B=2" gives "GET&%2F&A%3D1%26B%3D2".
        return method + "&" +
                percentEncode("/") + "&" +
                percentEncode(param);
    }
    
    /**
     * 格式化utc时间
     * @param date
     * @return
     */
    public static String formatIso8601Date(Date date) {
        SimpleDateFormat df = new SimpleDateFormat(ISO8601_DATE_FORMAT);
        df.setTimeZone(new SimpleTimeZone(0, "GMT"));
        return df.format(date);
    }
    
    /**
     * 编码处理
     * @param value
     * @return
     * @throws UnsupportedEncodingException
     */
    public static String percentEncode(String value) throws UnsupportedEncodingException {
        // URLEncoder does form encoding, so its output is adjusted. For example, "a b*~" first
        // becomes "a+b*%7E" and then "a%20b%2A~". A null value returns null.
        return value != null ? URLEncoder.encode(value, "UTF-8").replace("+", "%20").replace("*", "%2A").replace("%7E", "~") : null;
    }
    
    /**
     * HmacSHA1签名，结果Base64编码
     * @param accessKeySecret
     * @param stringToSign
     * @return
     * @throws Exception
     */
    public static String sign(String accessKeySecret, String stringToSign) throws Exception {
        String ALGORITHM_NAME = "HmacSHA1";
        // The key bytes use the platform default charset, while the signed text uses UTF-8. The
        // 20-byte SHA-1 digest becomes 28 Base64 characters.
        SecretKeySpec signingKey = new SecretKeySpec(accessKeySecret.getBytes(), ALGORITHM_NAME);
        Mac mac = Mac.getInstance(ALGORITHM_NAME);
        mac.init(signingKey);
        byte[] rawHmac = mac.doFinal(stringToSign.getBytes(StandardCharsets.UTF_8));
        return new String(EncodeUtils.base64Encode(rawHmac));
    }
}
