/*
 * Boots the app from its manifest's launcher activity, then starts whichever activity that screen
 * requests first. It draws that screen's window into a bitmap saved as a PNG, and prints the
 * server port, the screen's class and its visible texts. Native graphics mode is needed so drawing
 * produces real pixels.
 */
package com.belroren.wuwei;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start command: the stand-in server, then the app from the manifest's launcher as
 * the phone would start it. Prints the first screen's texts and writes target/start-screen.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart extends AppCase {

    @Test
    public void start() throws Exception {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The launcher class is looked up by name, so this follows any change of launcher in the
        // manifest.
        start(Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class), launcher);
        // peek leaves the request queued, so next can still take and check it.
        Intent first = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        Activity screen = next(Class.forName(first.getComponent().getClassName()).asSubclass(Activity.class));
        View root = screen.getWindow().getDecorView();
        // The decor view already has a size because start made the activity visible; a zero width
        // or height would make createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // A relative path, resolved against the working directory; the target folder must already
        // exist for the stream to open.
        File png = new File("target/start-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("stand-in server: http://127.0.0.1:" + server.port());
        System.out.println("first screen: " + screen.getClass().getSimpleName() + " " + texts(root));
        System.out.println("screenshot: " + png.getAbsolutePath());
    }
}
