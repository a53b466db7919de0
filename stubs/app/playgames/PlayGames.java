/** Stand-in for Play Games' entry point: its API and the options for a signed-in account. */
package app.playgames;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import app.api.ApiDescriptor;
import gamesapi.GamesApi;

public final class PlayGames {
    public static final ApiDescriptor<Options> API = new ApiDescriptor<>("Games.API");

    public static final class Options extends GamesApi.GamesOptions {
        Options(GoogleSignInAccount account) {
            super(account);
        }
    }

    public static Options optionsFor(GoogleSignInAccount account) {
        return new Options(account);
    }
}
