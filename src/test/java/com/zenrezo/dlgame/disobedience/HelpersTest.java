/*
 * Exercises the helpers against Robolectric's emulated Android: FileHelper paths relative to the
 * app's files directory, PrefsHelper defaults for missing keys, SortedMapUtil ordering,
 * ResourceIds lookups by name, PermissionHelper's calls through the support compat class, and
 * NetworkHelper's checks and offline dialog. setUp calls Shell.reset before each test, and the
 * permission and network tests launch MainActivity first.
 */
package com.zenrezo.dlgame.disobedience;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.provider.Settings;

import com.zenrezo.dlgame.MainActivity;
import com.zenrezo.dlgame.Shell;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class HelpersTest {

    private final Context app = Shell.app();

    @Before
    public void setUp() {
        Shell.reset();
    }

    private static String read(File f) throws Exception {
        return new String(Files.readAllBytes(f.toPath()));
    }

    /**
     * File.list gives no fixed order, so the names are sorted before comparing; a missing
     * directory gives null, and Arrays.asList then throws.
     */
    private static List<String> names(File dir) {
        List<String> out = new ArrayList<>(Arrays.asList(dir.list()));
        out.sort(null);
        return out;
    }

    @Test
    public void fileHelperCreatesCopiesMovesRenamesAndDeletes() throws Exception {
        FileHelper files = new FileHelper(app);
        File root = app.getFilesDir();
        files.createDirectory("d");
        try (OutputStream out = new FileOutputStream(files.createFile("d/a.txt"))) {
            out.write("hi".getBytes());
        }
        assertTrue(files.copyFile("d/a.txt", "d/b.txt"));
        // createDirectory returns the File it made, so getName() hands back the relative name "e".
        assertTrue(files.copyDirectoryContents("d", files.createDirectory("e").getName()));
        assertTrue(files.moveFile("e/b.txt", "e/c.txt"));
        assertTrue(files.renameFile("e/c.txt", "e/r.txt"));
        // Trace: copying d puts a.txt and b.txt into e, then b.txt is moved to c.txt and renamed
        // to r.txt, which leaves a.txt and r.txt.
        assertEquals(List.of("a.txt", "r.txt"), names(new File(root, "e")));
        assertEquals("hi", read(new File(root, "e/r.txt")));

        files.createDirectory("m");
        assertTrue(files.moveDirectoryContents("e", "m"));
        // Moving the contents empties e but keeps e itself, since listing it still succeeds.
        assertEquals(List.of(), names(new File(root, "e")));
        assertEquals(List.of("a.txt", "r.txt"), names(new File(root, "m")));
        // deleteFile refuses a directory, while deleteDirectory removes d together with its two
        // files and gives false once d is gone.
        assertFalse(files.deleteFile("m"));
        assertTrue(files.deleteFile("m/a.txt"));
        assertTrue(files.deleteDirectory("d"));
        assertFalse(new File(root, "d").exists());
        assertFalse(files.deleteDirectory("d"));
    }

    @Test
    public void fileHelperRefusesCopiesIntoMissingFoldersOrOntoFoldersAndAppendsItsOutput() throws Exception {
        FileHelper files = new FileHelper(app);
        files.createDirectory("src");
        files.createFile("src/x");
        // A missing target folder, or a folder given as the copy or move target, each gives false,
        // and the source file stays in place.
        assertFalse(files.copyDirectoryContents("src", "missing"));
        assertFalse(files.copyFile("src/x", "src"));
        assertFalse(files.moveFile("src/x", "src"));
        assertTrue(new File(app.getFilesDir(), "src/x").exists());
        // Two separate openOutput calls on the same name read back as "ab", so each open appends
        // rather than truncates.
        for (String part : new String[] {"a", "b"}) {
            try (OutputStream out = files.openOutput("log")) {
                out.write(part.getBytes());
            }
        }
        try (InputStream in = files.openInput("log")) {
            assertEquals("ab", new String(in.readAllBytes()));
        }
        // Only one write goes to a new file here, so this checks that openOutputWithFlags writes,
        // not whether it appends.
        try (OutputStream out = files.openOutputWithFlags("own")) {
            out.write("c".getBytes());
        }
        assertEquals("c", read(new File(app.getFilesDir(), "own")));
    }

    @Test
    public void prefsSortedMapsAndResourceIds() {
        PrefsHelper.putInt(app, "n", 5);
        PrefsHelper.putString(app, "s", "text");
        PrefsHelper.putBoolean(app, "b", true);
        assertEquals(5, PrefsHelper.getInt(app, "n"));
        assertEquals("text", PrefsHelper.getString(app, "s"));
        assertTrue(PrefsHelper.getBoolean(app, "b"));
        // Missing keys read as each type's zero value: 0, an empty string, false and 0L.
        assertEquals(0, PrefsHelper.getInt(app, "none"));
        assertEquals("", PrefsHelper.getString(app, "none"));
        assertFalse(PrefsHelper.getBoolean(app, "none"));
        assertEquals(0L, PrefsHelper.getLong(app, "none"));

        Map<String, Object> map = new HashMap<>(Map.of("b", 1, "B", 2, "a", 3));
        // Keys sort in String order, where uppercase comes before lowercase, so "B" precedes "a"
        // and "b".
        assertEquals(List.of("B", "a", "b"), new ArrayList<>(SortedMapUtil.toSortedMap(map).keySet()));
        // An empty map and null both give null, not an empty map.
        assertNull(SortedMapUtil.toSortedMap(new HashMap<>()));
        assertNull(SortedMapUtil.toSortedMap(null));

        // The string resource channel_id holds "12", the same channel_id that ShellStartTest
        // expects in the page address.
        assertEquals("12", app.getString(ResourceIds.getStringId(app, "channel_id")));
        assertEquals("shell_dialog", app.getResources().getResourceEntryName(ResourceIds.getStyleId(app, "shell_dialog")));
        assertEquals("shell_progress_dialog", app.getResources().getResourceEntryName(ResourceIds.getLayoutId(app, "shell_progress_dialog")));
        assertEquals("game_background", app.getResources().getResourceEntryName(ResourceIds.getDrawableId(app, "game_background")));
        // Unknown names give 0 rather than throwing.
        assertEquals(0, ResourceIds.getColorId(app, "none"));
        assertEquals(0, ResourceIds.getId(app, "none"));
    }

    @Test
    public void permissionCallsGoThroughTheSupportCompatClass() throws Exception {
        MainActivity activity = Shell.launch(true, true).get();
        assertEquals("android.support.v4.app.ActivityCompat", PermissionHelper.findActivityCompat().getName());
        // -1 and 0 are PackageManager's PERMISSION_DENIED and PERMISSION_GRANTED; granting on the
        // application's shadow flips the result.
        assertEquals(-1, PermissionHelper.checkSelfPermission(activity, "android.permission.CAMERA"));
        shadowOf((Application) app).grantPermissions("android.permission.CAMERA");
        assertEquals(0, PermissionHelper.checkSelfPermission(activity, "android.permission.CAMERA"));

        // The permissions and request code 4 reach the activity unchanged, as the shadow's last
        // request shows.
        PermissionHelper.requestPermissions(activity, new String[] {"android.permission.RECORD_AUDIO", "android.permission.CAMERA"}, 4);
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(4, request.requestCode);
        assertArrayEquals(new String[] {"android.permission.RECORD_AUDIO", "android.permission.CAMERA"}, request.requestedPermissions);
        assertFalse(PermissionHelper.shouldShowRequestPermissionRationale(activity, "android.permission.RECORD_AUDIO"));
    }

    @Test
    public void networkChecksAndTheOneOfflineDialogThatOpensTheSettings() throws Exception {
        MainActivity activity = Shell.launch(true, true).get();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no network set, Robolectric's default active network counts as available but not as
        // Wi-Fi.
        assertTrue(NetworkHelper.isNetworkAvailable());
        assertFalse(NetworkHelper.isWifi());
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        assertTrue(NetworkHelper.isWifi());
        // A Wi-Fi network that is not connected counts as unavailable, and so does having no
        // active network at all.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, false, NetworkInfo.State.DISCONNECTED));
        assertFalse(NetworkHelper.isNetworkAvailable());
        shadowOf(cm).setActiveNetworkInfo(null);
        assertFalse(NetworkHelper.isNetworkAvailable());
        assertFalse(NetworkHelper.isWifi());

        NetworkHelper.showNoNetworkDialog();
        AlertDialog offline = ShadowAlertDialog.getLatestAlertDialog();
        offline.dismiss();
        // The second call after dismiss shows the same dialog object again instead of building a
        // new one.
        NetworkHelper.showNoNetworkDialog();
        assertSame(offline, ShadowAlertDialog.getLatestAlertDialog());
        assertTrue(offline.isShowing());
        offline.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs any work the click posted, before the next started activity
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Settings.ACTION_WIRELESS_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
    }
}
