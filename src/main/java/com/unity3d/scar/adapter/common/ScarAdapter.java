/*
 * Contract for starting interstitial and rewarded ad loads from an Android context and request
 * info. Both calls return nothing, so any outcome has to reach the caller through the handler
 * passed in.
 */
package com.unity3d.scar.adapter.common;

import android.content.Context;

import com.unity3d.services.ads.gmascar.handlers.ScarInterstitialAdHandler;
import com.unity3d.services.ads.gmascar.handlers.ScarRewardedAdHandler;

import scarads.AdRequestInfo;

/**
 * loadInterstitialAd takes an interstitial handler and loadRewardedAd a rewarded handler for the
 * same request type.
 */
public interface ScarAdapter {
    void loadInterstitialAd(Context context, AdRequestInfo adRequestInfo, ScarInterstitialAdHandler adHandler);
    void loadRewardedAd(Context context, AdRequestInfo adRequestInfo, ScarRewardedAdHandler adHandler);
}
