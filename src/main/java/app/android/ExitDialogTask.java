/*
 * Shows a yes/no exit prompt on the services' activity and hands both answers to one click
 * listener.
 */
package app.android;

import android.app.AlertDialog;
import android.content.DialogInterface;

/**
 * Asks whether to leave the game; runs on the UI thread. The listener gets the Yes and No clicks.
 */
public final class ExitDialogTask implements Runnable {
    public final AndroidPlatformServices services;
    public final DialogInterface.OnClickListener listener;

    public ExitDialogTask(AndroidPlatformServices services, DialogInterface.OnClickListener listener) {
        this.services = services;
        this.listener = listener;
    }

    @Override
    public final void run() {
        // Both buttons share one listener, which tells them apart by its which argument:
        // DialogInterface.BUTTON_POSITIVE for Yes, BUTTON_NEGATIVE for No.
        new AlertDialog.Builder(services.activity).setMessage("Do you want to exit?")
                .setPositiveButton(android.R.string.yes, listener).setNegativeButton(android.R.string.no, listener)
                .show();
    }
}
