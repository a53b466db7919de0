/*
 * Callback contract extending d3.a_2.e_2: onConnected receives a j4.f_2, and onDisconnected takes
 * nothing.
 */
package api.auth;

public interface ClientListener extends d3.a_2.e_2
{
    public abstract void onConnected(j4.f_2 connectResponse);

    public abstract void onDisconnected();
}
