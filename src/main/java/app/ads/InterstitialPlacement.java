package app.ads;

import com.fennorio.onemorebrick.model.GameMode;

/**
 * Interstitial placements, each pairing the name passed to IronSource.showInterstitial with the
 * game mode that selects tryShowInterstitial's criteria.
 */
public enum InterstitialPlacement {
    GAME_OVER ("Game_Over", GameMode.ENDLESS),
    END_CHALLENGE ("End_Challenge", GameMode.CHALLENGES);

    public final String analyticsName;
    public final GameMode gameMode;
    InterstitialPlacement(String analyticsName, GameMode gameMode) {
        this.analyticsName = analyticsName;
        this.gameMode = gameMode;
    }
}
