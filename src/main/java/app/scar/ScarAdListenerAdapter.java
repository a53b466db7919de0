/*
 * Bridges Google Mobile Ads AdListener events to a Unity SCAR interstitial handler, and on load
 * also notifies an optional ScarLoadListener. The inner bridge is created once and reads the outer
 * handler and loadListener fields each time an event fires, so setting a new load listener affects
 * the next onAdLoaded.
 */
package app.scar;

import com.google.android.gms.ads.AdListener;
import com.unity3d.services.ads.gmascar.handlers.ScarInterstitialAdHandler;

import adapter.ScarLoadListener;

public final class ScarAdListenerAdapter {
	
	/**
	 * Not final: setLoadListener replaces it for each load, and while it is null onAdLoaded only
	 * informs the handler.
	 */
	public ScarLoadListener loadListener;
	public final AdListenerBridge adListener = new AdListenerBridge();
    
	public final ScarInterstitialAdHandler handler;

	public ScarAdListenerAdapter(ScarInterstitialAdHandler handler) {

		this.handler = handler;
	}

	public final AdListenerBridge getAdListener() {

		return adListener;
	}

	public final void setLoadListener(ScarLoadListener listener) {
    	
		loadListener = listener;
	}

	public final class AdListenerBridge extends AdListener {
			
		@Override
		public final void onAdClicked() {

			handler.onAdClicked();
		}

		@Override
		public final void onAdClosed() {

			handler.onAdClosed();
		}

		@Override
		public final void onAdLoaded() {

			// The handler hears first, then the load listener; the field is read once into a local
			// so the null check and the call see the same object.
			handler.onAdLoaded();
			
			ScarLoadListener listener = loadListener;
			
			if (listener != null) {
				
				listener.onAdLoaded();
			}
		}

		@Override
		public final void onAdOpened() {

			handler.onAdOpened();
		}
	}
}
