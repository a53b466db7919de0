/*
 * Declares a d3.a_2.a_3 builder typed on j4.a_2 and ClientOptions. Its b override casts the
 * options argument to ClientOptions and then throws instead of returning a client.
 */
package api.auth;

import android.content.Context;
import android.os.Looper;

public final class ClientBuilderStub extends d3.a_2.a_3<j4.a_2, ClientOptions>
{

    public ClientBuilderStub()
    {
    }

    @Override
    public final d3.a_2.e_2 b(Context context,
                        Looper looper,
                        f3.c_2 baseSettings,
                        d3.a_2.c_2 optionsObj,
                        d3.e_2.a_2 connectionCallbacks,
                        d3.e_2.b_2 connectionFailedListener)
    {
        ClientOptions options = (ClientOptions) optionsObj;
        throw null;
    }
}
