/*
 * Uploads local images to the "oss-ww-2021" bucket and downloads them back, all through one lazily
 * built OSSClient held in a static field. Uploads get a generated key containing "WW_", and
 * callers get that key through a callback on the UI thread. The same "WW" marker later lets
 * already-uploaded paths skip the network. Downloads read the whole object into a byte array,
 * which is passed to a callback or loaded into an ImageView with Glide. The batch methods call the
 * single-item methods once per item and decide when the batch is done by counting results.
 */
package com.belroren.wuwei.oss;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.alibaba.sdk.android.oss.model.GetObjectRequest;
import com.alibaba.sdk.android.oss.model.GetObjectResult;
import com.alibaba.sdk.android.oss.model.ObjectMetadata;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.belroren.wuwei.MyApplication;
import com.luck.picture.lib.thread.PictureThreadUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import kotlin.jvm.JvmStatic;

/**
 * @Description: 阿里云OSS图片上传与下载
 */
public class OssHelper {


    /**
     * Counts successful uploads in the current beginMutableupload batch. It is reset at the start
     * of each batch and compared against the list size.
     */
    private static int counter = 0;


    public static OSSClient ossClient;

    /**
     * The first call builds the client under a lock on OSS.class; every later call returns that
     * same instance. The context is only used on the first call.
     */
    public static OSSClient getOssClient(Context context) {
        if (ossClient == null) {
            synchronized (OSS.class) {
                if (ossClient == null) {
                    initOSSConfig(context);
                }
            }
        }
        return ossClient;
    }

    private static void initOSSConfig(Context context) {

        OSSPlainTextAKSKCredentialProvider ossCredentialProvider = new OSSPlainTextAKSKCredentialProvider("YOUR_ACCESS_KEY_ID", "YOUR_ACCESS_KEY_SECRET");
        // Both timeouts are 15,000 ms. At most five requests run at once, and a failed request is
        // retried up to two times.
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000);
        conf.setSocketTimeout(15 * 1000);
        conf.setMaxConcurrentRequest(5);
        conf.setMaxErrorRetry(2);
        OSSLog.enableLog();

