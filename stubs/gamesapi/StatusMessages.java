/** Stand-in for Play Games' status code names. */
package gamesapi;

public final class StatusMessages {
    public static String forCode(int statusCode) {
        switch (statusCode) {
            case 0: return "SUCCESS";
            case 4: return "SIGN_IN_REQUIRED";
            case 4000: return "SNAPSHOT_NOT_FOUND";
            case 4002: return "SNAPSHOT_CONTENTS_UNAVAILABLE";
            case 4004: return "SNAPSHOT_CONFLICT";
            // Other codes land here, though Play Games names many more.
            default: return "unknown status code: " + statusCode;
        }
    }
}
