/** Stand-in for Play Billing's AcknowledgePurchaseResponseListener (the app's listener overrides nothing). */
package y0;

public interface a_2 {
    default void a(f_2 result) {
    }
}
