/*
 * Holds the activity, an app key and an ad callback. The constructor sets only the activity, so
 * other code must assign appKey and adDelegate.
 */
package app.ironsource;

import android.app.Activity;

import app.ads.AdCallback;

public final class IronSourceController implements IronSourceAdNetwork {
	
	/**
	 * Not set by the constructor; listeners read it later and cast it to AdCallbackImpl.
	 */
	public AdCallback adDelegate;
    
	public String appKey;
	
	public final Activity activity;

	public IronSourceController(Activity activity) {

		this.activity = activity;
	}
}
