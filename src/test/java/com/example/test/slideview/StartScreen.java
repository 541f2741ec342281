/*
 * Draws GalleryActivity's first screen to a PNG. After setup and an idle of the main looper, the
 * whole window's decor view is drawn into a bitmap of its own size. NATIVE graphics mode makes
 * that drawing produce real pixels.
 */
package com.example.test.slideview;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The app's start under Robolectric, as a person's first start (no permission granted yet), with a
 * picture of the screen in target/start-screen.png. Not in the default test run:
 * mvn test -Dtest=StartScreen
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartScreen {

    @Test
    public void start() throws Exception {
        View screen = Robolectric.setupActivity(GalleryActivity.class).getWindow().getDecorView();
        shadowOf(Looper.getMainLooper()).idle();
        // createBitmap throws if the window was never given a size, since width and height must be
        // above 0.
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        // The target folder must already exist, or FileOutputStream throws.
        try (FileOutputStream out = new FileOutputStream("target/start-screen.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
