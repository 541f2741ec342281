/*
 * Drives the offline screens under Robolectric. It covers MainActivity's tabs and the first page
 * for each label, a tap on a Love cell and the viewer extras it sends, and the offline viewer's
 * single page. It also covers the More page's store chooser and the viewer's share, download and
 * close buttons. MainlinkactivityTest reuses openMain, tap and openViewer.
 */
package com.example.test.slideview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import emoicons.com.slides.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class OfflineScreensTest {

    static MainActivity openMain(String label) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("stringvalue", label);
        // setup runs the activity up to resumed. Idling the main looper then runs work it posted,
        // such as fragment commits and layout, so pages and cells exist before the checks.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** A finger down and up on the view, as a person's tap reaches its parent list. */
    public static void tap(RecyclerView list, View cell) {
        long now = SystemClock.uptimeMillis();
        // getLeft and getTop are relative to the list, so x and y give the cell's centre in the
        // coordinates the list's own touch events use.
        float x = cell.getLeft() + cell.getWidth() / 2f;
        float y = cell.getTop() + cell.getHeight() / 2f;
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // The up comes 50 ms after the down at the same spot, a quick tap rather than a drag or a
        // long press.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    public static ImageViewPager openViewer(Intent extras) {
        // putExtras copies every extra from the given intent, so callers build their extras on a
        // bare Intent.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImageViewPager.class).putExtras(extras);
        return Robolectric.buildActivity(ImageViewPager.class, intent).setup().get();
    }

    @Test
    public void offlinedpOpensOnLoveAndEnglishOnQuotes() {
        ViewPager love = openMain("offlinedp").findViewById(R.id.viewpager);
        assertEquals(3, love.getAdapter().getCount());
        assertEquals("Love", love.getAdapter().getPageTitle(love.getCurrentItem()));
        // Index 2 is the More tab, which moreButtonOpensAChooserForItsListing uses.
        assertEquals("More", love.getAdapter().getPageTitle(2));
        ViewPager quotes = openMain("English").findViewById(R.id.viewpager);
        assertEquals("Quotes", quotes.getAdapter().getPageTitle(quotes.getCurrentItem()));
    }

    @Test
    public void tapOnALoveCellOpensTheViewerAtThatPosition() {
        MainActivity activity = openMain("offlinedp");
        RecyclerView grid = activity.findViewById(R.id.recycler_view);
        assertEquals(15, grid.getAdapter().getItemCount());
        // findViewByPosition needs the cell laid out, which openMain's idle provides. Position 4
        // must then arrive as id 4.
        tap(grid, grid.getLayoutManager().findViewByPosition(4));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImageViewPager.class.getName(), started.getComponent().getClassName());
        assertEquals("dp", started.getStringExtra("stickername"));
        assertEquals("offlinestickers", started.getStringExtra("page"));
        assertEquals(4, started.getIntExtra("id", -1));
        assertEquals(15, started.getIntExtra("count", -1));
    }

    @Test
    public void offlineViewerShowsTheNamedDrawable() {
        ImageViewPager viewer = openViewer(new Intent().putExtra("page", "offlinestickers")
                .putExtra("stickername", "dp").putExtra("id", 5).putExtra("count", 15));
        ViewPager pager = viewer.findViewById(R.id.pager);
        // The offline viewer shows only the picture for id, so there is one page. id 5 with
        // stickername dp gives drawable dp5.
        assertEquals(1, pager.getAdapter().getCount());
        ImageView page = (ImageView) pager.getChildAt(0);
        assertEquals(R.drawable.dp5, shadowOf(page.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void moreButtonOpensAChooserForItsListing() throws InterruptedException {
        MainActivity activity = openMain("offlinedp");
        ((ViewPager) activity.findViewById(R.id.viewpager)).setCurrentItem(2);
        // Idled so the More page is built and Button3 exists before the click.
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.Button3).performClick();
        Intent chooser = null;
        // Polls up to 100 times at 20 ms, about 2 s, so a start made after performClick returns is
        // still caught. If none comes, chooser stays null and the next line fails.
        for (int i = 0; i < 100 && chooser == null; i++) {
            Thread.sleep(20);
            chooser = shadowOf(activity).getNextStartedActivity();
        }
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Select", chooser.getStringExtra(Intent.EXTRA_TITLE));
        // The chooser wraps the intent it offers, and that intent's data must be the openapp3
        // link.
        Intent market = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Uri.parse(Constants.openapp3), market.getData());
    }

    @Test
    public void viewerButtonsCloseShareAndDownload() {
        // Made before the viewer opens, because the shared stream points at DCIM/Camera/image.jpg
        // inside it.
        new File(Environment.getExternalStorageDirectory(), "DCIM/Camera").mkdirs();
        ImageViewPager viewer = openViewer(new Intent().putExtra("page", "offlinestickers")
                .putExtra("stickername", "dp").putExtra("id", 0).putExtra("count", 15));

        viewer.findViewById(R.id.btnShare).performClick();
        Intent chooser = shadowOf(viewer).getNextStartedActivity();
        assertEquals("Share via", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Uri stream = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content://stickydevelopers.com.stickersforfb.provider/external/DCIM/Camera/image.jpg", stream.toString());

        viewer.findViewById(R.id.btndownload).performClick();
        // listFiles gives null when DP&Status is missing, which fails the test at the length
        // check.
        File[] saved = new File(Environment.getExternalStorageDirectory(), "DP&Status").listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().endsWith(".jpg") && saved[0].length() > 0);
        // Index 0, because the scan for the saved file must be the first broadcast the application
        // sent in this test.
        Intent scan = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        assertEquals(Uri.fromFile(saved[0]), scan.getData());

        viewer.findViewById(R.id.btnClose).performClick();
        assertTrue(viewer.isFinishing());
    }
}
