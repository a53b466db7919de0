/*
 * Reacts to IronSource initialization finishing by enabling the app's ad manager and asking it to
 * start caching an interstitial.
 */
package app.ironsource;

import com.ironsource.mediationsdk.sdk.InitializationListener;

import app.ads.AdCallbackImpl;
import app.ads.AdManagerImpl;

public final class InitListener implements InitializationListener {
    
	public final IronSourceController host;

	public InitListener(IronSourceController host) {

		this.host = host;
	}

	@Override
	public final void onInitializationComplete() {

		AdManagerImpl manager = ((AdCallbackImpl) host.adDelegate).manager;
		manager.enabled = true;
		// enabled is set before the first cache request; onAdClosed in the interstitial listener
		// makes the same call with true after each ad.
		manager.cacheInterstitial(true);
	}
}
