package app.quaviza;

/**
 * While the owner is active and the topmost child of its stage's root, cancels events whose related
 * actor lies outside the owner and is neither of its anchors.
 */
public final class PlayfieldDragGuard extends d2.h_2 {
    public final LevelStage owner;

    public PlayfieldDragGuard(LevelStage owner) {
        this.owner = owner;
    }

    public final void b(d2.h_2.a_2 drag) {
        a2.i_2 stage = owner.a_5;
        // Any failed precondition lets the event through untouched. d <= 0 is tested before j() is
        // called.
        if (!owner.s0 || stage == null || stage.e.t.d <= 0 || stage.e.t.j() != owner) {
            return;
        }
        a2.b_2 hit = drag.j;
        if (hit == null || hit.C(owner)
            || hit.equals(owner.leftAnchor) || hit.equals(owner.rightAnchor)) {
            return;
        }
        // All three flags are set together for every cancelled event.
        drag.g = true;
        drag.f = true;
        drag.e = true;
    }
}
