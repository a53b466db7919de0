/** Stand-in for Play Billing's AcknowledgePurchaseParams under the shrunk name the code uses: c is the purchase token. */
package com.google.android.gms.internal.ads;

public final class y30 {
    public String c;
}
