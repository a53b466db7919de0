package com.google.android.gms.internal.ads;

/** Stand-in for the shrinker's holder of the shared Box2D fixture definition (c, a z1.e_2). */
public class dg1 {
    public Object c = new z1.e_2();
}
