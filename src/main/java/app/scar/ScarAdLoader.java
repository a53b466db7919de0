/*
 * Base for SCAR ad loaders. loadAd builds a Google Mobile Ads AdRequest from the stored QueryInfo
 * and the metadata's ad string and passes it to the subclass's performLoad, or reports a
 * query-not-found error when no QueryInfo was given. Subclasses also use config and errorReporter
 * for their own error reports.
 */
package app.scar;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.query.AdInfo;
import com.google.android.gms.ads.query.QueryInfo;
import com.unity3d.scar.adapter.common.GMAAdsError;
import com.unity3d.scar.adapter.common.c_2;

import adapter.ScarAd;
import adapter.ScarAdMetadata;
import adapter.ScarLoadListener;

public abstract class ScarAdLoader implements ScarAd {
	
	public final ScarAdMetadata config;
    
	public final QueryInfo queryInfo;
    
	public final c_2 errorReporter;

	public ScarAdLoader(Context context, ScarAdMetadata config, QueryInfo queryInfo, c_2 errorReporter) {

		this.config = config;
		this.queryInfo = queryInfo;
		this.errorReporter = errorReporter;
	}

	/**
	 * Called only from loadAd, with a request already carrying the ad info; the subclass decides
	 * how listener hears about load events.
	 */
	public abstract void performLoad(AdRequest request, ScarLoadListener listener);

	/**
	 * Without a QueryInfo no request is built and performLoad is never called; the error from
	 * GMAAdsError.queryNotFound goes to errorReporter instead.
	 */
	public final void loadAd(ScarLoadListener listener) {

		if (queryInfo != null) {
			
			// Query info and ad string are both fixed at construction, so every loadAd call on one
			// instance builds an equivalent request.
			AdInfo adInfo = new AdInfo(queryInfo, config.getAdString());
			AdRequest request = new AdRequest.Builder().setAdInfo(adInfo).build();
			
			performLoad(request, listener);
			
		} else {
			
			GMAAdsError error = GMAAdsError.queryNotFound(config);
			errorReporter.handleError(error);
		}
	}
}
