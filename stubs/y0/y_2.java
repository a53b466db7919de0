/** Stand-in for Play Billing's result constants: a is the service-disconnected result. */
package y0;

public final class y_2 {
    public static final f_2 a = new f_2(-1);
}
