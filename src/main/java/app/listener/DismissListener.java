package app.listener;

import android.content.DialogInterface;

/**
 * Every type only dismisses the dialog, so the shared instances behave alike.
 */
public final class DismissListener implements DialogInterface.OnClickListener {

    public static final DismissListener lampTimerDismissListener = new DismissListener(0);
    public static final DismissListener profileIconDismissListener = new DismissListener(1);
    public static final DismissListener profileTimerDismissListener = new DismissListener(2);
    public static final DismissListener profileColorDismissListener = new DismissListener(3);

    public final int type;

    public DismissListener(int type) {
        this.type = type;
    }

    /**
     * This method will be invoked when a button in the dialog is clicked.
     *
     * @param dialog The dialog that received the click.
     * @param which  The button that was clicked.
     */
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // All branches are identical; type does not change the outcome.
        switch (type) {
            case 0: {
                dialog.dismiss();
            }
            break;
            case 1: {
                dialog.dismiss();
            }
            break;
            case 2: {
                dialog.dismiss();
            }
            break;

            default: {
                dialog.dismiss();
            }
            break;
        }

    }
}
