/*
 * Shows a cancelable alert with the given message and one OK button that only dismisses it.
 */
package app.billing;

import android.app.AlertDialog;

public final class ShowMessageTask implements Runnable {

    public final BillingController owner;
    public final String message;

    public ShowMessageTask(BillingController owner, String message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public final void run() {
        // Must run on the UI thread; BillingController posts it with runOnUiThread.
        new AlertDialog.Builder(owner.activity)
            .setMessage(message)
            .setCancelable(true)
            .setNeutralButton(android.R.string.ok, null)
            .create()
            .show();
    }
}
