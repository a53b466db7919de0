package com.unity3d.scar.adapter.common;

import java.util.concurrent.ConcurrentHashMap;

import scarads.AdLoadState;

import scarloading.LoaderConfig;

public abstract class h_2 implements e_2 {
    public final c_2<i_2> d;
    /**
     * Concurrent, so entries can be added and read from different threads without extra locking.
     */
    public final ConcurrentHashMap b = new ConcurrentHashMap<>();
    public LoaderConfig a;
    public AdLoadState c;

    public h_2(c_2<i_2> d) {
        this.d = d;
    }
}
