/*
 * Maps layout resource ids and root-view tags to this module's three binding classes.
 * getDataBinder turns a layout id into a small local constant through INTERNAL_LAYOUT_ID_LOOKUP,
 * checks that the root view's tag equals the expected "layout/<name>_0" string, and constructs the
 * matching binding implementation. getLayoutId goes the other way, from tag to layout id.
 * convertBrIdToString turns BR property ids into their names, and collectDependencies adds the
 * data binding library's base-adapters mapper.
 */
package com.elritra.pollide;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elritra.pollide.databinding.ActivityLockscreenAdBindingImpl;
import com.elritra.pollide.databinding.ActivityLockscreenBindingImpl;
import com.elritra.pollide.databinding.ReportDialogBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0
     * marks a layout id that is not in this table.
     */
    private static final int LAYOUT_ACTIVITYLOCKSCREEN = 1;
    private static final int LAYOUT_ACTIVITYLOCKSCREENAD = 2;
    private static final int LAYOUT_REPORTDIALOG = 3;
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_lockscreen, LAYOUT_ACTIVITYLOCKSCREEN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_lockscreen_ad, LAYOUT_ACTIVITYLOCKSCREENAD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.report_dialog, LAYOUT_REPORTDIALOG);
    }

    public DataBinderMapperImpl() {
    }

    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // For example, a layout id from another module yields 0 here, and the method returns null
        // without reading the tag.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            Object tag = view.getTag();
            // A known layout whose root has no tag cannot be checked, so it fails with a
            // RuntimeException rather than returning null.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            } else {
                switch (localizedLayoutId) {
                    case LAYOUT_ACTIVITYLOCKSCREEN:
                        // Only the exact "_0" tag is accepted; any other tag on a known layout
                        // throws IllegalArgumentException instead of falling back to null.
                        if ("layout/activity_lockscreen_0".equals(tag)) {
                            return new ActivityLockscreenBindingImpl(bindingComponent, view);
                        }

                        throw new IllegalArgumentException("The tag for activity_lockscreen is invalid. Received: " + tag);
                    case LAYOUT_ACTIVITYLOCKSCREENAD:
                        if ("layout/activity_lockscreen_ad_0".equals(tag)) {
                            return new ActivityLockscreenAdBindingImpl(bindingComponent, view);
                        }

                        throw new IllegalArgumentException("The tag for activity_lockscreen_ad is invalid. Received: " + tag);
                    case LAYOUT_REPORTDIALOG:
                        if ("layout/report_dialog_0".equals(tag)) {
                            return new ReportDialogBindingImpl(bindingComponent, view);
                        }

                        throw new IllegalArgumentException("The tag for report_dialog is invalid. Received: " + tag);
                    default:
                        return null;
                }
            }
        } else {
            return null;
        }
    }

    /**
     * Never builds a binding: it returns null for every input, and throws only when the layout id
     * is known and the first view has no tag.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        if (views != null && views.length != 0 && INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0 && views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        } else {
            return null;
        }
    }

    public int getLayoutId(String tag) {
        // A null tag and an unknown tag both give 0.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    public String convertBrIdToString(int localId) {
        // SparseArray.get returns null for an id with no entry, so unknown ids give null.
        return InnerBrLookup.sKeys.get(localId);
    }

    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * Holder class whose table is filled by Java class initialization the first time it is
     * accessed.
     */
    private static class InnerBrLookup {
        static final SparseArray<String> sKeys = new SparseArray(3);

        static {
            sKeys.put(BR._all, "_all");
            sKeys.put(BR.ad, "ad");
            sKeys.put(BR.poll, "poll");
        }

        private InnerBrLookup() {
        }
    }

    /**
     * Reverse of INTERNAL_LAYOUT_ID_LOOKUP, keyed by tag string and read by getLayoutId.
     */
    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap(3);

        static {
            sKeys.put("layout/activity_lockscreen_0", R.layout.activity_lockscreen);
            sKeys.put("layout/activity_lockscreen_ad_0", R.layout.activity_lockscreen_ad);
            sKeys.put("layout/report_dialog_0", R.layout.report_dialog);
        }

        private InnerLayoutIdLookup() {
        }
    }
}
