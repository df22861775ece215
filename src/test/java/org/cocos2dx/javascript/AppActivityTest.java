/*
 * Robolectric tests that drive AppActivity through its lifecycle and through the static bridge
 * methods the game script calls. Outcomes are read from side channels rather than return values:
 * Android log lines per tag, the package queue Adjust writes to app files while offline, the
 * requests a local HTTP server receives, and the intents, dialogs and toasts Robolectric records.
 * The server, its request list and its status are static and outlive each test, so setUp clears
 * them. The IronSource stub's failure flags are static too, and setUp resets them. setUp must run
 * before any activity is built, so https traffic is rerouted and Adjust is reset first.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.adjust.sdk.ActivityKind;
import com.adjust.sdk.ActivityPackage;
import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustTestOptions;
import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.firebase.iid.FirebaseInstanceId;
import com.ironsource.mediationsdk.IronSource;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowViewConfiguration;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

    /** The requests that reached the local server, as /host/path?query. */
    private static final List<String> requests = Collections.synchronizedList(new ArrayList<>());
    /** The status the local server answers with. */
    private static volatile int status = 200;
    /**
     * Made once per JVM, because URL.setURLStreamHandlerFactory may be set only once per JVM and
     * throws an Error on a second call.
     */
    private static HttpServer server;

    private Application app;

    /** Sends every https request of this JVM to a server on 127.0.0.1, so that no test leaves the machine. */
    private static synchronized void routeHttpsHere() throws IOException {
        // Later tests reuse the first server and factory; installing the factory again would
        // throw.
        if (server != null) {
            return;
        }
        // Port 0 lets the system pick a free port, which is read back below to build the rewrite
        // target.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Every path lands here. The handler records path and query and answers with the current
        // status and a two-byte body of {}.
        server.createContext("/", exchange -> {
            requests.add(exchange.getRequestURI().toString());
            byte[] body = "{}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(status, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        String local = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        // Returning null for every protocol but https keeps the default handlers, including the
        // http one the rewritten URL needs; otherwise opening it would come back through this
        // factory.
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
        // Requests and status persist from the previous test, since both are static.
        requests.clear();
        status = 200;
        // Sends log lines to standard output as well, so a failing test shows what the activity
        // logged.
        ShadowLog.stream = System.out;
        app = RuntimeEnvironment.getApplication();
        // An install grants INTERNET, which Adjust needs to start.
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET);
        // Adjust is one instance a JVM: start it anew on this test's files.
        AdjustTestOptions adjust = new AdjustTestOptions();
        adjust.teardown = true;
        // Adjust's files go under this app's files directory, which is where adjustQueue reads
        // them.
        adjust.context = app;
        Adjust.setTestOptions(adjust);
        // Offline, Adjust keeps what it tracks in its queue file for the tests to read.
        Adjust.setOfflineMode(true);
        // These static stub flags would otherwise carry one test's forced failures into the next.
        IronSource.failLoads = false;
        IronSource.failShows = false;
    }

    private ActivityController<AppActivity> controller() {
        // The activity is not created yet. setup() runs create, start, resume and the visible
        // steps, and a test may adjust the shadow first, as startOutsideTheTaskRootSkipsTheSetup
        // does.
        return Robolectric.buildActivity(AppActivity.class);
    }

    /**
     * Only the message text, in the order it was logged, so tests can compare whole lists or count
     * duplicates.
     */
    private static List<String> logged(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    private static List<String> script() {
        // Tests read these lines as the scripts handed to the game, in the order they were sent.
        return logged(Cocos2dxJavascriptJavaBridge.TAG);
    }

    /**
     * Polls for up to ten seconds. The failure message includes the requests seen so far, which
     * shows how far a network path got.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out; requests: " + requests, System.currentTimeMillis() < deadline);
            // Runs callbacks posted to the main thread, which the background threads of the
            // activity and of Adjust may be waiting on.
            shadowOf(Looper.getMainLooper()).idle();
            // Gives background threads time to run between polls.
            Thread.sleep(20);
        }
    }

    /** The packages that Adjust has queued in this test's files. */
    @SuppressWarnings("unchecked")
    private List<ActivityPackage> adjustQueue() {
        // A missing or unreadable file gives an empty list rather than failing, so a caller
        // polling with await simply tries again.
        File queue = new File(app.getFilesDir(), "AdjustIoPackageQueue");
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(queue))) {
            return (List<ActivityPackage>) in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            return new ArrayList<>();
        }
    }

    /** Waits until the events that Adjust has queued have these tokens. */
    private void assertAdjustEvents(String... tokens) throws InterruptedException {
        // Kept outside the lambda, so the last snapshot is still there after a timeout.
        List<String> queued = new ArrayList<>();
        try {
            await(() -> {
                queued.clear();
                for (ActivityPackage event : adjustQueue()) {
                    // Only EVENT packages count; session and other packages in the same queue are
                    // skipped.
                    if (event.getActivityKind() == ActivityKind.EVENT) {
                        queued.add(event.getParameters().get("event_token"));
                    }
                }
                return queued.equals(Arrays.asList(tokens));
            });
        } catch (AssertionError timedOut) {
            // After a timeout, the exact list comparison reports expected against the last queued
            // tokens instead of a bare timeout. Order and count both matter: a queue of elggnt,
            // elggnt fails an expectation of elggnt alone.
            assertEquals(Arrays.asList(tokens), queued);
        }
    }

    @Test
    public void startSetsUpTheGame() throws Exception {
        AppActivity activity = controller().setup().get();

        // The flag is checked on the window's attributes, so this passes only if the activity set
        // it on the window itself.
        assertTrue((activity.getWindow().getAttributes().flags
                & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        NotificationChannel channel = app.getSystemService(NotificationManager.class)
                .getNotificationChannel("game_notice");
        assertEquals(NotificationManager.IMPORTANCE_LOW, channel.getImportance());
        assertEquals("Game notices", channel.getName());
        assertTrue(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0)
                instanceof Cocos2dxGLSurfaceView);
        // Exactly one line: a second initialisation during setup would fail this.
        assertEquals(1, logged("AppLovinSdk").size());
        assertTrue(IronSource.isRewardedVideoAvailable());
        assertTrue(IronSource.isInterstitialReady());
        assertTrue(logged(AppEventsLogger.TAG).contains("V1_debug_Interstitial_loaded"));
        // Setup alone queues exactly this one event; any other event tracked at start would fail
        // the list comparison.
        assertAdjustEvents("elggnt");
    }

    @Test
    public void startOutsideTheTaskRootSkipsTheSetup() {
        ActivityController<AppActivity> controller = controller();
        // Must be set before setup, because the task-root check happens while the activity is
        // created.
        shadowOf(controller.get()).setIsTaskRoot(false);
        controller.setup();

        assertNull(app.getSystemService(NotificationManager.class).getNotificationChannel("game_notice"));
        assertTrue(logged("AppLovinSdk").isEmpty());
        assertFalse(logged("AppActivity").contains("=========gen installCheckFile========"));
        // The static bridge still reaches this activity.
        AppActivity.vibrate();
        // The duration comes from the vibrator shadow, which records the last requested vibration.
        assertEquals(150, shadowOf(app.getSystemService(Vibrator.class)).getMilliseconds());
    }

    /**
     * Without this package, the AdvertisingIdClient stub throws, so the install report has no id;
     * installReportWithoutAnIdSendsNothing relies on that absence.
     */
    private void installPlayServices() {
        PackageInfo playServices = new PackageInfo();
        playServices.packageName = AdvertisingIdClient.PLAY_SERVICES_PACKAGE;
        shadowOf(app.getPackageManager()).installPackage(playServices);
    }

    @Test
    public void installReportWritesTheMarkerOnSuccessAndIsSentOnce() throws Exception {
        installPlayServices();
        controller().setup();
        File marker = new File(app.getFilesDir(), "installed.txt");
        // The marker is written off the main thread after the server answers 200, so the test
        // polls for it.
        await(marker::exists);
        String id = AdvertisingIdClient.getAdvertisingIdInfo(app).getId();
        // The stub keeps the id in app preferences, so this second read matches the id that was
        // sent. The list must hold exactly one request.
        assertEquals(Arrays.asList("/install.studio.example/install?app=mergegun_zombie&gps_adid=" + id), requests);

        // A second start in the same app files finds the marker, so the check-file log line still
        // appears once in total.
        controller().setup();
        assertEquals(1, Collections.frequency(logged("AppActivity"), "=========gen installCheckFile========"));
    }

    @Test
    public void installReportErrorLeavesNoMarker() throws Exception {
        installPlayServices();
        // The server's error answer should be logged under Error.Response, and no marker should be
        // written.
        status = 500;
        controller().setup();
        await(() -> !logged("Error.Response").isEmpty());
        // Exactly one request: an error answer does not retry within this wait.
        assertEquals(1, requests.size());
        assertFalse(new File(app.getFilesDir(), "installed.txt").exists());
    }

    @Test
    public void installReportWithoutAnIdSendsNothing() throws Exception {
        controller().setup();
        // With no Play services package the id is null, and the activity logs it as null.
        await(() -> logged("AppActivity").contains("==========google advertId:null"));
        assertTrue(logged("AppActivity").stream().noneMatch(m -> m.contains("google install adid")));
    }

    @Test
    public void startLogsTheInstanceToken() {
        controller().setup();
        String token = FirebaseInstanceId.getInstance().getInstanceId().getResult().getToken();
        assertTrue(logged("AppActivity").contains("InstanceID Token: " + token));
    }

    private void setNetwork(int... transports) {
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        // Starts from no networks, so calling setNetwork with no arguments leaves the device
        // offline.
        shadowOf(connectivity).clearAllNetworks();
        if (transports.length > 0) {
            Network network = ShadowNetwork.newInstance(1);
            // The NetworkInfo claims a connected wifi network in every case, so when a test gets a
            // different answer, such as the bluetooth case in
            // networkNeedsThePermissionAndATransport, it comes from the transports alone.
            shadowOf(connectivity).addNetwork(network, ShadowNetworkInfo.newInstance(
                    NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
                    NetworkInfo.State.CONNECTED));
            NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
            for (int transport : transports) {
                shadowOf(capabilities).addTransportType(transport);
            }
            shadowOf(connectivity).setNetworkCapabilities(network, capabilities);
        }
    }

    @Test
    public void rewardedVideoShowsAndReportsToTheScript() throws Exception {
        controller().setup();
        // Without a network the show would be refused with mopubNoNetwork, as the next test shows.
        setNetwork(NetworkCapabilities.TRANSPORT_WIFI);
        assertTrue(AppActivity.checkMopubRewardVideo());
        AppActivity.showMopubRewardVideo();

        // The stub calls every listener method before showRewardedVideo returns, so the complete
        // script sequence is already logged when this runs.
        assertEquals(Arrays.asList(
                "var global = __require('global'); global.audioManager.setPauseMusic();",
                "var mopub = __require('mopub'); mopub.prototype.showMopubRewardVideoStart();",
                "var global = __require('global'); global.audioManager.setPauseMusic();",
                "var mopub = __require('mopub'); mopub.prototype.showMopubRewardVideoCompleted();",
                "var global = __require('global'); global.audioManager.setResumeMusic();",
                "var mopub = __require('mopub'); mopub.prototype.mopubRewardedVideoClosed();"), script());
        assertEquals(1, Collections.frequency(logged(AppEventsLogger.TAG), "V1_debug_all_ad_impression"));
        // elggnt comes from setup; the other two are added by this show.
        assertAdjustEvents("elggnt", "gk5085", "sjs11n");
    }

    @Test
    public void rewardedVideoTellsTheScriptWhyItDidNotShow() {
        controller().setup();
        // No network at all: the show stops before IronSource is asked, with one script and no
        // other.
        setNetwork();
        AppActivity.showMopubRewardVideo();
        assertEquals(Arrays.asList("var mopub = __require('mopub'); mopub.prototype.mopubNoNetwork();"), script());

        setNetwork(NetworkCapabilities.TRANSPORT_CELLULAR);
        // failLoads makes the stub report no rewarded video available.
        IronSource.failLoads = true;
        assertFalse(AppActivity.checkMopubRewardVideo());
        AppActivity.showMopubRewardVideo();
        assertEquals("var mopub = __require('mopub'); mopub.prototype.mopubNoVideo();", script().get(1));

        IronSource.failLoads = false;
        // failShows makes the stub report a show failure; the script then receives an error
        // argument, so only the prefix is compared.
        IronSource.failShows = true;
        AppActivity.showMopubRewardVideo();
        assertTrue(script().get(2).startsWith("var mopub = __require('mopub'); mopub.prototype.mopubRewardedVideoPlaybackError("));
        // Each of the three attempts added exactly one script, which is why indexes 1 and 2 above
        // address the second and third attempts.
        assertEquals(3, script().size());
    }

    @Test
    public void interstitialShowsOnceAndLoadsTheNext() throws Exception {
        controller().setup();
        AppActivity.showInterstitial();

        // The stub reports opened, shown and closed back to back, so all four scripts are logged
        // before showInterstitial returns.
        assertEquals(Arrays.asList(
                "var global = __require('global'); global.audioManager.setPauseMusic();",
                "var mopub = __require('mopub'); mopub.prototype.showInterstitialSucc();",
                "var global = __require('global'); global.audioManager.setPauseMusic();",
                "var global = __require('global'); global.audioManager.setResumeMusic();"), script());
        assertEquals(Arrays.asList("V1_debug_Interstitial_loaded", "V1_debug_Interstitial_show",
                "V1_debug_all_ad_impression", "V1_debug_Interstitial_loaded"), logged(AppEventsLogger.TAG));
        // After closing, the activity loaded the next interstitial at once, which is also where
        // the second V1_debug_Interstitial_loaded comes from.
        assertTrue(IronSource.isInterstitialReady());
        assertAdjustEvents("elggnt", "op2yvn", "gk5085", "elggnt");
    }

    @Test
    public void interstitialLoadsRetryUntilTwentyFailInARow() {
        // Set before setup, so the load started during setup fails from its first try.
        IronSource.failLoads = true;
        controller().setup();
        // Worked count: the first load and nineteen retries give 20 calls, and then the activity
        // stops.
        assertEquals(20, Collections.frequency(logged("IronSource"), "loadInterstitial"));
        assertFalse(IronSource.isInterstitialReady());

        AppActivity.showInterstitial();
        // Asking to show starts a fresh run of 20 failing loads, so the total goes from 20 to 40;
        // the count of failures in a row starts again with it.
        assertEquals(40, Collections.frequency(logged("IronSource"), "loadInterstitial"));
        // No show and no load success was logged, only the not-ready event.
        assertEquals(Arrays.asList("V1_debug_No_Interstitial_Ready"), logged(AppEventsLogger.TAG));

        IronSource.failLoads = false;
        AppActivity.loadInterstitial();
        assertTrue(IronSource.isInterstitialReady());
        // Index 1 follows the not-ready entry at index 0: one call succeeds as soon as loads no
        // longer fail.
        assertEquals("V1_debug_Interstitial_loaded", logged(AppEventsLogger.TAG).get(1));
    }

    @Test
    public void analyticsLogsEveryNameAndSendsTheMappedOnesToAdjust() throws Exception {
        controller().setup();
        // Every name is logged with the V1_ prefix, but this one adds no Adjust event, as the
        // expected token list below shows.
        AppActivity.facebookLogEvent("Not_in_the_table");
        AppActivity.facebookLogEvent("Gift_click");
        AppActivity.facebookLogEvent("ad_revenue_track_flag_50");

        assertEquals(Arrays.asList("V1_debug_Interstitial_loaded", "V1_Not_in_the_table", "V1_Gift_click",
                "V1_ad_revenue_track_flag_50"), logged(AppEventsLogger.TAG));
        assertAdjustEvents("elggnt", "n2vgml", "tadvyw");
        List<ActivityPackage> queue = adjustQueue();
        // The revenue event is the last package queued. The test expects a name ending in _50 to
        // be tracked as 0.50000 USD.
        Map<String, String> revenue = queue.get(queue.size() - 1).getParameters();
        assertEquals("0.50000", revenue.get("revenue"));
        assertEquals("USD", revenue.get("currency"));
    }

    @Test
    public void purchaseAndSubscriptionAnswerUnpaid() {
        controller().setup();
        // Both calls answer false, so no purchase or subscription is treated as paid.
        assertFalse(AppActivity.doPay(AppActivity.SKU_ID));
        assertFalse(AppActivity.checkSubscribe());
    }

    @Test
    public void storePageOpensInItsOwnTask() {
        controller().setup();
        ShadowApplication shadowApp = shadowOf(app);
        // The store page opens in a new task, since the call comes from the script bridge.
        AppActivity.goAppShop("com.example.game", "com.android.vending");
        Intent store = shadowApp.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.example.game", store.getDataString());
        assertEquals("com.android.vending", store.getPackage());
        assertTrue((store.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        // An empty store package leaves the intent without a package, so any app that handles
        // market links may open it.
        AppActivity.goAppShop("com.example.game", "");
        assertNull(shadowApp.getNextStartedActivity().getPackage());

        // An empty app id starts nothing at all.
        AppActivity.goAppShop("", "com.android.vending");
        assertNull(shadowApp.getNextStartedActivity());

        // No app can open it: the game goes on.
        shadowApp.checkActivities(true);
        // With checkActivities on, Robolectric throws ActivityNotFoundException when nothing
        // resolves the intent, so this passes only if goAppShop catches that exception.
        AppActivity.goAppShop("com.example.game", "com.android.vending");
    }

    @Test
    public void policyAndTermsOpenTheirPages() {
        controller().setup();
        ShadowApplication shadowApp = shadowOf(app);
        AppActivity.goPolicy();
        assertEquals("https://www.studio.example/Policy.html", shadowApp.getNextStartedActivity().getDataString());
        AppActivity.goTerms();
        Intent terms = shadowApp.getNextStartedActivity();
        assertEquals("https://www.studio.example/Service.html", terms.getDataString());
        assertTrue((terms.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void errorReportSendsTheEncodedMessageAndSkipsAnEmptyOne() throws Exception {
        controller().setup();
        // Setup may already have sent requests; clearing here leaves only what collectErr sends.
        requests.clear();
        // An empty message should send no request.
        AppActivity.collectErr("");
        AppActivity.collectErr("TypeError: a & b = c");
        await(() -> !requests.isEmpty());
        // Gives a second, unwanted request time to arrive before the exact comparison below.
        Thread.sleep(200);
        // Worked encoding: ':' becomes %3A, ' ' becomes %20 (not +), '&' becomes %26 and '='
        // becomes %3D, so a message cannot break out of the err parameter.
        assertEquals(Arrays.asList("/errors.studio.example?game=mergegun&err=TypeError%3A%20a%20%26%20b%20%3D%20c"),
                requests);
    }

    @Test
    public void exitAsksFirstAndCancelKeepsTheGame() {
        AppActivity activity = controller().setup().get();

        // Back is sent as a down event followed by an up event, as a device would send it, yet
        // only one dialog may result.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        // One press asks once.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Exit game?", shadowOf(dialog).getMessage().toString());
        // Clicking posts work to the main looper, so the looper is idled before the toast is
        // checked.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("CANCEL", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        // Clears the recorded dialogs, so the next read proves that a new dialog was shown.
        ShadowAlertDialog.reset();
        // finish() is also turned into the exit question.
        activity.finish();
        assertEquals("Exit game?", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

        ShadowAlertDialog.reset();
        // A direct onBackPressed call also asks, rather than leaving.
        activity.onBackPressed();
        assertEquals("Exit game?", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void networkNeedsThePermissionAndATransport() {
        AppActivity activity = controller().setup().get();
        setNetwork(NetworkCapabilities.TRANSPORT_WIFI);
        // Wifi together with the installed package's permissions gives true.
        assertTrue(activity.isNetAvailable(app));

        // Bluetooth does not count as a usable transport.
        setNetwork(NetworkCapabilities.TRANSPORT_BLUETOOTH);
        assertFalse(activity.isNetAvailable(app));

        setNetwork(NetworkCapabilities.TRANSPORT_WIFI);
        // Declaring INTERNET alone makes the check false, so isNetAvailable needs another declared
        // permission as well.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .requestedPermissions = new String[] {Manifest.permission.INTERNET};
        assertFalse(activity.isNetAvailable(app));
    }

    @Test
    public void navigationBarOnlyWithoutAMenuKey() {
        AppActivity activity = controller().setup().get();
        // A permanent menu key means no navigation bar; the value comes from the shadow
        // ViewConfiguration.
        ShadowViewConfiguration.setHasPermanentMenuKey(true);
        assertFalse(AppActivity.checkDeviceHasNavigationBar(activity));
        ShadowViewConfiguration.setHasPermanentMenuKey(false);
        assertTrue(AppActivity.checkDeviceHasNavigationBar(activity));
    }

    @Test
    public void lifecycleReachesAdjustAndTheAdsSdk() throws Exception {
        ActivityController<AppActivity> controller = controller().setup();
        // Adjust queues a SESSION package only after onResume has reached it, so the test waits
        // for that before pausing.
        await(() -> adjustQueue().stream().anyMatch(p -> p.getActivityKind() == ActivityKind.SESSION));
        controller.pause();
        // Only the lifecycle lines are kept: exactly one resume and then one pause reached the ads
        // SDK, in that order.
        assertEquals(Arrays.asList("onResume org.cocos2dx.javascript.AppActivity",
                "onPause org.cocos2dx.javascript.AppActivity"),
                logged("IronSource").stream().filter(m -> m.startsWith("on")).collect(Collectors.toList()));
    }
}
