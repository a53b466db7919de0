package com.unity3d.scar.adapter.common;

import android.content.Context;

import com.unity3d.services.ads.gmascar.handlers.ScarInterstitialAdHandler;
import com.unity3d.services.ads.gmascar.handlers.ScarRewardedAdHandler;

import scarads.AdRequestInfo;

/**
 * a takes an interstitial handler and b a rewarded handler for the same request type.
 */
public interface e_2 {
    void a(Context context, AdRequestInfo adRequestInfo, ScarInterstitialAdHandler adHandler);
    void b(Context context, AdRequestInfo adRequestInfo, ScarRewardedAdHandler adHandler);
}
