/*
 * Wraps a sign-in listener as a Runnable, so its onConnected call can be handed to whatever runs
 * tasks later.
 */
package app.services;

/**
 * Tells a sign-in listener, on the game thread, that the player is connected.
 */
public final class ConnectedNotifier implements Runnable {
    public final SignInPrompt.Listener listener;

    public ConnectedNotifier(SignInPrompt.Listener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        listener.onConnected();
    }
}
