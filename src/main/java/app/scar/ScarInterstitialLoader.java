/*
 * Loads and shows a Google Mobile Ads interstitial on behalf of a Unity SCAR handler. The
 * constructor creates the InterstitialAd for the metadata's ad unit id and a ScarAdListenerAdapter
 * around the handler. performLoad attaches that adapter's bridge as the ad listener, records the
 * caller's load listener and then starts the load; show plays the ad only once the SDK reports it
 * loaded. Ad events then go through the adapter to the handler, and a finished load also reaches
 * the load listener.
 */
package app.scar;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.query.QueryInfo;
import com.unity3d.scar.adapter.common.GMAAdsError;
import com.unity3d.scar.adapter.common.c_2;
import com.unity3d.services.ads.gmascar.handlers.ScarInterstitialAdHandler;

import adapter.ScarAdMetadata;
import adapter.ScarLoadListener;

public final class ScarInterstitialLoader extends ScarAdLoader {
    
	public final InterstitialAd interstitialAd;
    
	public final ScarAdListenerAdapter listenerHolder;

	public ScarInterstitialLoader(Context context, QueryInfo queryInfo, ScarAdMetadata config, c_2 errorReporter,
                               ScarInterstitialAdHandler handler) {
		
		// The super call takes config before queryInfo, the reverse of this constructor's
		// parameter order.
		super(context, config, queryInfo, errorReporter);
		InterstitialAd interstitialAd = new InterstitialAd(context);
		this.interstitialAd = interstitialAd;
		// The ad unit id is set once, so every load uses the unit named in the construction-time
		// metadata.
		interstitialAd.setAdUnitId(config.getAdUnitId());
		this.listenerHolder = new ScarAdListenerAdapter(handler);
	}

	@Override
	public final void show(Activity activityContext) {
		
		// Showing before a load finishes reports the error from GMAAdsError.adNotLoaded instead of
		// calling show.
		if (interstitialAd.isLoaded()) {
			
			interstitialAd.show();
			
		} else {
			
			GMAAdsError error = GMAAdsError.adNotLoaded(config);
			errorReporter.handleError(error);
		}
	}

	@Override
	public final void performLoad(AdRequest adRequest, ScarLoadListener loadListener) {
		
		ScarAdListenerAdapter adapter = listenerHolder;
		AdListener listener = adapter.getAdListener();
		InterstitialAd interstitialAd = this.interstitialAd;
		interstitialAd.setAdListener(listener);
		// The load listener is stored before loadAd starts so that onAdLoaded from this load finds
		// it; a later performLoad replaces it, and the earlier caller then gets no load notice.
		adapter.setLoadListener(loadListener);
		interstitialAd.loadAd(adRequest);
	}
}
