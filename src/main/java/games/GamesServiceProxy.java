package games;

public final class GamesServiceProxy extends b4.BaseProxy {

    /**
     * Protected in a final class, so only code in this package can create one. It passes null to
     * b4.BaseProxy.
     */
    protected GamesServiceProxy() {
        super(null);
    }
}
