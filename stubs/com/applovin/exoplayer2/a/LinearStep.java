package com.applovin.exoplayer2.a;

/** A helper the shrinker outlined: of(a, b, t, c) = (a - b) * t + c (a linear step from c toward a, when c is b). */
public final class LinearStep {
    public static float of(float a, float b, float t, float c) {
        return (a - b) * t + c;
    }
}
