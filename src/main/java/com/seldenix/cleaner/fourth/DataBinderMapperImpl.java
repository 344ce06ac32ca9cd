/*
 * Turns a layout resource id into its binding object in two steps. INTERNAL_LAYOUT_ID_LOOKUP maps
 * the resource id to a local number from 1 to 17, and a switch on that number checks the root's
 * tag and builds the Impl. getLayoutId runs the other way, from a tag string back to the resource
 * id, through InnerLayoutIdLookup. convertBrIdToString names binding variable ids through
 * InnerBrLookup. Both layout tables and the switch must list the same layouts: adding one means a
 * new constant, an entry in each table and a new case.
 */
package com.seldenix.cleaner.fourth;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seldenix.cleaner.fourth.databinding.ActivityAboutBindingImpl;
import com.seldenix.cleaner.fourth.databinding.ActivityCleanFinishBindingImpl;
import com.seldenix.cleaner.fourth.databinding.ActivityCleanningBindingImpl;
import com.seldenix.cleaner.fourth.databinding.ActivityCoolBindingImpl;
import com.seldenix.cleaner.fourth.databinding.ActivityFileBindingImpl;
import com.seldenix.cleaner.fourth.databinding.ActivityJunkListBindingImpl;
import com.seldenix.cleaner.fourth.databinding.ActivityMainBindingImpl;
import com.seldenix.cleaner.fourth.databinding.ActivityMemoryBindingImpl;
import com.seldenix.cleaner.fourth.databinding.ActivityPowerBindingImpl;
import com.seldenix.cleaner.fourth.databinding.ActivitySplashBindingImpl;
import com.seldenix.cleaner.fourth.databinding.ActivityWebBindingImpl;
import com.seldenix.cleaner.fourth.databinding.FragmentEndCoolBindingImpl;
import com.seldenix.cleaner.fourth.databinding.FragmentFilelistBindingImpl;
import com.seldenix.cleaner.fourth.databinding.FragmentIndexBindingImpl;
import com.seldenix.cleaner.fourth.databinding.FragmentPowerCleanBindingImpl;
import com.seldenix.cleaner.fourth.databinding.FragmentPowerScanBindingImpl;
import com.seldenix.cleaner.fourth.databinding.FragmentStartCoolBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps each binding layout of the app to its hand-written Impl. DataBindingUtil reaches it through
 * androidx.databinding.DataBinderMapperImpl. A layout is recognised by its id and then by the tag
 * layout/&lt;name&gt;_0 that its root carries.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can mean
   * a layout that is not in the table.
   */
  private static final int LAYOUT_ACTIVITYABOUT = 1;

  private static final int LAYOUT_ACTIVITYCLEANFINISH = 2;

  private static final int LAYOUT_ACTIVITYCLEANNING = 3;

  private static final int LAYOUT_ACTIVITYCOOL = 4;

  private static final int LAYOUT_ACTIVITYFILE = 5;

  private static final int LAYOUT_ACTIVITYJUNKLIST = 6;

  private static final int LAYOUT_ACTIVITYMAIN = 7;

  private static final int LAYOUT_ACTIVITYMEMORY = 8;

  private static final int LAYOUT_ACTIVITYPOWER = 9;

  private static final int LAYOUT_ACTIVITYSPLASH = 10;

  private static final int LAYOUT_ACTIVITYWEB = 11;

  private static final int LAYOUT_FRAGMENTENDCOOL = 12;

  private static final int LAYOUT_FRAGMENTFILELIST = 13;

  private static final int LAYOUT_FRAGMENTINDEX = 14;

  private static final int LAYOUT_FRAGMENTPOWERCLEAN = 15;

  private static final int LAYOUT_FRAGMENTPOWERSCAN = 16;

  /**
   * This is the highest local number. The capacity of 17 given to both lookup tables is only a
   * size hint, so an 18th layout would still fit.
   */
  private static final int LAYOUT_FRAGMENTSTARTCOOL = 17;

  /**
   * Initial capacity 17, one slot per layout; the array grows if more entries are put.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(17);

  static {
    // The keys are R.layout ids read at class load, so the table follows whatever values the build
    // gives the resources.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seldenix.cleaner.fourth.R.layout.activity_about, LAYOUT_ACTIVITYABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seldenix.cleaner.fourth.R.layout.activity_clean_finish, LAYOUT_ACTIVITYCLEANFINISH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seldenix.cleaner.fourth.R.layout.activity_cleanning, LAYOUT_ACTIVITYCLEANNING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seldenix.cleaner.fourth.R.layout.activity_cool, LAYOUT_ACTIVITYCOOL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seldenix.cleaner.fourth.R.layout.activity_file, LAYOUT_ACTIVITYFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seldenix.cleaner.fourth.R.layout.activity_junk_list, LAYOUT_ACTIVITYJUNKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seldenix.cleaner.fourth.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seldenix.cleaner.fourth.R.layout.activity_memory, LAYOUT_ACTIVITYMEMORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seldenix.cleaner.fourth.R.layout.activity_power, LAYOUT_ACTIVITYPOWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seldenix.cleaner.fourth.R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seldenix.cleaner.fourth.R.layout.activity_web, LAYOUT_ACTIVITYWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seldenix.cleaner.fourth.R.layout.fragment_end_cool, LAYOUT_FRAGMENTENDCOOL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seldenix.cleaner.fourth.R.layout.fragment_filelist, LAYOUT_FRAGMENTFILELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seldenix.cleaner.fourth.R.layout.fragment_index, LAYOUT_FRAGMENTINDEX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seldenix.cleaner.fourth.R.layout.fragment_power_clean, LAYOUT_FRAGMENTPOWERCLEAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seldenix.cleaner.fourth.R.layout.fragment_power_scan, LAYOUT_FRAGMENTPOWERSCAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seldenix.cleaner.fourth.R.layout.fragment_start_cool, LAYOUT_FRAGMENTSTARTCOOL);
  }

  /**
   * Called with the inflated root and its layout id. It returns the layout's binding, returns null
   * for a layout this mapper does not own, and throws for a known layout whose root is untagged or
   * wrongly tagged.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: a layout id that is not in the table gives 0, the test below fails, and the method
    // returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the root view's tag decides the match.
      final Object tag = view.getTag();
      // A known layout with an untagged root throws a RuntimeException instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only its own layout's _0 tag; any other tag throws
      // IllegalArgumentException naming the layout and the tag received.
      switch(localizedLayoutId) {
        // No case needs a break, because each one either returns or throws.
        case  LAYOUT_ACTIVITYABOUT: {
          // Calling equals on the literal means a tag that is not a String simply fails the match.
          if ("layout/activity_about_0".equals(tag)) {
            return new ActivityAboutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCLEANFINISH: {
          if ("layout/activity_clean_finish_0".equals(tag)) {
            return new ActivityCleanFinishBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_clean_finish is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCLEANNING: {
          if ("layout/activity_cleanning_0".equals(tag)) {
            return new ActivityCleanningBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_cleanning is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOOL: {
          if ("layout/activity_cool_0".equals(tag)) {
            return new ActivityCoolBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_cool is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFILE: {
          if ("layout/activity_file_0".equals(tag)) {
            return new ActivityFileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_file is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYJUNKLIST: {
          if ("layout/activity_junk_list_0".equals(tag)) {
            return new ActivityJunkListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_junk_list is invalid. Received: " + tag);
        }
        // activity_main is matched like the others; no layout falls back to a default when its tag
        // is wrong.
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMEMORY: {
          if ("layout/activity_memory_0".equals(tag)) {
            return new ActivityMemoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_memory is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPOWER: {
          if ("layout/activity_power_0".equals(tag)) {
            return new ActivityPowerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_power is invalid. Received: " + tag);
        }
        // Example: a root tagged layout/activity_splash_0 gives an ActivitySplashBindingImpl,
        // while one tagged layout/activity_splash_1 throws.
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEB: {
          if ("layout/activity_web_0".equals(tag)) {
            return new ActivityWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + tag);
        }
        // Fragment layouts bind the same way as activity layouts; only the tag and the Impl class
        // differ.
        case  LAYOUT_FRAGMENTENDCOOL: {
          if ("layout/fragment_end_cool_0".equals(tag)) {
            return new FragmentEndCoolBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_end_cool is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFILELIST: {
          if ("layout/fragment_filelist_0".equals(tag)) {
            return new FragmentFilelistBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_filelist is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINDEX: {
          if ("layout/fragment_index_0".equals(tag)) {
            return new FragmentIndexBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_index is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPOWERCLEAN: {
          if ("layout/fragment_power_clean_0".equals(tag)) {
            return new FragmentPowerCleanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_power_clean is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPOWERSCAN: {
          if ("layout/fragment_power_scan_0".equals(tag)) {
            return new FragmentPowerScanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_power_scan is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTARTCOOL: {
          if ("layout/fragment_start_cool_0".equals(tag)) {
            return new FragmentStartCoolBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_start_cool is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layouts outside the table, since a known layout either returns a binding or
    // throws above.
    return null;
  }

  /**
   * This form always returns null or throws; it never builds a binding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // No layout here has a <merge> root, so there is never more than one root view to bind.
    if(views == null || views.length == 0) {
      return null;
    }
    // The lookup and tag check still run, so an untagged first view of a known layout throws even
    // though no case follows.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so a correctly tagged known layout also ends at the null below.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * The reverse of the tag check in getDataBinder: turns a root's tag into its layout id.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same answer as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // Example: "layout/fragment_index_0" gives R.layout.fragment_index, while
    // "layout/fragment_index_1" gives 0, as only _0 tags are listed.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The unboxing is guarded, since HashMap.get returns null for a missing key.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id that is not in the table, and that null is returned
    // as it is; ids 0 to 4 are the only ones known.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // No library on the class path brings binding layouts of its own.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(0);
    // An empty list, so adding this mapper brings in no further mappers.
    return result;
  }

  /**
   * Loaded only on the first convertBrIdToString call, since Java initialises a nested class when
   * it is first used.
   */
  private static class InnerBrLookup {
    // The ids of com.chad.library.BR, which the Impls hard-code.
    static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      // Id 0, _all, is the id that binding code uses for a change to every variable.
      sKeys.put(0, "_all");
      sKeys.put(1, "coolViewModel");
      sKeys.put(2, "coolviewmodel");
      sKeys.put(3, "index");
      sKeys.put(4, "indexViewModel");
    }
  }

  /**
   * Like InnerBrLookup, this is filled on first use, here by getLayoutId.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Holds one entry per layout, matching INTERNAL_LAYOUT_ID_LOOKUP. A layout missing here can
     * still bind by id, but getLayoutId gives 0 for its tag.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(17);

    static {
      // Each key is the tag that the matching case in getDataBinder tests, so the two must change
      // together.
      sKeys.put("layout/activity_about_0", com.seldenix.cleaner.fourth.R.layout.activity_about);
      sKeys.put("layout/activity_clean_finish_0", com.seldenix.cleaner.fourth.R.layout.activity_clean_finish);
      sKeys.put("layout/activity_cleanning_0", com.seldenix.cleaner.fourth.R.layout.activity_cleanning);
      sKeys.put("layout/activity_cool_0", com.seldenix.cleaner.fourth.R.layout.activity_cool);
      sKeys.put("layout/activity_file_0", com.seldenix.cleaner.fourth.R.layout.activity_file);
      sKeys.put("layout/activity_junk_list_0", com.seldenix.cleaner.fourth.R.layout.activity_junk_list);
      sKeys.put("layout/activity_main_0", com.seldenix.cleaner.fourth.R.layout.activity_main);
      sKeys.put("layout/activity_memory_0", com.seldenix.cleaner.fourth.R.layout.activity_memory);
      sKeys.put("layout/activity_power_0", com.seldenix.cleaner.fourth.R.layout.activity_power);
      sKeys.put("layout/activity_splash_0", com.seldenix.cleaner.fourth.R.layout.activity_splash);
      sKeys.put("layout/activity_web_0", com.seldenix.cleaner.fourth.R.layout.activity_web);
      sKeys.put("layout/fragment_end_cool_0", com.seldenix.cleaner.fourth.R.layout.fragment_end_cool);
      sKeys.put("layout/fragment_filelist_0", com.seldenix.cleaner.fourth.R.layout.fragment_filelist);
      sKeys.put("layout/fragment_index_0", com.seldenix.cleaner.fourth.R.layout.fragment_index);
      sKeys.put("layout/fragment_power_clean_0", com.seldenix.cleaner.fourth.R.layout.fragment_power_clean);
      sKeys.put("layout/fragment_power_scan_0", com.seldenix.cleaner.fourth.R.layout.fragment_power_scan);
      sKeys.put("layout/fragment_start_cool_0", com.seldenix.cleaner.fourth.R.layout.fragment_start_cool);
    }
  }
}
