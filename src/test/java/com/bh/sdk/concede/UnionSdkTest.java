/*
 * Drives UnionSdk the way a game does, against one GameServer started for the whole class. The
 * listener game records each result as "kind code" in events and keeps the last UserInfo it got.
 * Because the SDK objects are singletons and the server is shared, setUp resets the server's
 * reports and version, the static login user and role, and testMode, then builds a fresh activity
 * and dispatches the listener again. testMode picks between the channel path and the SDK's own
 * test dialogs, and most tests check both. The helpers poll while idling the main looper, find the
 * latest dialog's views by their text, and filter the server's reports by EventType.
 */
package com.bh.sdk.concede;

import static android.os.Looper.getMainLooper;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.bh.sdk.ActivityProxy;
import com.bh.sdk.BHApplication;
import com.bh.sdk.GameRoleInfo;
import com.bh.sdk.SdkManager;
import com.bh.sdk.GameListener;
import com.bh.sdk.UserInfo;
import com.bh.sdk.ProductInfo;
import com.bh.sdk.consummate.ConfirmCallback;
import com.bh.sdk.consummate.MessageCallback;
import com.bh.sdk.consummate.ResultCallback;
import com.bh.sdk.consummate.StateCallback;
import com.platform.sdk.ProbeProxy;

import gameserver.GameServer;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import org.apache.http.NameValuePair;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** The union SDK's jobs, as a game calls them, against the game-server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class UnionSdkTest {

    private static GameServer server;
    /**
     * Both are singletons that live across tests, which is why setUp resets their state rather
     * than building new ones.
     */
    private final UnionSdk sdk = UnionSdk.getInstance();
    private final SdkManager core = SdkManager.getInstance();
    private final List<String> events = new CopyOnWriteArrayList<String>();
    /**
     * Set on every login answer, so a failed login with null data leaves it null.
     */
    private UserInfo user;
    private Activity activity;

    private final GameListener game = new GameListener() {
        public void onInitResult(int code, String msg) {
            events.add("init " + code);
        }

        public void onLoginResult(int code, String msg, UserInfo u) {
            user = u;
            events.add("login " + code);
        }

        public void onLogoutResult(int code, String msg) {
            events.add("logout " + code);
        }

        public void onPayResult(int code, String msg) {
            events.add("pay " + code);
        }

        public void onExitResult(int code, String msg) {
            events.add("exit " + code);
        }
    };

    @BeforeClass
    public static void startServer() throws Exception {
        server = GameServer.start();
    }

    @Before
    public void setUp() {
        server.reports.clear();
        // "1.0" is the version the tests treat as current. The version test raises it to "1.1" to
        // trigger the update path.
        server.version = "1.0";
        // Static fields outlive each test, so a role or user from one test would otherwise leak
        // into the next.
        UnionSdk.loginUser = null;
        UnionSdk.roleInfo = null;
        core.testMode = false;
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        sdk.dispatch(game);
    }

    @Test
    public void appStartReadsMetaDataAndStartsTheProxiesItNames() {
        // The LTGameID value comes from the manifest meta-data.
        assertEquals("520016", core.getParams().getString("LTGameID"));
        assertEquals("1.0", core.getServerVersion());
        // The relative name ".ProbeProxy" and the full class name both give ProbeProxy calls, as
        // the expected list shows. Each lifecycle call reaches both proxies.
        metaData().putString("U8_APPLICATION_PROXY_NAME", ".ProbeProxy");
        metaData().putString("GAME_APPLICATION_PROXY_NAME", "com.platform.sdk.ProbeProxy");
        ProbeProxy.calls.clear();
        BHApplication app = new BHApplication();
        app.attachBaseContext(RuntimeEnvironment.getApplication().getBaseContext());
        app.onCreate();
        app.onConfigurationChanged(new Configuration());
        assertEquals(asList("attachBaseContext", "attachBaseContext", "u8 onCreate", "game onCreate BHApplication",
                "onConfigurationChanged", "onConfigurationChanged"), ProbeProxy.calls);
        // Creating the application is expected to register it with SdkManager.
        assertSame(app, core.getApplication());
        assertEquals(".ProbeProxy", core.getParams().getString("U8_APPLICATION_PROXY_NAME"));
    }

    @Test
    public void paramsFollowTestModeAndTheLifecycleReachesTheActivityProxy() {
        core.getParams().put("Productid_coin", "888");
        core.getParams().put("BHscreenOrientation", "1");
        // In channel mode the pay result path is built from the channel id, "Productid_coin"
        // serves product "coin", the missing ext product gives "", and orientation "1" parses to
        // int 1.
        assertEquals(asList("1001", "12", "888", "", "/SDK12/payresult", 1, "1"), asList(core.getGameId(),
                core.getChannelId(), core.getProductId("coin"), core.getExtProductId("coin"),
                core.getPayResultUrl(), core.getScreenOrientation(), core.getDataBreakpoint()));
        // Test mode switches the game id to LTGameID and the channel to 2001, and the pay path
        // follows the new channel id.
        core.testMode = true;
        assertEquals(asList("520016", "2001", "/SDK2001/payresult"),
                asList(core.getGameId(), core.getChannelId(), core.getPayResultUrl()));

        List<String> calls = new ArrayList<String>();
        // The dynamic proxy only records method names, and null is a valid return because the test
        // expects every forwarded method to be void. The later assertion checks that SdkManager
        // forwards each lifecycle call in order.
        sdk.dispatch((ActivityProxy) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {ActivityProxy.class}, (proxy, method, args) -> {
                    calls.add(method.getName());
                    return null;
                }));
        core.onStart();
        core.onResume();
        core.onActivityResult(1, 2, null);
        core.onPause();
        core.onStop();
        core.onDestroy();
        assertEquals(asList("onStart", "onResume", "onActivityResult", "onPause", "onStop", "onDestroy"), calls);
    }

    @Test
    public void initChecksTheVersionAndTheChannelAnswersTheGame() throws Exception {
        // A server version above the client's 1.0 should give SDK_VER_OUT and an update prompt,
        // while init still answers 1.
        server.version = "1.1";
        sdk.init(activity);
        awaitEvent("init 1");
        awaitReport("SDK_VER_OUT");
        assertTrue(shows("发现新版本,建议在Wifi环境下更新"));
        for (String type : asList("SDK_CREATE", "SDK_INIT", "SDK_INIT_OK")) {
            // Every init report must carry the same breakpointSession, which ends in "_" and 13
            // digits.
            assertEquals(type, UnionSdk.breakpointSession, reports(type).get(0).get("BreakpointSession"));
        }
        assertTrue(UnionSdk.breakpointSession.matches(".*_\\d{13}"));
        assertTrue(reports("SDK_VER_OK").isEmpty());

        core.testMode = true;
        events.clear();
        sdk.init(activity);
        // In test mode a splash dialog comes first, and the init answer only arrives while it is
        // closing.
        await("splash", () -> dialog() != null && shows("渠道初始化页面游戏必须第一帧显示"));
        assertTrue(events.isEmpty());
        awaitEvent("init 1");
        await("splash closed", () -> !dialog().isShowing());
    }

    @Test
    public void loginGoesThroughTheChannelAndTheLoginServer() throws Exception {
        init();
        login();
        assertEquals(asList("channel-user-1", "12", "1001", ""), asList(user.getUid(), user.getChannelId(),
                user.getGameId(), user.getExt()));
        // The token length is checked, not its content.
        assertEquals(36, user.getToken().length());
        assertSame(user, UnionSdk.loginUser);
        awaitReport("SDK_LOGIN_CHANNEL_OK");
        // Failure codes 5 and 6 with null data are passed on to the game as they are, and they
        // clear the stored user.
        sdk.onLoginCallback(5, "channel failed", null);
        sdk.onLoginCallback(6, "channel cancelled", null);
        assertEquals(asList("init 1", "login 4", "login 5", "login 6"), events);
        assertNull(user);

        core.testMode = true;
        sdk.showLoginView();
        // By this point the list holds init, 4, 5 and 6, so after cancel and quick login it should
        // reach 6 entries, the last being 5.
        click("取消登陆");
        assertEquals("login 6", events.get(events.size() - 1));
        sdk.showLoginView();
        click("快速登陆");
        await("quick login's answer", () -> logged("autoRegist", "lmcode=-") && events.size() == 6);
        assertEquals("login 5", events.get(5));
        // Without LTGameID, showLoginView should open no dialog, raise a toast and send no event.
        metaData().remove("LTGameID");
        Dialog last = dialog();
        sdk.showLoginView();
        assertSame(last, dialog());
        assertEquals("请配置游戏gameid", ShadowToast.getTextOfLatestToast());
        assertEquals(6, events.size());
    }

    @Test
    public void roleIsCheckedThenShownOrHandedToTheChannelAndReported() throws Exception {
        init();
        GameRoleInfo role = role("player-7", "server-1");
        sdk.setRoleInfo(role);
        // A role with a null player id is rejected, so the first role stays stored.
        sdk.setRoleInfo(role(null, "server-2"));
        shadowOf(getMainLooper()).idle();
        assertSame(role, UnionSdk.roleInfo);
        assertTrue(logged("UnionSDK", "channel stand-in: role player-7 on server server-1"));
        // The report maps the role into its fields: the player id into roleid, the server id into
        // clientid, the level, the name and an empty openid, with repeat set to "1".
        sdk.reportRoleBreakpoint(activity, "ROLE_LEVEL_UP", "r-1");
        awaitReport("ROLE_LEVEL_UP");
        Map<String, String> report = reports("ROLE_LEVEL_UP").get(0);
        assertEquals(asList("r-1", "1", "player-7", "server-1", "3", "Ada", ""), asList(report.get("extension"),
                report.get("repeat"), report.get("roleid"), report.get("clientid"), report.get("level"),
                report.get("rolename"), report.get("openid")));

        core.testMode = true;
        sdk.setRoleInfo(role("player-8", "server-1"));
        assertTrue(shows("游戏角色信息"));
        assertEquals("player-8", UnionSdk.roleInfo.getPlayerId());
    }

    @Test
    public void payGetsAnOrderThenTheChannelAnswersTheGame() throws Exception {
        init();
        ProductInfo product = product("6");
        // Pay before login and pay before a role both give no pay event. Only the third call gets
        // one, which the count on the next lines confirms.
        sdk.pay(product);
        login();
        sdk.pay(product);
        sdk.setRoleInfo(role("player-7", "server-1"));
        sdk.pay(product);
        awaitEvent("pay 8");
        assertEquals(1, events.stream().filter(e -> e.startsWith("pay")).count());
        // The order id is the game id, then "-" and digits. The product's extension comes back as
        // webExtension.
        assertTrue(product.getOrderId().matches("1001-\\d+"));
        assertEquals("ext-1", product.getWebExtension());
        awaitReport("SDK_DOPAY");
        assertEquals(product.getOrderId(), reports("SDK_DOPAY").get(0).get("PayOrderId"));

        core.testMode = true;
        sdk.pay(product("12"));
        assertTrue(shows("price=12"));
    }

    @Test
    public void logoutAndExitGoThroughTheChannelOrTheTestDialogs() throws Exception {
        init();
        // On the channel path, showExitGame should answer 14 without a dialog.
        sdk.logout();
        sdk.showExitGame();
        awaitEvent("exit 14");
        core.testMode = true;
        sdk.logout();
        sdk.showExitGame();
        // In test mode the exit dialog's first button gives 15 and the second gives 14, as the
        // expected list shows.
        click("继续游戏");
        sdk.showExitGame();
        click("退出游戏");
        assertEquals(asList("init 1", "logout 9", "exit 14", "logout 9", "exit 15", "exit 14"), events);
        // exit is expected to finish the activity once the looper runs.
        sdk.exit();
        shadowOf(getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void surveyNeedsUserAndRoleAndItsCodeReachesTheCallback() throws Exception {
        init();
        Dialog before = dialog();
        // With no user and no role, no new dialog may open.
        sdk.openSurvey(activity);
        assertSame(before, dialog());
        login();
        sdk.setRoleInfo(role("player-7", "server-1"));
        shadowOf(getMainLooper()).idle();
        sdk.openSurvey(activity);
        assertEquals("uid=channel-user-1 gameid=1001 channelid=12 serverid=server-1 playerid=player-7 rolename=Ada"
                + " rolelevel=3 viplevel=null company=longtu", shadowOf((AlertDialog) dialog()).getMessage());
        core.testMode = true;
        sdk.openSurvey(activity);
        assertTrue(shows("调查问卷信息"));
        List<Integer> codes = new ArrayList<Integer>();
        // The survey callback is expected to get code 0 in test mode.
        sdk.survey(activity, (code, data) -> codes.add(code));
        assertEquals(asList(0), codes);
    }

    @Test
    public void reportsGoOncePerEventTypeWhileTheSwitchIsOn() throws Exception {
        init();
        // Two rounds: reportEvent types are expected once each, while role and pay reports are
        // expected twice.
        for (int i = 0; i < 2; i++) {
            sdk.reportEvent("GAME_LOADED", "x");
            sdk.reportEvent(activity, "GAME_SHOWN", "");
            sdk.reportRoleBreakpoint(activity, "ROLE_ENTER", "r-1");
            sdk.reportPayPoint("bill-1", "");
        }
        await("reports", () -> reports("ROLE_ENTER").size() == 2 && reports("SDK_DOPAY").size() == 2
                && reports("GAME_LOADED").size() == 1 && reports("GAME_SHOWN").size() == 1);
        // TDOA must stay below 3600000, one hour in milliseconds.
        assertTrue(server.reports.stream().allMatch(r -> Long.parseLong(r.get("TDOA")) < 3600000));
        Map<String, String> report = reports("GAME_LOADED").get(0);
        assertEquals(asList("x", Build.MODEL, Build.VERSION.RELEASE, "1.0", "1001", "12"), asList(report.get("extension"),
                report.get("DeviceType"), report.get("DeviceRelease"), report.get("version"), report.get("gameid"),
                report.get("channelid")));
        assertTrue(report.get("Display").matches("\\d+\\*\\d+") && report.get("AvailMemory").matches("\\d+"));
        assertFalse(report.get("Macaddress").isEmpty());

        // Turning the switch off means nothing is reported. Each of the three calls should write
        // one log under the DataBreakpoint tag, and the log is cleared first so the count is
        // exact.
        core.getParams().put("BHDataBreakpoint", "0");
        ShadowLog.clear();
        sdk.reportEvent("GAME_CLOSED", "");
        sdk.reportEvent(activity, "GAME_CLOSED", "");
        sdk.reportRoleBreakpoint(activity, "ROLE_LEAVE", "r-1");
        assertEquals(3, ShadowLog.getLogsForTag("DataBreakpoint").size());
        assertTrue(logged("DataBreakpoint", "DataBreakpoint未执行"));
    }

    @Test
    public void channelExtrasReachTheChannelAdapter() throws Exception {
        init();
        StateCallback bind = bound -> { };
        ResultCallback award = received -> { };
        ConfirmCallback guest = isGuest -> { };
        MessageCallback guestBind = (state, message, data) -> { };
        sdk.showUserCenter();
        sdk.closeWindowManager();
        sdk.showWindowManager(true);
        sdk.showWindowManager(activity, "https://example.org/notice", "1", "0");
        sdk.setDefaultShowWindowManager(false);
        sdk.setBindListener(bind);
        sdk.setAwardCallback(award);
        sdk.setGuestCallback(guest);
        sdk.guestBind(1, guestBind);
        sdk.qrSweepForPc();
        sdk.userReceivedReward();
        sdk.getIntoBindWeb();
        // Channel calls may post to the main looper, so it is idled before the logs are checked.
        shadowOf(getMainLooper()).idle();
        for (String line : asList("channel stand-in: user centre", "closeWindowManager:", "float window true",
                "showWindowManager:", "isDefaultShowWindowManager:", "isUserBind:", "isUserReceiveAward:", "LTIsGUest:",
                "LTGuestBind:", "LTQrSweepForPc:", "LTUserReceivedReward:", "getIntoBindWeb:")) {
            assertTrue(line, logged("UnionSDK", line));
        }
        assertSame(bind, UnionSdk.bindListener);
        assertSame(award, UnionSdk.awardCallback);
        assertSame(guest, UnionSdk.guestCallback);
        assertSame(guestBind, UnionSdk.guestBindInfo);
        assertEquals(asList(0, true, "stand-in", true),
                asList(sdk.getPlatformCode(), sdk.isReady(), sdk.getUnionName(), sdk.isExitGame()));
    }

    @Test
    public void deviceQueriesAndTheVersionAndStartingDialogs() throws Exception {
        // isNotchInScreen follows the last checkNotch call, so checkNotch runs again after the
        // system feature is set.
        sdk.checkNotch(activity);
        assertFalse(sdk.isNotchInScreen());
        shadowOf(activity.getPackageManager()).setSystemFeature("com.oppo.feature.screen.heteromorphism", true);
        sdk.checkNotch(activity);
        assertTrue(sdk.isNotchInScreen());
        metaData().putString("cpsid", "cps-9");
        // The positive button is expected to lead on to an init answer of 1. The cpsid meta-data
        // serves both the cps id and the sub-channel id.
        sdk.showVersionDialog(activity, "please update");
        ((AlertDialog) dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        awaitEvent("init 1");
        assertEquals(asList("cps-9", "cps-9"), asList(sdk.getCpsId(), sdk.getSubChannelId(activity)));
        // Only the exact string "2001" counts. null and other codes give false.
        assertTrue(sdk.isCode2001("2001") && !sdk.isCode2001(null) && !sdk.isCode2001("2002"));
        assertEquals(com.bh.sdk.betaview.LemonGameUtil.getWifiMacAddress(activity), sdk.getMacAddress(activity));
        sdk.showStartingDialog(activity);
        Dialog starting = dialog();
        assertEquals("游戏正在启动，请稍等片刻 : )", ((TextView) starting.findViewById(android.R.id.message)).getText());
        // The starting dialog is expected to close by itself.
        await("starting dialog closed", () -> !starting.isShowing());
    }

    @Test
    public void initWithoutGameIdReportsTheConfigAndTheFailedCheck() throws Exception {
        // An empty game id should give a config failure report and a failed version check, yet the
        // game still gets init 1.
        core.getParams().put("BHgameid", "");
        sdk.init(activity);
        awaitReport("SDK_UNIONCONFIG_FAIL");
        awaitReport("SDK_VER_FAIL");
        assertEquals(asList("init 1"), events);
        assertTrue(reports("SDK_VER_FAIL").get(0).get("extension").contains("unknown game"));
    }

    @Test
    public void loginServerRefusalGivesCodeFiveWithoutUser() throws Exception {
        init();
        // An empty field list is expected to make the login server refuse, giving 5 with no user
        // stored. Port 1 on the loopback then checks the case of an unreachable login server.
        sdk.onLoginCallback(4, "channel user without id", new ArrayList<NameValuePair>());
        awaitEvent("login 5");
        awaitReport("SDK_LOGIN_CHANNEL_FAIL");
        assertNull(user);
        assertNull(UnionSdk.loginUser);
        core.getParams().put("LoginAuthenticationUrl", "http://127.0.0.1:1/login");
        sdk.onLoginCallback(4, "login server unreachable", new ArrayList<NameValuePair>());
        await("second login 5", () -> events.size() == 3);
        assertEquals(asList("init 1", "login 5", "login 5"), events);
    }

    @Test
    public void payOrderErrorsReachNoChannel() throws Exception {
        init();
        login();
        sdk.setRoleInfo(role("player-7", "server-1"));
        // Price "0" is refused. An unknown uid then gets the server's reason shown as a toast, and
        // a dead order URL logs a network message. Across all three orders the game gets a single
        // pay 8.
        sdk.pay(product("0"));
        await("order refused", () -> logged("UnionSDKLog", "订单获取失败"));
        UnionSdk.loginUser = new UserInfo();
        UnionSdk.loginUser.setUid("stranger");
        sdk.pay(product("6"));
        await("999 reason", () -> "recharge is closed for this account".equals(ShadowToast.getTextOfLatestToast()));
        core.getParams().put("BuyOrderUrl", "http://127.0.0.1:1/order");
        sdk.pay(product("6"));
        await("order server unreachable", () -> logged("UnionSDKLog", "获取商品订单失败，检查网络"));
        awaitEvent("pay 8");
        assertEquals(asList("init 1", "login 4", "pay 8"), events);
    }

    /**
     * Idles the main looper on each round so answers posted by worker threads get delivered. Polls
     * every 20 ms for up to 10 seconds.
     */
    private static void await(String what, BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10000; !done.getAsBoolean(); Thread.sleep(20)) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            shadowOf(getMainLooper()).idle();
        }
    }

    private void awaitEvent(String event) throws InterruptedException {
        await(event, () -> events.contains(event));
    }

    /**
     * Filters the server's recorded reports by their EventType field.
     */
    private static List<Map<String, String>> reports(String type) {
        List<Map<String, String>> found = new ArrayList<Map<String, String>>();
        for (Map<String, String> report : server.reports) {
            if (type.equals(report.get("EventType"))) {
                found.add(report);
            }
        }
        return found;
    }

    private static void awaitReport(String type) throws InterruptedException {
        await(type, () -> !reports(type).isEmpty());
    }

    /**
     * Waits for SDK_VER_OK as well, so each test starts after the version check has finished.
     */
    private void init() throws InterruptedException {
        sdk.init(activity);
        awaitEvent("init 1");
        awaitReport("SDK_VER_OK");
    }

    /**
     * Expects the channel login to succeed with code 4.
     */
    private void login() throws InterruptedException {
        sdk.showLoginView();
        awaitEvent("login 4");
    }

    private static GameRoleInfo role(String playerId, String serverId) {
        GameRoleInfo role = new GameRoleInfo();
        role.setPlayerId(playerId);
        role.setServerId(serverId);
        role.setRoleName("Ada");
        // Level "3" and the name "Ada" are what the report and survey assertions expect.
        role.setRoleLevel("3");
        return role;
    }

    private static ProductInfo product(String price) {
        ProductInfo product = new ProductInfo();
        product.setProductId("coin-60");
        product.setPrice(price);
        // Expected back from the product as webExtension after an order.
        product.setExtension("ext-1");
        return product;
    }

    private static Dialog dialog() {
        // Idles first so that dialogs shown by posted tasks exist. Only the most recent dialog is
        // returned.
        shadowOf(getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    private static boolean shows(String text) {
        ArrayList<View> found = new ArrayList<View>();
        dialog().getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty();
    }

    private static void click(String text) {
        ArrayList<View> found = new ArrayList<View>();
        dialog().getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // Clicks the first match. If no view has the text, get(0) throws and the test fails.
        found.get(0).performClick();
        shadowOf(getMainLooper()).idle();
    }

    private static boolean logged(String tag, String text) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            // A substring match, so a call passes any log entry under that tag that contains the
            // text.
            if (item.msg.contains(text)) {
                return true;
            }
        }
        return false;
    }

    private static Bundle metaData() {
        Context context = RuntimeEnvironment.getApplication();
        // Returns the live, editable meta-data Bundle of the shadow package info, so edits made
        // here are seen by SDK code that reads meta-data later in the same test.
        return shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName())
                .applicationInfo.metaData;
    }
}
