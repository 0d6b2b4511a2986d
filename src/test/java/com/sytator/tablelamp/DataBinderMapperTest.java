/*
 * Checks the generated data-binding classes against the app's layouts under Robolectric. The
 * started LampActivity serves as the context for inflating each listed layout. Each layout must
 * yield a particular binding class, and that binding must be retrievable from its root view. The
 * second test checks that the binding's fields are the very views found by id in the inflated
 * tree.
 */
package com.sytator.tablelamp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.view.LayoutInflater;
import android.view.View;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import app.databinding.ColorPickerBinding;
import app.databinding.PickerFrameBinding;
import app.databinding.ProfileListBinding;
import app.databinding.SettingsBinding;
import app.databinding.SoundItemBinding;
import app.databinding.SoundListBinding;
import app.databinding.ThemeItemBinding;
import app.databinding.ToolbarTopBinding;
import com.sytator.tablelamp.ui.main.LampActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DataBinderMapperTest {

    @Test
    public void eachMappedLayoutGivesItsBinding() {
        LampActivity activity = Robolectric.buildActivity(LampActivity.class).setup().get();
        // The activity's own binding is expected to be a ToolbarTopBinding.
        assertSame(ToolbarTopBinding.class, activity.binding.getClass());
        LayoutInflater inflater = LayoutInflater.from(activity);
        // Each row pairs a layout id with the binding class that inflating it must produce.
        Object[][] layouts = {
            {R.layout.activity_main, ColorPickerBinding.class},
            {R.layout.item_profile, ThemeItemBinding.class},
            {R.layout.item_sound, SoundItemBinding.class},
            {R.layout.lamp_fragment, SettingsBinding.class},
            {R.layout.profile_fragment, ProfileListBinding.class},
            {R.layout.sound_fragment, SoundListBinding.class},
            {R.layout.theme_fragment, PickerFrameBinding.class},
        };
        for (Object[] layout : layouts) {
            // With a null parent and attach false, the layout is inflated standalone, so getRoot
            // is the layout's own top view.
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, (Integer) layout[0], null, false);
            assertSame(layout[1], binding.getClass());
            // getBinding on the root must return this same instance, so the binding must be
            // registered on its root during inflation.
            assertSame(binding, DataBindingUtil.getBinding(binding.getRoot()));
        }
        // The tag is in the layout/name_index form, and the mapper must turn it back into
        // item_sound's resource id.
        String tag = "layout/item_sound_0";
        assertEquals(R.layout.item_sound, new com.sytator.tablelamp.DataBinderMapperImpl().getLayoutId(tag));
    }

    @Test
    public void theColorPickerBindingHoldsItsViews() {
        LampActivity activity = Robolectric.buildActivity(LampActivity.class).setup().get();
        ColorPickerBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.activity_main, null, false);
        View root = binding.getRoot();
        // assertSame is used, not assertEquals, because each field must be the very view in the
        // tree, not an equal one.
        assertSame(root.findViewById(R.id.bright_seek_bar), binding.brightSeekBar);
        assertSame(root.findViewById(R.id.btn_music), binding.btnMusic);
        assertSame(root.findViewById(R.id.btnPick), binding.btnPick);
        assertSame(root.findViewById(R.id.color_pricker), binding.colorPricker);
        assertSame(root.findViewById(R.id.container_sick_bar), binding.containerSickBar);
        assertSame(root.findViewById(R.id.main_layout), binding.mainLayout);
        assertSame(root.findViewById(R.id.seekBar), binding.seekBar);
    }
}
