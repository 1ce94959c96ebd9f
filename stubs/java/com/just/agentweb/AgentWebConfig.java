/*
 * Stand-in for AgentWeb (com.just.agentweb.AgentWebConfig): clearDiskCache deletes the WebView's
 * on-disk cache of the app (its cache directories and cache databases).
 */
package com.just.agentweb;

import android.content.Context;

import java.io.File;

public final class AgentWebConfig {

    private AgentWebConfig() {
    }

    public static void clearDiskCache(Context context) {
        if (context == null) {
            return;
        }
        File cacheDir = context.getCacheDir();
        deleteRecursively(new File(cacheDir, "org.chromium.android_webview"));
        deleteRecursively(new File(cacheDir, "WebView"));
        deleteRecursively(new File(context.getDir("webview", Context.MODE_PRIVATE), "Cache"));
        context.deleteDatabase("webview.db");
        context.deleteDatabase("webviewCache.db");
    }

    private static void deleteRecursively(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursively(child);
            }
        }
        file.delete();
    }
}
