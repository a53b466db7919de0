/** Stand-in for Play Games' SnapshotsClient (saved games). */
package app.games;

import android.app.Activity;

import app.playgames.PlayGames;

public final class SavedGamesClientImpl extends GamesClient {
    public SavedGamesClientImpl(Activity activity, PlayGames.Options options) {
        super(activity, options);
    }
}
