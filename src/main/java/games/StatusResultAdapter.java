package games;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.b0_2;

/**
 * Bridges a Status callback to an f3.b_2.e_2 callback. Both success and failure call a() on the
 * wrapped callback cast to b0_2, without the Status.
 */
public final class StatusResultAdapter implements com.google.android.gms.common.api.internal.e_2 {

    public final f3.b_2.e_2 callback;

    public StatusResultAdapter(f3.b_2.e_2 callback) {
        this.callback = callback;
    }

    @Override
    public final void a(Status status) {
        ((b0_2) callback).a();
    }

    public final void onFailure(Status status) {
        ((b0_2) callback).a();
    }
}
