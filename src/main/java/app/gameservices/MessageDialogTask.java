/*
 * Shows a one-button message dialog on the manager's activity when run;
 * GoogleSignInManager.showMessage posts it through runOnUiThread, so the dialog is built on the UI
 * thread.
 */
package app.gameservices;

import android.app.AlertDialog;

public final class MessageDialogTask implements Runnable {

    public final GoogleSignInManager manager;
    public final String message;

    public MessageDialogTask(GoogleSignInManager manager, String message) {
        this.manager = manager;
        this.message = message;
    }

    @Override
    public final void run() {
        new AlertDialog.Builder(manager.activity).setMessage(message).setNeutralButton(android.R.string.ok, null).create().show();
    }
}
