package com.applovin.exoplayer2;

/** A helper the shrinker outlined: h is an int as a string; forRequest maps a sign-in request (1 sign-in, 2 achievements, 3 leaderboards, 4 saved games) to the request code AndroidLauncher.onActivityResult handles (9001, 9003, 9002, 9004). */
public final class RequestCodes {
    public static String h(int value) {
        return String.valueOf(value);
    }

    public static int forRequest(int request) {
        switch (request) {
            case 2: return 9003;
            case 3: return 9002;
            case 4: return 9004;
            default: return 9001;
        }
    }
}
