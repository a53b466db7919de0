/** Stand-in for the Play Games intent calls the shrinker outlined: achievements answers the achievements screen's intent, leaderboards the leaderboards screen's (their screens are the activity result a test gives). */
package androidx.lifecycle;

import android.content.Intent;

import com.google.android.gms.common.api.internal.RemoteCall;

public final class GamesIntentCalls {
    public static final RemoteCall achievements = (client, source) -> source.setResult(new Intent("com.google.android.gms.games.VIEW_ACHIEVEMENTS"));
    public static final RemoteCall leaderboards = (client, source) -> source.setResult(new Intent("com.google.android.gms.games.VIEW_LEADERBOARDS"));
}
