/*
 * Implements y0.a_2 with no members; BillingController passes a new instance when acknowledging a
 * purchase.
 */
package app.billing;

public final class EmptyBillingListener implements y0.a_2 {

    public EmptyBillingListener() {
    }
}
