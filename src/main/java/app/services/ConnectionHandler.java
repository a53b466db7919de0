/*
 * Connection callback holding a sign-in listener field that other code may set.
 */
package app.services;

/**
 * A connection callback that passes the connection on to its listener.
 */
public final class ConnectionHandler implements GameServices.ConnectionCallback {
    public SignInPrompt.Listener listener;
}
