/** Stand-in for Play Games' LeaderboardsClient. */
package app.games;

import android.app.Activity;

import app.playgames.PlayGames;

public final class LeaderboardsClientImpl extends GamesClient {
    public LeaderboardsClientImpl(Activity activity, PlayGames.Options options) {
        super(activity, options);
    }
}
