package games;

public final class GamesServiceProxy extends b4.a_2 {

    /**
     * Protected in a final class, so only code in this package can create one. It passes null to
     * b4.a_2.
     */
    protected GamesServiceProxy() {
        super(null);
    }
}
