/*
 * GamesClient subclass whose constructor passes null activity and options.
 */
package app.games;

public final class GamesClientCompat extends GamesClient {
    protected GamesClientCompat() {
        super(null, null);
    }
}
