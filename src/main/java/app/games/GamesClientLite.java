/*
 * GamesClient subclass whose constructor passes null activity and options.
 */
package app.games;

public final class GamesClientLite extends GamesClient {
    protected GamesClientLite() {
        super(null, null);
    }
}
