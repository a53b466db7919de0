/*
 * Groups the sign-in listener contract with a default listener whose onConnected does nothing.
 */
package app.services;

/**
 * Who hears that the player has signed in.
 */
public final class SignInPrompt {
    public interface Listener {
        void onConnected();
    }

    /** Needs nothing on sign-in. */
    public static class DefaultListener implements Listener {
        @Override
        public void onConnected() {
        }
    }
}
