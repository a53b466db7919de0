/*
 * Shared logger tagged "Games", plus formatMessage: formatMessage("x") returns
 * "PlayGamesServices[x]".
 */
package app.games;

import common.Logger;

public final class GamesLog {

    public static final Logger logger = new Logger("Games");

    public static String formatMessage(String message) {
        return String.format("%s[%s]", "PlayGamesServices", message);
    }
}
