/*
 * Reports the size of Glide's on-disk photo cache as a readable string, and clears both the memory
 * and disk caches. Callers use the one shared instance. Memory is cleared on the calling thread
 * and disk on an io thread.
 */
package com.belroren.wuwei.util;

import android.content.Context;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.bumptech.glide.Glide;

import java.io.File;

/**
 * Size and clearing of Glide's image cache.
 */
public class GlideCacheUtil {

    private static final GlideCacheUtil instance = new GlideCacheUtil();

    public static GlideCacheUtil getInstance() {
        return instance;
    }

    public String getCacheSize(Context context) {
        File dir = Glide.getPhotoCacheDir(context);
        // A missing cache directory counts as zero bytes, so the result reads as a zero size
        // instead of failing.
        long size = dir == null ? 0 : FileUtils.getLength(dir);
        return ConvertUtils.byte2FitMemorySize(size, 2);
    }

    public void clearImageAllCache(Context context) {
        // Glide requires clearMemory on the main thread and clearDiskCache off it, hence the split
        // between the caller's thread and the io task.
        Glide.get(context).clearMemory();
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Object>() {
            @Override
            public Object doInBackground() {
                Glide.get(context).clearDiskCache();
                return null;
            }

            // Nothing is reported back, so a getCacheSize call made right after clearing may still
            // see the old size.
            @Override
            public void onSuccess(Object result) {
            }
        });
    }
}
