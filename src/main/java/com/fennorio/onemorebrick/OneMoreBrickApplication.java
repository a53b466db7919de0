package com.fennorio.onemorebrick;

import android.app.Application;

import com.flurry.android.FlurryAgent;
import com.flurry.android.FlurryAgentListener;

/**
 * Main android.app.Application. Sets up {@link FlurryAgent} with the key from
 * R.string.flurry_api_key.
 */
public class OneMoreBrickApplication extends Application {

	@Override
	public void onCreate() {
		// Android throws if the super call is skipped.
		super.onCreate();

		// Runs once per process start, so Flurry is set up before any activity or service is
		// created.
		FlurryAgent.Builder builder = new FlurryAgent.Builder();
		builder.withListener(new FlurryAgentListener() {
			public void onSessionStarted() {
				/**
				 * No need to respond to session start events
				 */
			}
		}).build(this, getString(R.string.flurry_api_key));
	}

}
