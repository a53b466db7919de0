/*
 * GamesClient subclass whose constructor passes null activity and options.
 */
package app.games;

public final class GamesClientStub extends GamesClient {
    protected GamesClientStub() {
        super(null, null);
    }
}
