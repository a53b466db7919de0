/*
 * Saves the game into an opened snapshot. When the open succeeds with no conflict, all shared
 * preferences are serialized, the snapshot file is overwritten with them, and the snapshot is
 * committed with the save manager's total time as metadata. A failed open, a conflict, a write
 * error or a failed commit each shows the save-error message; only a successful commit shows the
 * success message. Messages go through GoogleSignInManager.showMessage, so they appear on the UI
 * thread whatever thread these callbacks run on.
 */
package app.gameservices;

import android.os.ParcelFileDescriptor;
import android.util.Log;

import androidx.lifecycle.Gdx;

import api.SnapshotsClient;
import f3.OptionsValidator;
import app.game.GameServicesContext;
import app.games.GamesLog;
import app.playgames.SaveConflict;
import app.playgames.SnapshotResult;
import platform.AndroidPreferences;
import app.snapshot.GameSnapshot;
import app.snapshot.MetadataChange;
import app.snapshot.SnapshotData;
import t3.SnapshotMetadata;

import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.fennorio.onemorebrick.R;
import com.fennorio.onemorebrick.serialization.SettingsStore;

import java.io.BufferedOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.channels.FileChannel;

public final class SnapshotWriteListener implements OnCompleteListener<SnapshotResult<GameSnapshot>> {

    public final GoogleSignInManager manager;

    public SnapshotWriteListener(GoogleSignInManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onComplete(Task<SnapshotResult<GameSnapshot>> task) {
        if (task.isSuccessful()) {
            SnapshotResult result = task.getResult();
            // A non-null conflict abandons the save; no conflict resolution is attempted.
            SaveConflict conflict = result.conflict;
            if (conflict == null) {
                if (conflict != null) {
                    throw new IllegalStateException("getData called when there is a conflict.");
                }
                GameSnapshot snapshot = (GameSnapshot) result.data;
                GoogleSignInManager signInManager = this.manager;
                // gameContext must be a GameServicesContext; its save manager supplies both the
                // serialized data and, below, the total time.
                SettingsStore settingsStore = ((GameServicesContext) signInManager.gameContext).game.saveManager;
                // Every entry in shared preferences is serialized, not only game progress.
                // getBytes uses the platform default charset, the same one new String(bytes) uses
                // on load.
                byte[] bytes = settingsStore.serialize(((AndroidPreferences) settingsStore.preferences).sharedPreferences.getAll(), true).getBytes();
                // Captured before the write and used only in the metadata change that the commit
                // sends.
                long totalTime = ((GameServicesContext) this.manager.gameContext).game.saveManager.getTotalTime();
                SnapshotData snapshotContents = snapshot.getContents();
                snapshotContents.getClass();
                // The contents must still hold the opened file; otherwise checkState fails before
                // anything is written.
                OptionsValidator.checkState(!(snapshotContents.contents == null), "Must provide a previously opened SnapshotContents");
                // overwrite the snapshot file with the serialized preferences
                synchronized (SnapshotData.LOCK) {
                    // SnapshotData.LOCK is a static field, so writes to different snapshots are
                    // serialized through the same lock.
                    ParcelFileDescriptor descriptor = snapshotContents.contents.fileDescriptor;
                    FileOutputStream fileStream = new FileOutputStream(descriptor.getFileDescriptor());
                    OutputStream bufferedStream = new BufferedOutputStream(fileStream);
                    try {
                        FileChannel channel = fileStream.getChannel();
                        // Writing from position 0 and then truncating to the new length leaves no
                        // stale tail. For example, 500 old bytes overwritten by 300 new ones leave
                        // a 300-byte file, not 300 new bytes followed by 200 old ones.
                        channel.position(0);
                        bufferedStream.write(bytes, 0, bytes.length);
                        channel.truncate(bytes.length);
                        // The flush pushes the buffered bytes to the file. The streams are never
                        // closed, so the descriptor stays open.
                        bufferedStream.flush();
                    } catch (IOException exception) {
                        String message = GamesLog.formatMessage("SnapshotContentsEntity");
                        // Level 4 is Log.INFO, matching the Log.i call; nothing is logged when
                        // that level is off for the logger's tag.
                        if (Log.isLoggable(GamesLog.logger.tag, 4)) {
                            Log.i(message, "Failed to write snapshot data", exception);
                        }
                        // Nothing is committed, and the user is told the save failed.
                        GoogleSignInManager.showMessage(signInManager, signInManager.activity.getString(R.string.save_game_error));
                        return;
                    }
                }
                MetadataChange metadataChange = new MetadataChange(null, totalTime, null, null, null);
                SnapshotsClient snapshotsClient = signInManager.snapshotsClient;
                snapshotsClient.getClass();
                TaskApiCall.Builder builder = new TaskApiCall.Builder<>();
                // The commit runs only after the synchronized write has finished, and it takes the
                // same snapshot together with the metadata change.
                builder.call = new com.google.android.gms.internal.ads.CommitAndCloseCall(8, snapshot, metadataChange);
                builder.methodKey = 6672;
                // The final message depends on the commit: success only when both the write and
                // the commit succeeded, the save-error message otherwise.
                snapshotsClient.execute(1, builder.build()).addOnCompleteListener(new OnCompleteListener<SnapshotMetadata>() {
                    @Override
                    public final void onComplete(Task<SnapshotMetadata> task) {
                        boolean successful = task.isSuccessful();
                        SnapshotWriteListener writeListener = SnapshotWriteListener.this;
                        if (successful) {
                            GoogleSignInManager manager = writeListener.manager;
                            GoogleSignInManager.showMessage(manager, manager.activity.getString(R.string.save_game_success));
                        } else {
                            GoogleSignInManager manager = writeListener.manager;
                            GoogleSignInManager.showMessage(manager, manager.activity.getString(R.string.save_game_error));
                        }
                    }
                });
            } else {
                Gdx.app.error("OneMoreBrick:", "Conflict saving game");
                GoogleSignInManager manager = this.manager;
                GoogleSignInManager.showMessage(manager, manager.activity.getString(R.string.save_game_error));
            }
        } else {
            // A failed open reaches here, and no write or commit is attempted.
            GoogleSignInManager manager = this.manager;
            GoogleSignInManager.showMessage(manager, manager.activity.getString(R.string.save_game_error));
            Gdx.app.error("OneMoreBrick:", "Error Creating Snapshot");
        }
    }
}
