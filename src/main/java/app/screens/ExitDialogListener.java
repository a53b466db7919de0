/*
 * Only BUTTON_POSITIVE finishes the app; any other button, such as negative or neutral, does
 * nothing here.
 */
package app.screens;

import android.content.DialogInterface;

/** The exit dialog's answer: Yes finishes the activity, No leaves the game running. */
public final class ExitDialogListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            androidx.lifecycle.Gdx.app.finish();
        }
    }
}
