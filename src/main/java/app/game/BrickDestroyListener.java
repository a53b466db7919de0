/*
 * For each destroyed brick, bumps the world's counter, records statistics and plays the explosion
 * sound. It then places a pooled particle effect at the brick's position on the overlay group.
 */
package app.game;

import app.quaviza.BrickView;
import app.quaviza.EffectActor;

import com.fennorio.onemorebrick.model.BallSkill;
import com.fennorio.onemorebrick.model.Brick;

public final class BrickDestroyListener implements Brick.BrickListener {
    public final GameWorld game;

    public BrickDestroyListener(GameWorld game) {
        this.game = game;
    }

    @Override
    public final void onBrickDestroyed(Brick brick) {
        game.destroyedBricks++;
        game.statistics.recordBrickDestroyed(brick);

        game.sounds.play(GameAssets.SoundEffect.EXPLOSION);
        EffectActor effect = new EffectActor((j1.ParticleEffectPool.a_2) game.ballActor.brickBreakPool.obtain());
        // Unless the ball has the heart explosion skill, the first emitter's tint becomes the
        // brick view's RGB, so the burst matches the brick.
        if (!game.ballActor.specs.hasSkill(BallSkill.HEART_EXPLOSION)) {
            i1.Color color = ((BrickView) brick.getActor().getActor()).s;
            effect.effect.emitters.get(0).tint.colors = new float[]{color.r, color.g, color.b};
        }
        w1.Vector2 position = brick.getPosition();
        effect.setPosition(position.x, position.y);
        game.ballActor.overlayGroup.addActor(effect);
    }
}
