/*
 * Tests the junk cleaner end to end against three fake packages whose cache folders sit under
 * external storage's Android/data. It covers the scan, stopping the scan, choosing and cleaning
 * items with the finish screen, and the per-app popup with its folder browser. Each test starts
 * from toMain and reads results both from ConfigSwitch's junk list and from visible texts.
 * ConfigSwitch is a singleton shared across tests, so setUp resets the flag a clean leaves set and
 * reinstalls the packages with fresh files. Sizes in KB below are bytes divided by 1024.
 */
package com.seldenix.cleaner.fourth.index;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.seldenix.cleaner.fourth.AppHost;
import com.seldenix.cleaner.fourth.CleanFinishActivity;
import com.seldenix.cleaner.fourth.ConfigSwitch;
import com.seldenix.cleaner.fourth.R;
import com.seldenix.cleaner.fourth.bean.AppInfo;
import com.seldenix.cleaner.fourth.bean.CacheInfo;
import com.seldenix.cleaner.fourth.bean.JunkType;
import com.seldenix.cleaner.fourth.junkdetails.FileActivity;
import com.seldenix.cleaner.fourth.junkdetails.JunkListActivity;
import com.seldenix.cleaner.fourth.util.DataCleanUtil;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import stubs.server.StubServer;

/**
 * C3-C7 from a new user's start: two installed apps (Notes 8000 bytes of cache in two folders,
 * Maps 20000) and a system app (7000) whose cache the scan must leave out.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class JunkJobsTest {
    /**
     * 2 to the 20th, 1,048,576 bytes.
     */
    private static final long MIB = 1 << 20;

    @Before
    public void setUp() throws Exception {
        ConfigSwitch.Companion.getInstance().setStartDeviceOptimize(false);   // a clean of an earlier test sets it
        StubServer.start();
        // Notes gets 3000 bytes in a.txt and 5000 in img/b.png, 8000 in all, shown later as 7.8
        // KB.
        install("com.example.notes", "Notes", 0, "a.txt", 3000, "img/b.png", 5000);
        install("com.example.maps", "Maps", 0, "tiles.bin", 20000);
        // FLAG_SYSTEM marks it as a system app; its 7000 bytes must not reach any total.
        install("com.example.system", "System", ApplicationInfo.FLAG_SYSTEM, "x.bin", 7000);
    }

    /** One server for the class: the config client keeps its connection between the tests. */
    @AfterClass
    public static void tearDown() {
        StubServer.stop();
    }

    /** C3: the scan starts on its own and finds the user apps' caches plus the memory junk. */
    @Test
    public void scanSumsUserAppCachesAndMemoryJunk() {
        AppHost host = scanned();
        // ConfigSwitch holds the scan's result: index 0 is the cache group and index 1 the memory
        // junk.
        List<JunkType> found = ConfigSwitch.Companion.getInstance().getJunkType();
        assertEquals(host.app.getString(R.string.cache_garbage), found.get(0).getName());
        Map<String, Long> apps = new HashMap<>();
        for (AppInfo app : found.get(0).getAppList()) {
            apps.put(app.getAppName(), app.getMemorySize());
        }
        // Map.of equality needs exactly these two entries, so the system package must be absent
        // and each app's size is the sum of its files.
        assertEquals(Map.of("Notes", 8000L, "Maps", 20000L), apps);
        long memory = found.get(1).getAppList().get(0).getMemorySize();   // a new user's memory junk
        // A new user's memory junk lies between 1024 and 1524 MiB.
        assertTrue(memory >= 1024 * MIB && memory <= 1524 * MIB);
        double total = ((MainActivity) host.current).getAllSize();
        // Expects 28000 bytes of cache plus the memory junk, with a tolerance of 30000 times 1024,
        // 30,720,000 bytes.
        assertEquals(28000 + memory, total, 30000 * 1024);   // its last step is not added
        // The expected text is built with the app's own format helpers from the total, so number
        // and unit match whatever unit it picks.
        shown(host, host.app.getString(R.string.find_garbage,
                DataCleanUtil.INSTANCE.getFormatSizeNumber(total), DataCleanUtil.INSTANCE.getFormatSizeUnit(total)));
    }

    /** C3: a tap while the cache walk runs ends it; the scan goes on to the memory junk. */
    @Test
    public void tapDuringTheScanStopsTheCacheWalk() throws Exception {
        // Reads the object in ShadowPackageManager's static lock field; get(null) works because
        // the field is static.
        Field field = ShadowPackageManager.class.getDeclaredField("lock");
        field.setAccessible(true);
        AppHost host;
        // Java monitors are reentrant, so package queries made on the test thread still pass; only
        // other threads block until the block ends.
        synchronized (field.get(null)) {   // holds the walk (off the main thread) at its package list
            host = AppHost.toMain();
            host.clickInDialog(R.id.close);   // the VPN prompt
            // The tap lands while the scanning text is shown, before the cache walk can get past
            // the package list.
            host.tap(host.app.getString(R.string.clean_scanning));
        }
        host.runUntilShown(host.app.getString(R.string.clean_status_complete), 30000);
        List<JunkType> found = ConfigSwitch.Companion.getInstance().getJunkType();
        // Only the memory group remains, so the cache group is dropped entirely rather than kept
        // empty.
        assertEquals(1, found.size());
        assertEquals(host.app.getString(R.string.memory_garbage), found.get(0).getName());
    }

    /** C4, C6, C7: the checked junk is cleaned, the finish screen shows it; a rescan then lists the rest. */
    @Test
    public void checkedJunkIsCleanedAndTheFinishScreenLeadsBack() {
        AppHost host = scanned();
        // Read before opening the list, because the expected Clean button text is built from this
        // size.
        long memory = ConfigSwitch.Companion.getInstance().getJunkType().get(1).getAppList().get(0).getMemorySize();
        host.tap(host.app.getString(R.string.clean_status_complete));
        String first = ConfigSwitch.Companion.getInstance().getJunkType().get(0).getAppList().get(0).getAppName();
        checkBoxBeside(host, first).performClick();   // an unchecked app still counts in its group's size
        host.run(100);
        // 28000 / 1024 is about 27.34, so both apps' caches still count in the group's size.
        assertEquals("27.3 KB", ((TextView) ((View) host.find("Cache junk").getParent()).findViewById(R.id.size)).getText().toString());
        checkBoxBeside(host, first).performClick();
        // With the first app checked again, this box unchecks the whole cache group, leaving only
        // memory selected on the button.
        checkBoxBeside(host, "Cache junk").performClick();   // its apps' folders go with it
        host.run(100);
        shown(host, "Clean " + DataCleanUtil.INSTANCE.getFormatSize(memory));
        checkBoxBeside(host, "Memory junk").performClick();
        // Memory is then unchecked and only Notes checked, so the button reads Clean 7.8 KB for
        // 8000 bytes.
        checkBoxBeside(host, "Notes").performClick();
        host.run(100);
        List<String> deleters = new java.util.concurrent.CopyOnWriteArrayList<>();
        // File.delete calls checkDelete with the path, so the thread names of deletes under Notes'
        // folder are recorded. checkPermission is empty, so installing and later removing this
        // manager are not refused.
        System.setSecurityManager(new SecurityManager() {   // tells which thread deletes the files
            @Override
            public void checkPermission(java.security.Permission perm) {
            }

            @Override
            public void checkDelete(String file) {
                if (file.contains("com.example.notes")) {
                    deleters.add(Thread.currentThread().getName());
                }
            }
        });
        try {
            // The button's text includes the selected size, so this tap also proves the selection
            // came to 8000 bytes.
            host.tap("Clean 7.8 KB");
            assertTrue(host.current instanceof CleaningActivity);
            shown(host, "7.8 KB");
            host.run(300);
            // After 300 ms the counter reads 0 MB.
            shown(host, "0 MB");   // counted down once the folder is deleted
        } finally {
            // Removed in finally, so a failed check does not leave the manager in place for later
            // tests.
            System.setSecurityManager(null);
        }
        assertFalse(deleters.isEmpty());
        // The test thread runs the main looper here, so deletes on it would mean deletion on the
        // main thread.
        assertFalse(deleters.contains(Thread.currentThread().getName()));   // not on the main thread

        host.runUntil(CleanFinishActivity.class, 10000);
        // Only Notes was checked, so its folder is gone and Maps' file remains.
        assertFalse(cache("com.example.notes").exists());
        assertTrue(new File(cache("com.example.maps"), "tiles.bin").exists());
        SharedPreferences sp = host.app.getSharedPreferences("clean_sp", 0);
        // The string under last_date is the key of a long holding the day's cleaned bytes, here
        // Notes' 8000.
        assertEquals(8000, sp.getLong(sp.getString("last_date", ""), 0));   // the day's total
        shown(host, "Junk Clean");
        shown(host, "Cleaned today: 7.8 KB");
        for (int card : new int[]{R.id.con_layout_memory, R.id.con_layout_cool, R.id.con_layout_power}) {
            assertEquals(View.VISIBLE, host.current.findViewById(card).getVisibility());
        }
        // The junk card is hidden because that job was just done; the other three are offered.
        assertEquals(View.GONE, host.current.findViewById(R.id.con_layout_junk).getVisibility());

        ((ViewGroup) host.current.findViewById(R.id.title_bar)).getChildAt(0).performClick();   // back
        host.runUntil(MainActivity.class, 1000);
        // The main screen is ready to scan again. A rescan right after a clean adds no memory
        // junk; the list opens with the cache group only.
        host.tap(host.app.getString(R.string.clean_start));
        host.runUntilShown(host.app.getString(R.string.clean_status_complete), 10000);
        host.tap(host.app.getString(R.string.clean_status_complete));
        assertTrue(host.current instanceof JunkListActivity);
        shown(host, "Maps");
        // The cleaned folder no longer exists, so the rescan lists no row for it.
        assertNull(host.find("Notes"));
        assertNull(host.find("Memory junk"));
    }

    /** C5: a row's popup shows the size, opens the folder browser, and deletes the folder. */
    @Test
    public void detailsBrowseTheCacheFolderAndDeleteIt() {
        AppHost host = scanned();
        host.tap(host.app.getString(R.string.clean_status_complete));
        host.tap("Notes");
        // Kept so its clean button can be pressed after coming back from the browser.
        Dialog popup = ShadowDialog.getLatestDialog();
        shown(host, "com.example.notes");
        // 8000 bytes shown as 7.8 KB.
        shown(host, "Size: 7.8 KB");
        // tv_detail opens FileActivity on the app's cache folder.
        host.clickInDialog(R.id.tv_detail);

        FileActivity files = host.runUntil(FileActivity.class, 1000);
        shown(host, "cache");   // the first crumb
        shown(host, "a.txt");
        host.tap("img");
        // Opening a folder adds a crumb written as "> name".
        shown(host, "> img");
        shown(host, "b.png");
        files.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        host.run(100);
        shown(host, "> img");   // only back goes up
        files.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        host.run(100);
        assertNull(host.find("> img"));
        // After one back, the browser holds a single fragment, the cache folder's.
        assertEquals(1, files.getFragments().size());

        // The title bar's third child opens the info dialog for the current folder.
        files.<ViewGroup>findViewById(R.id.title_bar).getChildAt(2).performClick();   // file info
        host.run(100);
        shown(host, "Location: " + cache("com.example.notes").getPath());
        ShadowDialog.getLatestDialog().dismiss();
        host.tap("a.txt");
        shown(host, "Open as");
        // Each choice sends an ACTION_VIEW intent to another app, which follow keeps in
        // host.others.
        for (String way : new String[]{"Text", "Music", "Video", "Picture"}) {
            host.tap(way);
        }
        String[] types = {"text/*", "audio/*", "video/*", "image/*"};
        for (int i = 0; i < types.length; i++) {
            // The last four entries of others are these opens, in tap order.
            Intent open = host.others.get(host.others.size() - types.length + i);
            assertEquals(Intent.ACTION_VIEW, open.getAction());
            assertEquals(types[i], open.getType());
            assertTrue(open.getData().toString().endsWith("/com.example.notes/cache/a.txt"));
            // Each open must grant read access to the file's URI to the app that handles it.
            assertTrue((open.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        }

        // recreate returns a new instance, which lists the same folder again.
        files = (FileActivity) host.recreate();   // turned: the browser starts again at its folder
        shown(host, "a.txt");
        // Notes' first CacheInfo child, the one whose listing shows a.txt.
        CacheInfo notes = ConfigSwitch.Companion.getInstance().getJunkType().get(0).getAppList().stream()
                .filter(app -> app.getAppName().equals("Notes")).findFirst().get().getChild().get(0);
        // A second browser opens on top instead of the first being reused.
        FileActivity.Companion.startActivity(files, notes);   // the screen's own launcher
        host.run(100);
        assertTrue(host.current != files);
        shown(host, "a.txt");
        // Back in the second browser finishes it, and follow resumes the first, the same instance.
        host.current.<ViewGroup>findViewById(R.id.title_bar).getChildAt(0).performClick();
        host.run(100);
        assertTrue(host.current == files);

        // Back at the browser's root leaves it for the list.
        files.<ViewGroup>findViewById(R.id.title_bar).getChildAt(0).performClick();   // back to the list
        host.run(100);
        assertTrue(host.current instanceof JunkListActivity);
        // The popup from before is still usable: its clean button deletes the folder and the row
        // disappears.
        popup.findViewById(R.id.tv_clean).performClick();
        host.run(100);
        assertFalse(cache("com.example.notes").exists());
        assertNull(host.find("Notes"));
        shown(host, "Maps");
    }

    /** The main screen once its first scan is done, the VPN prompt closed. */
    private static AppHost scanned() {
        AppHost host = AppHost.toMain();
        host.clickInDialog(R.id.close);
        host.runUntilShown(host.app.getString(R.string.clean_status_complete), 30000);
        return host;
    }

    private static void shown(AppHost host, String text) {
        // maxMs 0 checks once without running, failing at once if the text is not shown.
        host.runUntilShown(text, 0);
    }

    private static View checkBoxBeside(AppHost host, String name) {
        // The check box must be a sibling of the text in the same row; if the name is not shown,
        // find returns null and this throws.
        return ((View) host.find(name).getParent()).findViewById(R.id.check);
    }

    private static File cache(String pkg) {
        // Every package's cache sits under external storage at Android/data, then the package
        // name, then cache.
        return new File(Environment.getExternalStorageDirectory(), "Android/data/" + pkg + "/cache");
    }

    /** Installs an app with these files (name, size, ...) in its cache folder. */
    private static void install(String pkg, String label, int flags, Object... files) throws IOException {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        // nonLocalizedLabel is what the package manager reports as the app's name, here Notes,
        // Maps or System.
        info.applicationInfo.nonLocalizedLabel = label;
        info.applicationInfo.flags = flags;
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        // files alternates a String name relative to the cache folder and an Integer size, so it
        // must have an even length.
        for (int i = 0; i < files.length; i += 2) {
            File file = new File(cache(pkg), (String) files[i]);
            // Creates nested folders such as img for img/b.png before the file is written.
            file.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(file)) {
                // Writes that many zero bytes, so the file's length equals the given size.
                out.write(new byte[(Integer) files[i + 1]]);
            }
        }
    }
}
