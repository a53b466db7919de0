/*
 * Abstract base holding what every adapter shares: an error handler fixed at construction, a
 * concurrent map, and a loader config and load state that stay null until something sets them.
 */
package com.unity3d.scar.adapter.common;

import java.util.concurrent.ConcurrentHashMap;

import scarads.AdLoadState;

import scarloading.LoaderConfig;

public abstract class ScarAdapterBase implements ScarAdapter {
    public final c_2<BaseAdsError> errorHandler;
    /**
     * Concurrent, so entries can be added and read from different threads without extra locking.
     */
    public final ConcurrentHashMap b = new ConcurrentHashMap<>();
    public LoaderConfig loaderConfig;
    public AdLoadState loadState;

    public ScarAdapterBase(c_2<BaseAdsError> errorHandler) {
        this.errorHandler = errorHandler;
    }
}
