/*
 * Entity actor for a Star that, after the base act, turns by 10 degrees for each second of delta.
 */
package app.quaviza;

import com.fennorio.onemorebrick.model.Star;

public final class StarActor extends EntityActor<Star> {
    @Override
    public final void act(float delta) {
        super.act(delta);
        setRotation(rotation + delta * 10);
    }
}
