/*
 * Tests the updater screen against a local HTTP server on the port taken from host_name. Online,
 * the screen sends device fields, opens the store page and finishes. Offline, it shows "Connection
 * fail!" and sends nothing. A reply that is not JSON leaves the screen open with nothing started.
 * UpdateServer records each request's parameters in hits, which the checks then read.
 */
package com.velveren.dictionary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetSocketAddress;
import java.util.Map;

import updateserver.UpdateServer;

@RunWith(RobolectricTestRunner.class)
public class UpdaterTest {
    /**
     * Parsing the port from host_name makes the local server listen where the screen sends its
     * request.
     */
    private final int port = Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.host_name)).getPort();

    private static String status(updater screen) {
        return ((TextView) screen.findViewById(R.id.txt_check)).getText().toString();
    }

    @Test
    public void onlineCheckReachesTheServerOpensTheStorePageAndCloses() throws Exception {
        UpdateServer server = new UpdateServer(port);
        try {
            updater screen = Robolectric.buildActivity(updater.class).setup().get();
            assertEquals("Update", screen.getSupportActionBar().getTitle().toString());
            // Waits up to 10 seconds, since the request and its reply arrive only after setup.
            assertEquals(Screens.STORE_PAGE, Screens.awaitStarted(screen, 10000).getDataString());
            assertEquals("Checking completed.", status(screen));
            assertTrue(screen.isFinishing());
            // The first request carries d = Build.DEVICE, d_id = Build.ID, v_code "3" and the
            // p_api string.
            Map<String, String> hit = server.hits.get(0);
            assertEquals(Build.DEVICE, hit.get("d"));
            assertEquals(Build.ID, hit.get("d_id"));
            assertEquals("3", hit.get("v_code"));
            assertEquals(screen.getString(R.string.p_api), hit.get("p_api"));
        } finally {
            server.stop();
        }
    }

    @Test
    public void offlineShowsConnectionFailAndSendsNothing() throws Exception {
        UpdateServer server = new UpdateServer(port);
        try {
            ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            // A null active network makes NetworkCheck.isConnect return false.
            shadowOf(cm).setActiveNetworkInfo(null);
            updater screen = Robolectric.buildActivity(updater.class).setup().get();
            assertEquals("Connection fail!", status(screen));
            // The 300 ms pause gives any request time to reach the server before the check that
            // none arrived.
            Thread.sleep(300);
            assertTrue(server.hits.isEmpty());
        } finally {
            server.stop();
        }
    }

    @Test
    public void replyThatIsNotJsonLeavesTheScreenOpen() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        int[] asked = {0};
        // Counts each request and answers 200 with a plain-text body.
        server.createContext("/", exchange -> {
            asked[0]++;
            byte[] body = "down for maintenance".getBytes();
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            updater screen = Robolectric.buildActivity(updater.class).setup().get();
            // Waits up to 250 × 20 ms = 5 s for the first request.
            for (int i = 0; i < 250 && asked[0] == 0; i++) {
                Thread.sleep(20);
            }
            // Then runs the looper for about half a second, so any posted handling of the reply
            // has run before the checks.
            for (int i = 0; i < 25; i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
            // Exactly one request arrives, so a bad reply is not retried.
            assertEquals(1, asked[0]);
            assertFalse(screen.isFinishing());
            assertEquals(null, shadowOf(screen).getNextStartedActivity());
        } finally {
            // stop(0) closes the server without waiting for open exchanges.
            server.stop(0);
        }
    }
}
