/*
 * Runs Mainlinkactivity against StickerHost, which serves files from stubs/host/www and acts as
 * the HTTP proxy, so the screen's real links reach local files. It checks that each label reads
 * its own JSON and that a tap opens the viewer with matching extras. It also checks that the
 * online viewer opens at the given id, and that an unreachable host gives a toast and leaves the
 * grid empty.
 */
package com.example.test.slideview.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.example.test.slideview.Constants;
import com.example.test.slideview.ImageViewPager;
import com.example.test.slideview.OfflineScreensTest;
import com.sun.net.httpserver.HttpServer;

import emoicons.com.slides.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;
import java.nio.file.Paths;

import stickerhost.StickerHost;

@RunWith(RobolectricTestRunner.class)
public class MainlinkactivityTest {

    private HttpServer host;

    @Before
    public void startHost() throws Exception {
        // Port 0 takes a free port. The folder is relative to the working directory, so these
        // tests run from the project folder.
        host = StickerHost.start(0, Paths.get("stubs/host/www"));
        // HttpURLConnection reads http.proxyHost and http.proxyPort, so plain http requests to any
        // host go to this server.
        useProxy(host.getAddress().getPort());
    }

    @After
    public void stopHost() {
        host.stop(0);
        // Cleared so a stopped server's proxy setting does not leak into later tests.
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }

    private static void useProxy(int port) {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
    }

    /** Opens the screen and lets its download finish, with the main looper idled meanwhile. */
    private static Mainlinkactivity open(String label) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Mainlinkactivity.class)
                .putExtra("stringvalue", label);
        Mainlinkactivity activity = Robolectric.buildActivity(Mainlinkactivity.class, intent).setup().get();
        // Up to 250 rounds of 20 ms, about 5 s. Each idle runs what the worker posted with
        // runOnUiThread, which dismisses the dialog on success and failure alike.
        for (int i = 0; i < 250 && ShadowDialog.getLatestDialog().isShowing(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        return activity;
    }

    private static void assertTapOpensViewer(String label, String picture, int count) throws InterruptedException {
        Mainlinkactivity activity = open(label);
        RecyclerView grid = activity.findViewById(R.id.recycler_view);
        assertEquals(count, grid.getAdapter().getItemCount());
        // Position 2 is the third cell, which must arrive as id 2.
        OfflineScreensTest.tap(grid, grid.getLayoutManager().findViewByPosition(2));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImageViewPager.class.getName(), started.getComponent().getClassName());
        assertEquals("online", started.getStringExtra("page"));
        assertEquals(picture, started.getStringExtra("picture"));
        assertEquals("png", started.getStringExtra("ext"));
        assertEquals(count, started.getIntExtra("count", -1));
        assertEquals(2, started.getIntExtra("id", -1));
    }

    @Test
    public void eachLabelReadsItsOwnLinksAndTapOpensTheViewer() throws InterruptedException {
        // The counts 4 and 3 and the ext png come from the JSON files the host serves.
        assertTapOpensViewer("onlinedp", Constants.LINK_DpCategory, 4);
        assertTapOpensViewer("Hindi", Constants.LINK_stickerCategory, 3);
    }

    @Test
    public void onlineViewerHasOnePagePerPictureAndOpensAtId() {
        ImageViewPager viewer = OfflineScreensTest.openViewer(new Intent().putExtra("page", "online")
                .putExtra("picture", Constants.LINK_stickerCategory).putExtra("ext", "png")
                .putExtra("count", 3).putExtra("id", 1));
        ViewPager pager = viewer.findViewById(R.id.pager);
        assertEquals(3, pager.getAdapter().getCount());
        // count 3 gives three pages, and id 1 sets the starting page.
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void unreachableHostToastsWithoutCrashing() throws Exception {
        // Binding and then closing a socket gives a port nothing listens on, so the connection is
        // refused and fetchImages takes its catch path.
        try (ServerSocket closed = new ServerSocket(0)) {
            useProxy(closed.getLocalPort());
        }
        Mainlinkactivity activity = open("onlinedp");
        assertNotNull(ShadowToast.getTextOfLatestToast());
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
    }
}
