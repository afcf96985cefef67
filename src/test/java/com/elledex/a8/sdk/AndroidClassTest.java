package com.elledex.a8.sdk;

import static com.elledex.a8.sdk.AndroidClass.CallMethod;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import com.dcproxy.openapi.SdkResults;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowStatFs;

@RunWith(RobolectricTestRunner.class)
public class AndroidClassTest {
    /**
     * The %s leaves role_level open, so a test can insert a number (3) or a quoted string ("high")
     * to check how Buy parses it.
     */
    private static final String ORDER = "{\"order_id\":\"A7\",\"product_id\":\"p1\",\"product_name\":\"Gems\","
            + "\"product_desc\":\"60 gems\",\"server_id\":\"s1\",\"server_name\":\"One\",\"role_id\":\"r1\","
            + "\"role_name\":\"Ann\",\"role_level\":%s,\"product_price\":6.0}";
    /**
     * Holds all six role fields; roleReportsNeedEveryField renames role_createtime to show that
     * one missing field makes a report return "false".
     */
    private static final String ROLE = "{\"role_id\":\"r1\",\"role_name\":\"Ann\",\"role_level\":3,"
            + "\"server_id\":\"s1\",\"server_name\":\"One\",\"role_createtime\":\"1700000000\"}";

    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void launch() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    /** What reached the game since the test began. */
    private static List<String> sent() {
        List<String> messages = new ArrayList<>();
        // The entries come back in the order they were logged; last() depends on that order.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("OnMessage")) {
            messages.add(item.msg);
        }
        return messages;
    }

    private static String last() {
        List<String> messages = sent();
        // With no message yet, this calls get(-1) and throws, so callers expect at least one
        // message to have been sent.
        return messages.get(messages.size() - 1);
    }

    @Test
    public void initCompletesAndRetriesAfterFailure() throws Exception {
        assertEquals("true", CallMethod("InitComplete", ""));
        SdkResults.send(1, "{\"game_id\":\"70\",\"partner_id\":\"80\"}");
        assertEquals("70", CallMethod("GetGameId", ""));
        assertEquals("80", CallMethod("GetPartnerId", ""));
        SdkResults.send(2, "{}");
        assertEquals("1", CallMethod("GetGameId", ""));
        assertEquals("2", CallMethod("GetPartnerId", ""));
    }

    @Test
    public void loginSendsRequestToGameAndFailureSendsLoginFailed() throws Exception {
        CallMethod("SetSdk", "jysl");
        assertEquals("true", CallMethod("Login", ""));
        String message = last();
        assertTrue(message, message.startsWith("request|login|"));
        JSONObject login = new JSONObject(message.substring("request|login|".length()));
        assertTrue(login.getString("sess").length() > 0);
        assertEquals("guest", login.getString("uid"));
        assertEquals("jysl", login.getString("sdk"));
        assertEquals(CallMethod("GetPartnerId", ""), login.getString("partnerid"));
        assertEquals("com.elledex.a8", login.getString("packagename"));
        assertEquals(1, login.getInt("device"));
        assertEquals(CallMethod("DeviceGUID", ""), login.getString("imei"));

        // Code 4 reaches the game as the bare word "loginfailed".
        SdkResults.send(4, "{}");
        assertEquals("loginfailed", last());
    }

    @Test
    public void onlyLogoutFromSdkSideAsksGameToLogInAgain() throws Exception {
        assertEquals("true", CallMethod("Logout", ""));
        assertTrue(sent().isEmpty());
        SdkResults.send(7, "{}");
        assertEquals(List.of("relogin"), sent());

        SdkResults.unanswered(() -> CallMethod("Logout", ""));
        // The first 7 was swallowed, so the game's logout is still pending. Code 8 must end it,
        // because the 7 that follows produces a second "relogin".
        SdkResults.send(8, "{}");
        SdkResults.send(7, "{}");
        assertEquals(List.of("relogin", "relogin"), sent());
    }

    @Test
    public void buyReachesPayAndEachResultReachesGame() throws Exception {
        assertEquals("true", CallMethod("Buy", String.format(ORDER, "3")));
        assertEquals(List.of("payfailed"), sent());
        String paid = "{\"state\":1,\"order\":\"A7\"}";
        SdkResults.send(9, paid);
        // The expected text is built from a parsed JSONObject rather than the literal string, so
        // the check ignores spacing in the JSON.
        assertEquals("paysuccess|" + new JSONObject(paid), last());
        SdkResults.send(10, "{}");
        assertEquals("paywait", last());
        SdkResults.send(13, "{}");
        assertEquals("paycancel", last());
    }

    @Test
    public void badOrderReturnsFalseAndReachesNoPay() {
        // A missing field and a role_level of "high", which getInt cannot read, both return
        // "false". The empty log shows neither reached pay, since pay would have logged
        // "payfailed".
        assertEquals("false", CallMethod("Buy", "{\"order_id\":\"A7\"}"));
        assertEquals("false", CallMethod("Buy", String.format(ORDER, "\"high\"")));
        assertTrue(sent().isEmpty());
    }

    @Test
    public void roleReportsNeedEveryField() {
        assertEquals("true", CallMethod("CreateRole", ROLE));
        assertEquals("true", CallMethod("EnterGame", ROLE));
        assertEquals("true", CallMethod("LevelUpdate", ROLE));
        assertEquals("false", CallMethod("LevelUpdate", ROLE.replace("\"role_createtime\"", "\"time\"")));
    }

    @Test
    public void onlyVerifiedIdCheckReachesGame() throws Exception {
        assertEquals("true", CallMethod("showIDCardDialog", ""));
        SdkResults.send(17, "{\"id_checks\":1,\"bind_time\":0}");
        assertTrue(sent().isEmpty());
        SdkResults.send(17, "{\"id_checks\":1,\"bind_time\":1700000000}");
        assertEquals(List.of("GetCheckIdCard|{\"id_status\":1,\"bind_time\":1700000000}"), sent());
    }

    @Test
    public void exitFromSdkReachesGame() throws Exception {
        // Code 12 arrives without any call from the game, and the game gets "exitgame".
        SdkResults.send(12, "{}");
        assertEquals("exitgame", last());
        assertEquals("true", CallMethod("ExitSDK", ""));
    }

    @Test
    public void configComesFromGameCfgAsset() {
        assertEquals("101", CallMethod("GetChannelID", ""));
        assertEquals("8", CallMethod("GetPlatformID", ""));
        assertEquals("101", CallMethod("GetCfgValue", "channelId"));
        // A key absent from the config gives null, while a missing asset file gives an empty
        // string.
        assertNull(CallMethod("GetCfgValue", "serverUrl"));
        assertEquals("", CallMethod("GetFileFromAsset", "no_such_file"));
    }

    @Test
    public void deviceFacts() {
        assertEquals(Build.BRAND + "_" + Build.MODEL, CallMethod("GetDeviceModel", ""));
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        // 1610612736 is 1536 × 1048576. The extra byte shows the megabyte figure is truncated,
        // since 1610612737 / 1048576 is a little over 1536.
        memory.availMem = 1610612736L + 1;
        shadowOf((ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);
        assertEquals("1536", CallMethod("AvailMemory", ""));
        // The arguments are 2000 total, 1000 free and 900 available blocks. The expected 4096 ×
        // 900 shows the result is available blocks times ShadowStatFs's 4096-byte block size, not
        // free blocks.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 2000, 1000, 900);
        assertEquals(String.valueOf(4096L * 900), CallMethod("GetDeviceFreeSpace", ""));
        assertTrue(CallMethod("DataPath", "").endsWith("/"));
        assertEquals("1.2.0", CallMethod("GetAppVersion", ""));
        assertEquals(CallMethod("DeviceGUID", ""), CallMethod("GetIMEI", ""));
        assertEquals("com.elledex.a8", CallMethod("PackageName", ""));
    }

    @Test
    public void networkTypeIsWifiMobileOrNone() {
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Wi-Fi maps to "1", mobile to "2", and no active network at all to "0".
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        assertEquals("1", CallMethod("GetNetWorkType", ""));
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
        assertEquals("2", CallMethod("GetNetWorkType", ""));
        shadowOf(cm).setActiveNetworkInfo(null);
        assertEquals("0", CallMethod("GetNetWorkType", ""));
    }

    @Test
    public void batteryBroadcastReachesRegisteredReceiver() {
        activity.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 45).putExtra("scale", 100));
        // Robolectric posts broadcasts to the main looper, so it must idle before the receiver
        // sees level 45 of scale 100, which reads back as "0.45".
        shadowOf(activity.getMainLooper()).idle();
        assertEquals("0.45", CallMethod("GetBattery", ""));
    }

    @Test
    public void clipboardGivesCopiedTextBack() {
        assertEquals("true", CallMethod("ClipBoardCopy", "invite-42"));
        assertEquals("invite-42", CallMethod("ClipBoardPaste", ""));
        ((ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE))
                .setPrimaryClip(ClipData.newRawUri(null, Uri.parse("content://media/external/images/1")));
        // A clip that holds only a URI gives an empty string, not null.
        assertEquals("", CallMethod("ClipBoardPaste", ""));
    }

    @Test
    public void brightnessKeepsItsBounds() {
        CallMethod("SetBrightness", "0.5");
        assertEquals(0.5f, activity.getWindow().getAttributes().screenBrightness, 0f);
        CallMethod("SetBrightness", "0");
        // A value of 0 is raised to 1/255 rather than kept. A value of -1 passes through, and for
        // screenBrightness that means follow the system setting. Text that is not a number throws
        // out of CallMethod uncaught.
        assertEquals(1f / 255f, activity.getWindow().getAttributes().screenBrightness, 0f);
        CallMethod("SetBrightness", "-1");
        assertEquals(-1f, activity.getWindow().getAttributes().screenBrightness, 0f);
        assertThrows(NumberFormatException.class, () -> CallMethod("SetBrightness", "bright"));
    }

    @Test
    public void openUrlStartsViewOrNamedComponent() {
        CallMethod("OpenURL", "https://example.com/news");
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://example.com/news", view.getDataString());
        // An argument with commas is read as url, package, class. The started intent names that
        // component, while "mailto:" starts nothing.
        CallMethod("OpenURL", "market://details?id=x,com.store,com.store.Main");
        assertEquals("com.store/com.store.Main", shadowOf(activity).getNextStartedActivity().getComponent().flattenToString());
        CallMethod("OpenURL", "mailto:someone");
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void assetManagerReachesNativeCode() {
        assertEquals("true", CallMethod("InitAssetManager", ""));
    }

    @Test
    public void dispatchByName() {
        // An unknown name gives "false". GetGameIsTiShen turns the static shenheState into "null"
        // for -1, "false" for 0 and "true" for 1.
        assertEquals("false", CallMethod("NoSuchMethod", ""));
        assertEquals("true", CallMethod("ApplyRecordAudioPermission", ""));
        assertEquals("null", CallMethod("GetGameIsTiShen", ""));
        try {
            AndroidClass.shenheState = 0;
            assertEquals("false", CallMethod("GetGameIsTiShen", ""));
            AndroidClass.shenheState = 1;
            assertEquals("true", CallMethod("GetGameIsTiShen", ""));
        } finally {
            // The static field outlives this test, so it is put back to -1, the value seen at the
            // start.
            AndroidClass.shenheState = -1;
        }
    }

    @Test
    public void destroyedActivityNoLongerHearsBattery() {
        activity.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 30).putExtra("scale", 100));
        shadowOf(activity.getMainLooper()).idle();
        // The chain runs every forwarded lifecycle callback, ending in onDestroy, which
        // unregisters the receiver. The later level-90 broadcast is unheard, so the battery stays
        // at 0.3.
        controller.pause().stop().restart().start().resume().pause().stop().destroy();
        activity.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 90).putExtra("scale", 100));
        shadowOf(activity.getMainLooper()).idle();
        assertEquals("0.3", CallMethod("GetBattery", ""));
    }
}
