package com.seldenix.cleaner.fourth.junkdetails;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.seldenix.cleaner.fourth.AppHost;
import com.seldenix.cleaner.fourth.ConfigSwitch;
import com.seldenix.cleaner.fourth.R;
import com.seldenix.cleaner.fourth.bean.AppInfo;
import com.seldenix.cleaner.fourth.bean.CacheInfo;
import com.seldenix.cleaner.fourth.bean.JunkType;
import com.seldenix.cleaner.fourth.index.CleaningActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** The junk list's selection rule: what the total and the cleaning screen get. */
@RunWith(RobolectricTestRunner.class)
public class JunkListSelectionTest {

    /**
     * A list with no memory group (as a rescan right after a clean gives it) opens; an app with
     * two of its three folders checked counts those two and goes to the cleaning screen once.
     */
    @Test
    public void partlyCheckedAppIsHandedOnOnceWithItsCheckedFolders() {
        CacheInfo one = new CacheInfo("one", "/none/one", 1000, true);
        CacheInfo two = new CacheInfo("two", "/none/two", 2000, false);
        CacheInfo three = new CacheInfo("three", "/none/three", 4000, true);
        AppInfo partly = new AppInfo(null, "Partly", 7000, "/none", false, list(one, two, three));
        AppInfo whole = new AppInfo(null, "Whole", 5000, "/none2", true,
                list(new CacheInfo("four", "/none2/four", 5000, true)));
        AppHost host = new AppHost();
        host.start(new Intent(host.app, JunkListActivity.class).putExtra("list", list(   // as the main screen's
                new JunkType(host.app.getString(R.string.cache_garbage), list(partly, whole), true, 0.0))));

        host.find("Clean 9.8 KB").performClick();   // 1000 + 4000 + 5000 bytes
        Intent cleaning = shadowOf(host.app).getNextStartedActivity();
        assertEquals(CleaningActivity.class.getName(), cleaning.getComponent().getClassName());
        assertEquals(10000.0, cleaning.getDoubleExtra("size", 0), 0);
        List<AppInfo> handed = ConfigSwitch.Companion.getInstance().getJunkType().get(0).getAppList();
        assertEquals(2, handed.size());
        assertEquals("Partly", handed.get(0).getAppName());
        assertEquals(list(one, three), handed.get(0).getChild());
        assertEquals(whole, handed.get(1));
    }

    @SafeVarargs
    private static <T> ArrayList<T> list(T... items) {
        return new ArrayList<>(Arrays.asList(items));
    }
}
