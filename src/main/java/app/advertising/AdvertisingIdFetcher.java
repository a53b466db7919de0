/*
 * Runnable that reads two advertising values from the context and passes each non-empty one to the
 * listener, under the keys "gaid" and "lat", the second parsed as a boolean. Any exception ends
 * the lookup early.
 */
package app.advertising;

import android.content.Context;
import android.text.TextUtils;

import com.ironsource.environment.c.b_2;
import com.ironsource.environment.h_2;

public final class AdvertisingIdFetcher implements Runnable {
  public final b_2 listener;
  public final Context context;

  public AdvertisingIdFetcher(b_2 listener, Context context) {
    this.listener = listener;
    this.context = context;
  }

  @Override
  public final void run() {
    b_2 listener = this.listener;

    try {
      Context context = this.context;
      if (context != null) {
        String value = h_2.C(context);
        if (!TextUtils.isEmpty(value)) {
          listener.b("gaid", value);
        }

        value = h_2.D(context);
        if (!TextUtils.isEmpty(value)) {
          listener.b("lat", Boolean.parseBoolean(value));
        }
      }
    } catch (Exception ignored) {
      // The advertising id lookup is best effort
    }

    // This sits outside the try, so the listener's flag is cleared even when the context is null
    // or a lookup throws.
    listener.b.set(false);
  }
}
