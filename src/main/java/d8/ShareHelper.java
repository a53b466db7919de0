/*
 * Shares plain text through Android's send intent, wrapped in a chooser so the user picks the app
 * that receives it.
 */
package d8;

import android.app.Activity;
import android.content.Intent;

/**
 * Platform sharing (MainGame.adTracker): share hands a text to Android's share sheet.
 */
public final class ShareHelper {
    public final Activity activity;

    public ShareHelper(Activity activity) {
        this.activity = activity;
    }

    /** Safe from any thread: the chooser is started on the UI thread. */
    public final void share(final String text) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Intent send = new Intent(Intent.ACTION_SEND);
                send.setType("text/plain");
                send.putExtra(Intent.EXTRA_TEXT, text);
                // A null chooser title leaves the title to the system; the stored activity starts
                // the chooser, so it must still be alive when the Runnable runs.
                activity.startActivity(Intent.createChooser(send, null));
            }
        });
    }
}
