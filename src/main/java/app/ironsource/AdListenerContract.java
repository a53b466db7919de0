package app.ironsource;

import app.ads2.AdNetwork;

/**
 * Adds no members to AdNetwork; IronSourceController implements it.
 */
public interface  AdListenerContract extends AdNetwork {
}
