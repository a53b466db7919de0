/*
 * Marker interface adding nothing to BillingEvents; BillingController implements it.
 */
package app.billing;

import events.BillingEvents;

public interface PurchaseListener extends BillingEvents {
}
