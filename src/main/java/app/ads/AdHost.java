package app.ads;

/**
 * The banner side of the ads, as AdManagerImpl holds it; the Android banner holder (BannerController)
 * implements it.
 */
public interface AdHost {
}
