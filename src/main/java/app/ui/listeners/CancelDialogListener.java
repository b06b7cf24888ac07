/*
 * Stateless button listener that cancels its dialog whichever button is pressed. With no state,
 * one shared INSTANCE serves every dialog.
 */
package app.ui.listeners;

import android.content.DialogInterface;

public final class CancelDialogListener implements DialogInterface.OnClickListener {

    public static final CancelDialogListener INSTANCE = new CancelDialogListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }

}