        // the system property wuwei.server (host:port) points the uploads at another object store
        String server = System.getProperty("wuwei.server");
        ossClient = new OSSClient(context, server == null ? "https://oss-cn-beijing.aliyuncs.com" : "http://" + server, ossCredentialProvider, conf);
    }

    /**
     * 验证Activity是否销毁
     */
    public static boolean isDestroy(Activity mActivity) {
        // A null Activity counts as destroyed, so callers can pass an unchecked cast result.
        return mActivity == null || mActivity.isFinishing() || mActivity.isDestroyed();
    }


    /***
     * 异步上传单张图片，已上传的（含"WW"）直接返回
     * @param context
     * @param path
     */
    public static void singleImgUpAsync(Context context, String path, ResultCallBack resultCallBack){
        // Keys made by getImgName contain "WW_", so a path containing "WW" is treated as an
        // existing object key. The callback then runs at once, on the caller's thread.
        if(path.contains("WW")){
            resultCallBack.onResultCallBack(true, path);
        }else {
            PutObjectRequest put = new PutObjectRequest("oss-ww-2021", getImgName(), path);

            ObjectMetadata metadata = new ObjectMetadata();
            metadata.setContentType("image/jpg");
            put.setMetadata(metadata);

            OSSClient ossClient = getOssClient(context);
            // The SDK calls back off the UI thread, so both outcomes are posted to the UI thread
            // before the caller is told.
            ossClient.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                @Override
                public void onSuccess(PutObjectRequest request, PutObjectResult result) {

                    PictureThreadUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Reports the generated object key, not the local path, so callers
                            // store the key and later pass it to downloads or getAccessImgUrl.
                            resultCallBack.onResultCallBack(true, request.getObjectKey());
                        }
                    });

                }

                @Override
                public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {

                    // A client exception (local or network) and a service exception each show
                    // their own toast. If both are set, both toasts are shown.
                    if (clientExcepion != null) {
                        ToastUtils.showShort("上传图片网络异常，请检查网络后重试");
                    }
                    if (serviceException != null) {
                        ToastUtils.showShort("上传图片服务异常，请稍后再试");
                    }

                    PictureThreadUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            resultCallBack.onResultCallBack(false,  "失败");
                        }
                    });
                }
            });
        }
    }

    /***
     * 批量上传图片
     * @param path
     */
    public static void beginMutableupload(Context context, List<String> path, ResultMutableCallBack resultMutableCallBack){
        // Keys are joined in completion order, not list order. An empty list never calls the
        // callback.
        counter = 0;
        final StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < path.size(); i++) {
            singleImgUpAsync(context, path.get(i), new ResultCallBack() {
                @Override
                public void onResultCallBack(boolean b, String fileKey) {
                    if(b){
                        counter ++;
                        stringBuffer.append(fileKey);
                        stringBuffer.append(",");

                        // Example: with three paths, the third success gives "k1,k2,k3,", and the
                        // trailing comma is cut off before delivery.
                        if(counter == path.size()){
                            String substring = stringBuffer.toString().substring(0, stringBuffer.length() - 1);
                            resultMutableCallBack.onResultCallBack(substring);
                        }
                    }else {
                        // Each failed upload delivers null to the batch callback, independent of
                        // the successes counted so far.
                        resultMutableCallBack.onResultCallBack(null);
                    }
                }
            });

        }
    }

    /**
     * 生成图片名称
     * @return
     */
    private static String getImgName(){
        String s = TimeUtils.getNowString(new SimpleDateFormat("yyyy/MM/dd/", Locale.getDefault()));
        String s1 = TimeUtils.getNowString(new SimpleDateFormat("yyyyMMdd", Locale.getDefault()));
        String s2 = TimeUtils.getNowString(new SimpleDateFormat("HHmmss", Locale.getDefault()));
        // Produces a key of the form year/month/day folder plus "WW_", then date, "_", time, "_",
        // five letters and ".png". The folders and time use the device's current zone and locale.
        String uri = s + "WW_" + s1 + "_" + s2 + "_" + imgEndStr() + ".png";
        return uri;
    }

    @JvmStatic
    public static String imgEndStr( ){
        Random rando = new Random();
        char [] ch = {
                 'A','B','C','D','E','F','G','H','I','J','K','L','M',
                 'N','O','P','Q','R','S','T','U','V','W','X','Y','Z'
        };
        StringBuilder build = new StringBuilder();
        // Marks letters already used, so the five letters are all distinct. Since there are 26
        // letters and only five draws, the retry loop always ends.
        boolean []flag = new boolean[ch.length];
        for(int i=0;i<5;i++){
            int x  = 0;
            do{
                //生成随机数当做是数组的索引
                x = rando.nextInt(ch.length);   //生成一个小于ch的长度的随机数
            }while(flag[x]);    //如果这个数字已经被使用过，继续生成
            //打印输出的字符
            build.append(ch[x]);
            //将当前的字符索引标记为true
            flag[x] = true;
        }
        //把字符打印出来
        System.out.println(build);
        return build.toString();
    }

    public interface ResultCallBack {
        /**
         * When b is true, fileKey is the object key (or the original "WW" path). When b is false,
         * it is the text "失败".
         */
        void onResultCallBack(boolean b, String fileKey);
    }

    public interface ResultMutableCallBack {
        /**
         * Receives the comma-joined keys of a fully successful batch, or null when an upload
         * failed.
         */
        void onResultCallBack(String fileKeys);
    }

    public static String getAccessImgUrl(String content) {

        // Returns "" for empty input and when presigning throws. The client is created here when no
        // upload or download has created it yet. The signed URL stays valid for 3600 seconds.
        if (StringUtils.isEmpty(content)) return "";

        String imgUrl = "";
        try {
            // The URL is signed for 60 * 60 seconds. Signing is done locally by the client, so no
            // request is sent here.
            imgUrl = getOssClient(MyApplication.getContext()).presignConstrainedObjectURL("oss-ww-2021", content, 60 * 60);

        } catch (ClientException e) {
            e.printStackTrace();
        }

        return imgUrl;
    }


    /***
     * 异步下载单张图片
     * @param context
     * @param objectKey
     */
    public void loadSingleImg(Context context, String objectKey, ImageBitmapCallBack imageBitmapCallBack) {
        GetObjectRequest get = new GetObjectRequest("oss-ww-2021", objectKey);

        OSSClient ossClient = getOssClient(context);

        // Unlike uploads, the result is delivered on the SDK's callback thread, not posted to the
        // UI thread.
        ossClient.asyncGetObject(get, new OSSCompletedCallback<GetObjectRequest, GetObjectResult>() {
            @Override
            public void onSuccess(GetObjectRequest request, GetObjectResult result) {

                InputStream inputStream = result.getObjectContent();

                try {
                    byte[] bytes = getImageByte(inputStream);
                    // The bitmap argument is always null here; only the raw bytes are supplied.
                    imageBitmapCallBack.onBitmapCallBack(null, bytes);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(GetObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                // Failures are only printed. The callback is not called, so a caller waiting on
                // this download never hears back.
                if (clientExcepion != null) {
                    // 本地异常如网络异常等
                    clientExcepion.printStackTrace();
                }
                if (serviceException != null) {
                    // 服务异常
                    serviceException.printStackTrace();
                }
            }
        });
    }

    public interface ImageBitmapCallBack {
        void onBitmapCallBack(Bitmap bitmap, byte[] bytes);
    }

    /***
     * 加载单张图片
     * @param context
     * @param imageView
     * @param objectKey
     */
    public  void upLoadByteImage(Context context, String objectKey, ImageView imageView, boolean isFill) {
        // Despite the name, this downloads an object and shows it in the ImageView. The context
        // must be an Activity because of the cast below.
        GetObjectRequest get = new GetObjectRequest("oss-ww-2021", objectKey);

        OSSClient ossClient = getOssClient(context);

        ossClient.asyncGetObject(get, new OSSCompletedCallback<GetObjectRequest, GetObjectResult>() {
            @Override
            public void onSuccess(GetObjectRequest request, GetObjectResult result) {

                InputStream inputStream = result.getObjectContent();
                try {
                    final byte[] data  = getImageByte(inputStream);

                    PictureThreadUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            // Skips the Glide load when the Activity has finished while the
                            // download ran. Glide refuses to start a load for a destroyed
                            // Activity.
                            if (!isDestroy((Activity) context)) {

                                // isFill true uses Glide's default scaling; false crops to fill
                                // the view with centerCrop.
                                if(isFill){
                                    Glide.with(context).load(data).into(imageView);
                                }else {
                                    Glide.with(context).load(data).centerCrop().into(imageView);
                                }

                            }

                        }
                    });

                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(GetObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                if (clientExcepion != null) {
                    // 本地异常如网络异常等
                    clientExcepion.printStackTrace();
                }
                if (serviceException != null) {
                    // 服务异常
                    serviceException.printStackTrace();
                }
            }
        });
    }

    /**
     * Reads the stream in 1024-byte chunks until read returns -1. It closes the input stream after
     * copying, so each object stream is read only once.
     */
    private byte[] getImageByte(InputStream inputStream) throws IOException {
        ByteArrayOutputStream swapStream = new ByteArrayOutputStream();
        byte[] buff = new byte[1024]; //buff用于存放循环读取的临时数据
        int rc = 0;
        while ((rc = inputStream.read(buff)) != -1) {
            swapStream.write(buff, 0, rc);
        }
        swapStream.close();
        byte[] in_b = swapStream.toByteArray();
        inputStream.close();
        return in_b;
    }


    /***
     * 多图加载
     **/
    public interface ResultIamgeMutableCallBack {
        void onResultCallBack(List<byte[]> imageData);
    }

    /***
     * 多图加载
     **/
    public void LoadMultipleImg(Context context, List<String> fileKey, ResultIamgeMutableCallBack iamgeMutableCallBack) {

        // The callback fires once every download has finished. Bytes are added to this list from
        // background callbacks, under a lock on the list.
        List<byte[]> list = new ArrayList<>();

        for (int i = 0; i < fileKey.size(); i++) {

            loadSingleImg(context, fileKey.get(i), new ImageBitmapCallBack() {
                @Override
                public void onBitmapCallBack(Bitmap bitmap, byte[] bytes) {
                    synchronized (list) {
                        list.add(bytes);
                        // Entries are in completion order, not key order. A download that fails
                        // never adds an entry, so the size never reaches the key count and the
                        // callback does not fire.
                        if (list.size() == fileKey.size()) {
                            iamgeMutableCallBack.onResultCallBack(list);
                        }
                    }
                }
            });

        }

        // With no keys there is nothing to download, so the empty list is returned at once.
        if (fileKey.isEmpty()) {
            iamgeMutableCallBack.onResultCallBack(list);
        }
    }


}
