/** Stand-in for Play Games' API and its options (the signed-in account). */
package gamesapi;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import api.ApiSpec;

public class GamesApi {
    public static final ApiSpec<GamesOptions> API = new ApiSpec<>("Games.API");

    public static class GamesOptions implements ApiSpec.Options {
        public final GoogleSignInAccount account;

        public GamesOptions(GoogleSignInAccount account) {
            this.account = account;
        }
    }
}
