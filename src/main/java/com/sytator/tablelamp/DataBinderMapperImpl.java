/*
 * Maps layout resources to their data binding classes. A static block fills two tables: layoutIds
 * turns each layout resource id into a local constant from 1 to 8, and layoutIdsByTag turns a root
 * view tag such as "layout/item_sound_0" back into the resource id. getDataBinder looks up the
 * local constant, checks that the root view's tag matches that layout and constructs the matching
 * binding. collectDependencies lists the base adapters mapper alongside this one.
 */
package com.sytator.tablelamp;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.ColorPickerBinding;
import app.databinding.PickerFrameBinding;
import app.databinding.ProfileListBinding;
import app.databinding.SettingsBinding;
import app.databinding.SoundItemBinding;
import app.databinding.SoundListBinding;
import app.databinding.ThemeItemBinding;
import app.databinding.ToolbarTopBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local constants start at 1 because SparseIntArray.get returns 0 for a missing key, and
     * getDataBinder treats 0 or less as a layout not handled here.
     */
    private static final int LAYOUT_ACTIVITYLAMP = 1;

    private static final int LAYOUT_ACTIVITYMAIN = 2;

    private static final int LAYOUT_ITEMPROFILE = 3;

    private static final int LAYOUT_ITEMSOUND = 4;

    private static final int LAYOUT_LAMPFRAGMENT = 5;

    private static final int LAYOUT_PROFILEFRAGMENT = 6;

    private static final int LAYOUT_SOUNDFRAGMENT = 7;

    private static final int LAYOUT_THEMEFRAGMENT = 8;

    /**
     * Initial capacity 8 matches the eight layouts put in the static block.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(8);

    private static final HashMap<String, Integer> layoutIdsByTag = new HashMap<>(8);

    static {
        layoutIds.put(R.layout.activity_lamp, LAYOUT_ACTIVITYLAMP);
        layoutIds.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
        layoutIds.put(R.layout.item_profile, LAYOUT_ITEMPROFILE);
        layoutIds.put(R.layout.item_sound, LAYOUT_ITEMSOUND);
        layoutIds.put(R.layout.lamp_fragment, LAYOUT_LAMPFRAGMENT);
        layoutIds.put(R.layout.profile_fragment, LAYOUT_PROFILEFRAGMENT);
        layoutIds.put(R.layout.sound_fragment, LAYOUT_SOUNDFRAGMENT);
        layoutIds.put(R.layout.theme_fragment, LAYOUT_THEMEFRAGMENT);
        // Each tag ends in _0, and getDataBinder accepts only that exact form, so a known layout
        // whose root carries another tag makes it throw.
        layoutIdsByTag.put("layout/activity_lamp_0", R.layout.activity_lamp);
        layoutIdsByTag.put("layout/activity_main_0", R.layout.activity_main);
        layoutIdsByTag.put("layout/item_profile_0", R.layout.item_profile);
        layoutIdsByTag.put("layout/item_sound_0", R.layout.item_sound);
        layoutIdsByTag.put("layout/lamp_fragment_0", R.layout.lamp_fragment);
        layoutIdsByTag.put("layout/profile_fragment_0", R.layout.profile_fragment);
        layoutIdsByTag.put("layout/sound_fragment_0", R.layout.sound_fragment);
        layoutIdsByTag.put("layout/theme_fragment_0", R.layout.theme_fragment);
    }

    /**
     * The layout whose root carries the given tag, or 0 for a tag of no layout here.
     */
    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        Integer id = layoutIdsByTag.get(tag);
        return id == null ? 0 : id;
    }

    /**
     * The only binding variable id is 0, BR._all.
     */
    @Override
    public String convertBrIdToString(int localId) {
        return localId == 0 ? "_all" : null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 1 for the single dependency added.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Example: R.layout.item_sound maps to 4, so the case below builds a SoundItemBinding; an
        // id never put in layoutIds gives 0 and falls through to return null.
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            // A recognised layout with an untagged root throws rather than returning null.
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // The binding class for each layout is fixed by its case, not by the layout's name:
            // activity_lamp yields ToolbarTopBinding and theme_fragment yields PickerFrameBinding.
            switch(localizedLayoutId) {
                case  LAYOUT_ACTIVITYLAMP: {
                    // equals is called on the string literal, so a tag of any object type is
                    // compared without a cast.
                    if ("layout/activity_lamp_0".equals(tag)) {
                        return new ToolbarTopBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_lamp is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYMAIN: {
                    if ("layout/activity_main_0".equals(tag)) {
                        return new ColorPickerBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMPROFILE: {
                    if ("layout/item_profile_0".equals(tag)) {
                        return new ThemeItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_profile is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMSOUND: {
                    if ("layout/item_sound_0".equals(tag)) {
                        return new SoundItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_sound is invalid. Received: " + tag);
                }
                case  LAYOUT_LAMPFRAGMENT: {
                    if ("layout/lamp_fragment_0".equals(tag)) {
                        return new SettingsBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for lamp_fragment is invalid. Received: " + tag);
                }
                case  LAYOUT_PROFILEFRAGMENT: {
                    if ("layout/profile_fragment_0".equals(tag)) {
                        return new ProfileListBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for profile_fragment is invalid. Received: " + tag);
                }
                case  LAYOUT_SOUNDFRAGMENT: {
                    if ("layout/sound_fragment_0".equals(tag)) {
                        return new SoundListBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for sound_fragment is invalid. Received: " + tag);
                }
                case  LAYOUT_THEMEFRAGMENT: {
                    if ("layout/theme_fragment_0".equals(tag)) {
                        return new PickerFrameBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for theme_fragment is invalid. Received: " + tag);
                }
            }
        }
        // Reached only for layout ids absent from layoutIds, since every case either returns or
        // throws.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array of roots returns null before any lookup.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is checked; a recognised layout without that tag throws,
            // and every other input returns null, as no layout here gets a binding from an array
            // of roots.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }
}
