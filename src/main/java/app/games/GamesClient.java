/*
 * Games API client built on SnapshotsClient with the default snapshot settings and the given Games
 * options.
 */
package app.games;

import android.app.Activity;

import api.SnapshotsClient;
import common.ClientSettings;
import gamesapi.GamesApi;

public class GamesClient extends SnapshotsClient {
    public GamesClient(Activity activity, GamesApi.GamesOptions options) {
        super(activity, GamesApi.API, options, SnapshotsClient.Settings.DEFAULT);
    }

    /**
     * Returns the superclass builder unchanged, whether or not options are set.
     */
    @Override
    public final ClientSettings.Builder createSettingsBuilder() {
        ClientSettings.Builder builder = super.createSettingsBuilder();
        if (options != null) {
            ((GamesApi.GamesOptions) options).getClass();
            return builder;
        }
        return builder;
    }
}
