package app.profile.listeners;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.textfield.TextInputEditText;
import com.sytator.tablelamp.ui.profile.ProfileFragment;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.text.StringsKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;

/**
 * Saves the profile title from the bottom sheet, then saves the profile and closes the sheet.
 */
public final class TitleSaveClickListener implements View.OnClickListener {
    public final TextInputEditText titleInput;
    public final ProfileFragment fragment;
    public final BottomSheetDialog sheetDialog;

    public TitleSaveClickListener(TextInputEditText titleInput, ProfileFragment fragment, BottomSheetDialog sheetDialog) {
        this.titleInput = titleInput;
        this.fragment = fragment;
        this.sheetDialog = sheetDialog;
    }

    @Override
    public final void onClick(View view) {
        // A blank title becomes "No title". When there is no input view, the earlier profileName is
        // kept.
        if (titleInput != null) {
            fragment.profileName = StringsKt.trim((CharSequence) String.valueOf(titleInput.getText())).toString().length() == 0 ? "No title" : StringsKt.trim((CharSequence) String.valueOf(titleInput.getText())).toString();
        }
        // profileName is set before saveProfile runs, so the save picks up the new title.
        fragment.saveProfile();
        BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SaveTitleCoroutine(fragment, null));
        sheetDialog.dismiss();
    }
}
