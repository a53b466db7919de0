/*
 * Handles IronSource interstitial events. Closing an ad asks the ad manager to cache the next one,
 * a failed show is logged with the error message and ad info, and a successful show is logged
 * later on the Gdx side through postRunnable. Click, open, ready and load-failure events do
 * nothing.
 */
package app.ironsource;

import androidx.lifecycle.Gdx;

import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.LevelPlayInterstitialListener;

import app.ads.AdCallbackImpl;

public final class InterstitialListener implements LevelPlayInterstitialListener {
	
	public final IronSourceController host;

	public InterstitialListener(IronSourceController host) {

		this.host = host;
	}

	@Override
	public final void onAdClicked(AdInfo adInfo) {}

	/**
	 * Asks for the next interstitial each time one closes, reaching the manager through the same
	 * cast to AdCallbackImpl as the init listener.
	 */
	@Override
	public final void onAdClosed(AdInfo adInfo) {

		((AdCallbackImpl) host.adDelegate).manager.cacheInterstitial(true);
	}

	@Override
	public final void onAdLoadFailed(IronSourceError ironSourceError) {}

	@Override
	public final void onAdOpened(AdInfo adInfo) {}

	@Override
	public final void onAdReady(AdInfo adInfo) {}

	@Override
	public final void onAdShowFailed(IronSourceError ironSourceError, AdInfo adInfo) {

		// With a null error nothing is logged; a null adInfo is appended by StringBuilder as the
		// text null.
		if (ironSourceError != null) {
			
			StringBuilder s = new StringBuilder("IronSource Failed to show Interstitial: ");
			s.append(ironSourceError.getErrorMessage());
			s.append(". ");
			s.append(adInfo);
			
			Gdx.app.log("OneMoreBrick:", s.toString());
		}
	}

	@Override
	public final void onAdShowSucceeded(AdInfo adInfo) {

		// The log is deferred into a posted runnable and skipped when adDelegate is null at the
		// moment the runnable runs.
		Gdx.app.postRunnable(new Runnable() {

			@Override
			public final void run() {

				if (host.adDelegate != null) {
					
					StringBuilder s = new StringBuilder("IronSource on Interstitial shown. ");
					s.append(adInfo);
					
					Gdx.app.log("OneMoreBrick:", s.toString());
				}
			}
		});
	}
}
