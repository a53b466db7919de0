package app.ads;

/**
 * The ad network (interstitials and rewarded videos) as AdManagerImpl holds it; the IronSource
 * controller implements it.
 */
public interface AdNetwork {
}
