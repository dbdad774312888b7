/*
 * Runs the launcher activity once and reports what it shows, asserting nothing except that the
 * guide header appears in time. Control passes from installing LocalServer to setting up the
 * activity, waiting for the header, dumping the whole window's visible texts depth first, and
 * drawing the decor view into a PNG file.
 */
package com.yapsapp.aos;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.drabetec.tiktak.activities.AuthenticationActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import standin.LocalServer;

/**
 * The start command (README): mvn -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 * Starts the launcher activity with the stand-ins running, prints the visible texts, writes target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @BeforeClass
    public static void standIns() {
        System.out.println("LocalServer: " + LocalServer.install());
    }

    @Test
    public void start() throws IOException {
        AuthenticationActivity activity = Robolectric.buildActivity(AuthenticationActivity.class).setup().get();
        Screens.idleUntil(() -> Screens.shown(activity.findViewById(R.id.header_tv)));

        View root = activity.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        Screens.visibleTexts(root, texts);
        System.out.println("Screen: " + activity.getClass().getSimpleName());
        for (String text : texts) {
            System.out.println("  " + text);
        }

        // The decor view must already have a size, because createBitmap throws on a zero width or
        // height.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        // Real pixels are drawn only because the class runs in NATIVE graphics mode.
        root.draw(new Canvas(bitmap));
        File png = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png.getPath());
    }
}
