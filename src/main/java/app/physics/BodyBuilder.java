package app.physics;

/** The body builder under the name the board uses, with its two calls (see physics.BodyBuilder). */
public class BodyBuilder extends physics.BodyBuilder {
    public final BodyBuilder setPosition(float x, float y) {
        position(x, y);
        return this;
    }

    /** Adds the holder's fixture definition (a z1.e_2) with the given user data. */
    public final void addFixture(com.google.android.gms.internal.ads.dg1 holder, Object data) {
        fixtureDefs.b(((z1.e_2) holder.c).b());
        userData.b(data);
    }
}
