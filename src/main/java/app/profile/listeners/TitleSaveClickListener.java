package app.profile.listeners;

import android.view.View;

import com.google.android.material.textfield.TextInputEditText;
import com.sytator.tablelamp.ui.profile.ProfileFragment;

import qa.s0_2;

/**
 * Saves the profile title from the bottom sheet, then saves the profile and closes the sheet.
 */
public final class TitleSaveClickListener implements View.OnClickListener {
    public final TextInputEditText titleInput;
    public final ProfileFragment fragment;
    public final com.google.android.material.bottomsheet.a_2 sheetDialog;

    public TitleSaveClickListener(TextInputEditText inputText, ProfileFragment pvt, com.google.android.material.bottomsheet.a_2 bottomSheetDialog) {
        this.titleInput = inputText;
        this.fragment = pvt;
        this.sheetDialog = bottomSheetDialog;
    }

    @Override
    public final void onClick(View view) {
        TextInputEditText inputText = this.titleInput;
        ProfileFragment pvt = this.fragment;
        com.google.android.material.bottomsheet.a_2 bottomSheetDialog = this.sheetDialog;
        // A blank title becomes "No title". When there is no input view, the earlier timerText is
        // kept.
        if (inputText != null) {
            pvt.timerText = pa.d.P(String.valueOf(inputText.getText())).toString().length() == 0 ? "No title" : pa.d.P(String.valueOf(inputText.getText())).toString();
        }
        // timerText is set before saveProfile runs, so the save picks up the new title.
        pvt.saveProfile();
        j5.e_2.m(s0_2.m, null, 0, new SaveTitleCoroutine(pvt, null), 3, null);
        bottomSheetDialog.dismiss();
    }
}
