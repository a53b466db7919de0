/*
 * Builds the client for a d3.a_2.a_3 typed on j4.a_2 and NoOptions. The b override returns a new
 * j4.a_2 made from its arguments, with j4.a_2.q(baseSettings) passed as an extra argument.
 */
package api.auth;

import android.content.Context;
import android.os.Looper;

public final class ClientBuilder extends d3.a_2.a_3<j4.a_2, NoOptions>
{
    @Override
    public final d3.a_2.e_2 b(Context context,
                        Looper looper,
                        f3.c_2 baseSettings,
                        d3.a_2.c_2 options,
                        d3.e_2.a_2 connectionCallbacks,
                        d3.e_2.b_2 connectionFailedListener)
    {
        // If the options value is not a NoOptions, this cast throws ClassCastException before any
        // client is made.
        NoOptions noOptions = (NoOptions) options;
        return new j4.a_2(context,
                looper,
                baseSettings,
                j4.a_2.q(baseSettings),
                connectionCallbacks,
                connectionFailedListener);
    }
}
