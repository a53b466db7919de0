package com.unity3d.scar.adapter.common;

import java.util.concurrent.ConcurrentHashMap;

import scarads.AdLoadState;

import scarloading.LoaderConfig;

public abstract class ScarAdapterBase implements ScarAdapter {
    public final c_2<BaseAdsError> d;
    /**
     * Concurrent, so entries can be added and read from different threads without extra locking.
     */
    public final ConcurrentHashMap b = new ConcurrentHashMap<>();
    public LoaderConfig a;
    public AdLoadState c;

    public ScarAdapterBase(c_2<BaseAdsError> d) {
        this.d = d;
    }
}
