package app.profile.listeners;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import app.listener.ColorChangeListener;
import app.listener.DismissListener;
import app.listener.HourTextWatcher;
import app.listener.RadioGroupListener;

import com.flask.colorpicker.ColorPickerView;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.sytator.tablelamp.R;
import com.sytator.tablelamp.ui.profile.ProfileFragment;

import java.util.Arrays;
import java.util.List;

import kotlin.jvm.internal.Ref;

/**
 * Opens the icon, timer or color dialog. anchorView must match the mode: an ImageView for 0, a
 * TextView for 1, and any View otherwise. The private handlers cast it accordingly.
 */
public final class ProfileOptionDialogOpener implements View.OnClickListener {
    // 0 = icon dialog, 1 = timer dialog, otherwise color dialog
    public final int mode;
    public final ProfileFragment fragment;
    public final Object anchorView;

    public ProfileOptionDialogOpener(ProfileFragment pvt, View toggle, int i) {
        this.mode = i;

        this.fragment = pvt;
        this.anchorView = toggle;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                iconDialogListener(view);
                return;
            case 1:
                timerDialogListener(view);
                return;
            default:
                colorDialogListener(view);
                return;
        }
    }

    private void iconDialogListener(View view) {
        ProfileFragment fragment = this.fragment;
        ImageView imageView = (ImageView) this.anchorView;
        View inflate = LayoutInflater.from(fragment.requireContext()).inflate(R.layout.layout_diralog_icons, null, false);
        ImageView imageView2 = (ImageView) inflate.findViewById(R.id.icon1);
        ImageView imageView3 = (ImageView) inflate.findViewById(R.id.icon2);
        ImageView imageView4 = (ImageView) inflate.findViewById(R.id.icon3);
        ImageView imageView5 = (ImageView) inflate.findViewById(R.id.icon4);
        ImageView imageView6 = (ImageView) inflate.findViewById(R.id.icon5);
        ImageView imageView7 = (ImageView) inflate.findViewById(R.id.icon6);
        ImageView imageView8 = (ImageView) inflate.findViewById(R.id.icon7);
        ImageView imageView9 = (ImageView) inflate.findViewById(R.id.icon8);
        ImageView imageView10 = (ImageView) inflate.findViewById(R.id.icon9);
        ImageView imageView11 = (ImageView) inflate.findViewById(R.id.icon10);
        ImageView imageView12 = (ImageView) inflate.findViewById(R.id.icon11);
        ImageView imageView13 = (ImageView) inflate.findViewById(R.id.icon12);
        View[] views = new View[12];
        views[0] = imageView2;
        views[1] = imageView3;
        views[2] = imageView4;
        views[3] = imageView5;
        views[4] = imageView6;
        views[5] = imageView7;
        views[6] = imageView8;
        views[7] = imageView9;
        views[8] = imageView10;
        views[9] = imageView11;
        views[10] = imageView12;
        views[11] = imageView13;
        List list = Arrays.asList(views);
        // Holds the drawable id picked in the dialog
        Ref.IntRef choice = new Ref.IntRef();
        // If OK is pressed before any icon is tapped, this ic_yoga default is the icon that gets
        // stored.
        choice.element = R.drawable.ic_yoga;
        // Each mode number fixes a drawable in IconSelectClickListener, not the view's position.
        // icon11 and icon12 map to modes 1 and 2, and icon2 through icon10 map to modes 3 through
        // 11.
        imageView2.setOnClickListener(new IconSelectClickListener(choice, list, 0));
        imageView3.setOnClickListener(new IconSelectClickListener(choice, list, 3));
        imageView4.setOnClickListener(new IconSelectClickListener(choice, list, 4));
        imageView5.setOnClickListener(new IconSelectClickListener(choice, list, 5));
        imageView6.setOnClickListener(new IconSelectClickListener(choice, list, 6));
        imageView7.setOnClickListener(new IconSelectClickListener(choice, list, 7));
        imageView8.setOnClickListener(new IconSelectClickListener(choice, list, 8));
        imageView9.setOnClickListener(new IconSelectClickListener(choice, list, 9));
        imageView10.setOnClickListener(new IconSelectClickListener(choice, list, 10));
        imageView11.setOnClickListener(new IconSelectClickListener(choice, list, 11));
        imageView12.setOnClickListener(new IconSelectClickListener(choice, list, 1));
        imageView13.setOnClickListener(new IconSelectClickListener(choice, list, 2));
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(fragment.requireContext());
        builder.setView(inflate);
        builder.setTitle("Set Timer");
        // The same choice object is shared with all twelve icon listeners, so OK stores whichever
        // icon was tapped last.
        ProfileOptionListener profileOptionListener = new ProfileOptionListener(fragment, choice, imageView);
        builder.setPositiveButton("OK", profileOptionListener);
        DismissListener dismissListener = DismissListener.profileDismissListener;
        builder.setNegativeButton("Cancel", dismissListener);
        builder.show();
    }

    private void timerDialogListener(View view) {
        ProfileFragment fragment = this.fragment;
        TextView textView = (TextView) this.anchorView;
        View inflate = LayoutInflater.from(fragment.requireContext()).inflate(R.layout.layout_diralog_tracker, null, false);
        RadioButton radioButton = (RadioButton) inflate.findViewById(R.id.rb_1);
        RadioButton radioButton2 = (RadioButton) inflate.findViewById(R.id.rb_2);
        RadioButton radioButton3 = (RadioButton) inflate.findViewById(R.id.rb_3);
        RadioButton radioButton4 = (RadioButton) inflate.findViewById(R.id.rb_4);
        EditText editText = (EditText) inflate.findViewById(R.id.edt_hour);
        EditText editText2 = (EditText) inflate.findViewById(R.id.edt_minute);
        // Each radio listener receives its own button first and then the other three.
        radioButton.setOnClickListener(new RadioGroupListener(radioButton, radioButton2, radioButton3, radioButton4, 4));
        radioButton2.setOnClickListener(new RadioGroupListener(radioButton2, radioButton, radioButton3, radioButton4, 5));
        radioButton3.setOnClickListener(new RadioGroupListener(radioButton3, radioButton, radioButton2, radioButton4, 6));
        radioButton4.setOnClickListener(new RadioGroupListener(radioButton4, radioButton, radioButton2, radioButton3, 7));
        // Both text watchers receive all four radio buttons so that typing can act on them.
        editText.addTextChangedListener(new HourTextWatcher(radioButton, radioButton2, radioButton3, radioButton4));
        editText2.addTextChangedListener(new HourTextWatcher(radioButton, radioButton2, radioButton3, radioButton4));
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(fragment.requireContext());
        builder.setView(inflate);
        builder.setTitle("Set Timer");
        // The radio buttons and both fields are passed in, so TimerPickerListener reads their
        // state only when OK is pressed.
        TimerPickerListener timerPickerListener = new TimerPickerListener(radioButton, fragment, radioButton2, radioButton3, radioButton4, editText, editText2, textView);
        builder.setPositiveButton("OK", timerPickerListener);
        DismissListener dismissListener = DismissListener.profileDismissListener2;
        builder.setNegativeButton("Cancel", dismissListener);
        builder.show();
    }

    private void colorDialogListener(View view) {
        ProfileFragment fragment = this.fragment;
        View view2 = (View) this.anchorView;
        // Holds the color picked in the dialog
        Ref.IntRef choice = new Ref.IntRef();
        // This value stays at -1 until the picker's change listener, which holds choice, writes a
        // new color.
        choice.element = -1;
        View inflate = LayoutInflater.from(fragment.requireContext()).inflate(R.layout.layout_color_diralog, null, false);
        ((ColorPickerView) inflate.findViewById(R.id.color_pricker)).C.add(new ColorChangeListener(choice, 1));
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(fragment.requireContext());
        builder.setView(inflate);
        builder.setTitle("Set Timer");
        // This uses the View-first constructor, which selects the color-confirmation mode.
        ProfileOptionListener profileOptionListener = new ProfileOptionListener(view2, choice, fragment);
        builder.setPositiveButton("OK", profileOptionListener);
        DismissListener dismissListener = DismissListener.profileDismissListener3;
        builder.setNegativeButton("Cancel", dismissListener);
        builder.show();
    }

}
