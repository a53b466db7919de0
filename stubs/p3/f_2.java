/** Stand-in for Play Games' status-code names under a shrunk name. */
package p3;

import gamesapi.StatusMessages;

public final class f_2 {
    public static String a(int statusCode) {
        return StatusMessages.forCode(statusCode);
    }
}
