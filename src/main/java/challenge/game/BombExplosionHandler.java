/*
 * Queues each bomb that goes off together with its position and advances their fuses in tick. When
 * a fuse expires, the bomb is removed, an effect is shown and the live bricks around it take full
 * damage. fuses and places are parallel arrays: index i in both belongs to the same bomb, so they
 * are always appended and removed together.
 */
package challenge.game;

import app.game.GameWorld;
import app.quaviza.EffectActor;
import app.game.GameAssets;

import com.fennorio.onemorebrick.model.Bomb;
import com.fennorio.onemorebrick.model.Brick;

/**
 * The board's bomb listener: a bomb whose hit points run out explodes after its 0.2 s fuse and destroys the
 * bricks around it (the eight cells next to it), which may set off other bombs.
 */
public class BombExplosionHandler implements Bomb.BombListener {
    public final GameWorld world;
    public final app.util.Array<Bomb> fuses = new app.util.Array<>();
    /** Where each burning bomb was (its body is gone by the time it explodes). */
    public final app.util.Array<w1.Vector2> places = new app.util.Array<>();

    public BombExplosionHandler(GameWorld world) {
        this.world = world;
    }

    @Override
    public void onBombExploded(Bomb bomb) {
        fuses.add(bomb);
        places.add(bomb.getPosition());
    }

    public void tick(float delta) {
        // Walks backwards, so removeIndex does not shift the entries still to be visited.
        for (int i = fuses.size - 1; i >= 0; i--) {
            Bomb bomb = fuses.get(i);
            if (bomb.tickExplosionTimer(delta)) {
                fuses.removeIndex(i);
                explode(bomb, places.removeIndex(i));
            }
        }
    }

    public void explode(Bomb bomb, w1.Vector2 place) {
        bomb.markRemoveNow();
        world.sounds.play(GameAssets.SoundEffect.EXPLOSION);
        // The effect takes a debris object from the ball actor's pool and is placed at the stored
        // position, not at the bomb's current one.
        EffectActor effect = new EffectActor(world.ballActor.debrisPool.obtain());
        effect.setPosition(place.x, place.y);
        world.ballActor.overlayGroup.addActor(effect);
        for (Brick brick : world.board.bricks) {
            // Neighbours are bricks whose column and row each differ from the bomb's by at most
            // one: a brick at col 4, row 5 next to a bomb at col 5, row 6 qualifies, and one at
            // col 3 does not.
            if (brick != bomb && brick.getHitPoints() > 0 && Math.abs(brick.getCol() - bomb.getCol()) <= 1
                    && Math.abs(brick.getRow() - bomb.getRow()) <= 1) {
                // markHit is called once per hit point as read before the loop, for example three
                // times for a brick with 3.
                for (int hit = brick.getHitPoints(); hit > 0; hit--) {
                    brick.markHit();
                }
                // The identity check keeps a brick hit by two bombs in pendingHits only once.
                if (world.pendingHits.indexOf(brick, true) < 0) {
                    world.pendingHits.add(brick);
                }
            }
        }
    }
}
