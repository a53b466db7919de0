/** Stand-in for Play Games' AchievementsClient: unlocks are recorded locally, in order. */
package app.games;

import android.app.Activity;

import java.util.LinkedHashSet;

import app.playgames.PlayGames;

public final class AchievementsClientImpl extends GamesClient {
    public static final LinkedHashSet<String> unlocked = new LinkedHashSet<>();

    public AchievementsClientImpl(Activity activity, PlayGames.Options options) {
        super(activity, options);
    }

    public void unlock(String id) {
        // Nothing reaches Play Games; the set is shared by all instances, and a repeated id keeps
        // its first place.
        unlocked.add(id);
    }
}
