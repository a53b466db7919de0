package app.ironsource;

import app.ads.AdNetwork;

/**
 * Adds no members to AdNetwork; IronSourceController implements it.
 */
public interface IronSourceAdNetwork extends AdNetwork {
}
