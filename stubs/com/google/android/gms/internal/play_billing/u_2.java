/** Stand-in for Play Billing's logging helper: d debug, e warning, f warning with a throwable. */
package com.google.android.gms.internal.play_billing;

import android.util.Log;

public final class u_2 {
    public static void d(String tag, String message) { Log.d(tag, message); }

    public static void e(String tag, String message) { Log.w(tag, message); }

    public static void f(String tag, String message, Throwable t) { Log.w(tag, message, t); }
}
