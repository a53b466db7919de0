package app.screens;

/**
 * An empty ServiceHelper.Listener that adds no behaviour of its own.
 */
public final class NoOpListener implements services.ServiceHelper.Listener {
}
