/** Stand-in for Play Games' connected client: its service is the local Games service. */
package games;

import android.content.Context;

import api.ApiSpec;

public final class GamesServiceClient implements ApiSpec.Client {
    public final Context context;

    public GamesServiceClient(Context context) {
        this.context = context;
    }

    public GamesService getService() {
        // Each call builds a new in-process service over the files directory; nothing connects to
        // Play Games.
        return new GamesService(new GamesService.Local(context));
    }
}
