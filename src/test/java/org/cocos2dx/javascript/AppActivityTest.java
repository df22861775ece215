package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Looper;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustTestOptions;
import com.facebook.appevents.g_2;
import com.ironsource.c.aa;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

    /** The requests that reached the local server, as /host/path?query. */
    private static final List<String> requests = Collections.synchronizedList(new ArrayList<>());
    /** The status the local server answers with. */
    private static volatile int status = 200;
    private static HttpServer server;

    private Application app;

    /** Sends every https request of this JVM to a server on 127.0.0.1, so that no test leaves the machine. */
    private static synchronized void routeHttpsHere() throws IOException {
        if (server != null) {
            return;
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            requests.add(exchange.getRequestURI().toString());
            byte[] body = "{}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(status, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        String local = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        URL.setURLStreamHandlerFactory(protocol -> !"https".equals(protocol) ? null : new URLStreamHandler() {
            @Override
            protected URLConnection openConnection(URL url) throws IOException {
                return new URL(local + url.getHost() + url.getFile()).openConnection();
            }
        });
    }

    @Before
    public void setUp() throws IOException {
        routeHttpsHere();
        requests.clear();
        status = 200;
        ShadowLog.stream = System.out;
        app = RuntimeEnvironment.getApplication();
        // An install grants INTERNET, which Adjust needs to start.
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET);
        // Adjust is one instance a JVM: start it anew on this test's files.
        AdjustTestOptions adjust = new AdjustTestOptions();
        adjust.teardown = true;
        adjust.context = app;
        Adjust.setTestOptions(adjust);
        // Offline, Adjust keeps what it tracks in its queue file for the tests to read.
        Adjust.setOfflineMode(true);
        aa.failLoads = false;
        aa.failShows = false;
    }

    private ActivityController<AppActivity> controller() {
        return Robolectric.buildActivity(AppActivity.class);
    }

    private static List<String> logged(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    private static List<String> script() {
        return logged(Cocos2dxJavascriptJavaBridge.TAG);
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out; requests: " + requests, System.currentTimeMillis() < deadline);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** Whether Adjust has queued a package that holds this text, such as an event token. */
    private boolean adjustQueued(String text) {
        try {
            File queue = new File(app.getFilesDir(), "AdjustIoPackageQueue");
            return queue.exists() && new String(Files.readAllBytes(queue.toPath()),
                    StandardCharsets.ISO_8859_1).contains(text);
        } catch (java.io.IOException e) {
            return false;
        }
    }

    @Test
    public void startSetsUpTheGame() throws Exception {
        AppActivity activity = controller().setup().get();

        assertTrue((activity.getWindow().getAttributes().flags
                & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        NotificationChannel channel = app.getSystemService(NotificationManager.class)
                .getNotificationChannel("game_notice");
        assertEquals(NotificationManager.IMPORTANCE_LOW, channel.getImportance());
        assertEquals("Game notices", channel.getName());
        assertTrue(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0)
                instanceof Cocos2dxGLSurfaceView);
        assertEquals(1, logged("AppLovinSdk").size());
        assertTrue(aa.b());
        assertTrue(aa.e());
        assertTrue(logged(g_2.TAG).contains("V1_debug_Interstitial_loaded"));
        await(() -> adjustQueued("elggnt"));
    }
}
