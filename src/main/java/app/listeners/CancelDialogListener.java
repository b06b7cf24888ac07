/*
 * A stateless listener, so the single INSTANCE can serve any number of dialogs; the index of the
 * pressed button is not read.
 */
package app.listeners;

import android.content.DialogInterface;

// cancels the dialog that was clicked
public final class CancelDialogListener implements DialogInterface.OnClickListener {
    public static final CancelDialogListener INSTANCE = new CancelDialogListener();

    @Override public final void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }

}
