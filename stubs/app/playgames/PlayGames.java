/** Stand-in for Play Games' entry point: its API and the options for a signed-in account. */
package app.playgames;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import api.ApiSpec;
import gamesapi.GamesApi;

public final class PlayGames {
    public static final ApiSpec<Options> API = new ApiSpec<>("Games.API");

    public static final class Options extends GamesApi.GamesOptions {
        Options(GoogleSignInAccount account) {
            super(account);
        }
    }

    public static Options optionsFor(GoogleSignInAccount account) {
        return new Options(account);
    }
}
