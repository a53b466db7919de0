package com.applovin.exoplayer2.d;

/** Int-to-string helpers the shrinker outlined (for messages and analytics values): i and d. */
public final class IntStrings {
    public static String i(int value) {
        return String.valueOf(value);
    }

    public static String d(int value) {
        return String.valueOf(value);
    }
}
