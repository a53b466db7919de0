/** Stand-in for Play Games' status-code names. */
package p3;

import gamesapi.StatusMessages;

public final class GamesStatusCodes {
    public static String a(int statusCode) {
        return StatusMessages.forCode(statusCode);
    }
}
