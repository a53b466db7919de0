/*
 * A tap on the unlock button looks up the carousel item whose index equals selectedIndex. If the
 * saved coins cover its price, the coins and the unlock are saved, the HUD and carousel are
 * refreshed, and the screen shows a flash and a particle burst. Then the select button replaces
 * the unlock button, the lock icon is hidden, the collector achievement may be granted and the
 * unlock is logged. With too few coins, the tap opens the shop instead.
 */
package app.screens;

import analytics.Analytics;
import analytics.AnalyticsKeys;
import com.fennorio.onemorebrick.model.AppstoreAchievementDefinition;
import com.fennorio.onemorebrick.model.BallSpecs;
import com.fennorio.onemorebrick.model.BallType;
import com.fennorio.onemorebrick.serialization.SettingsStore;
import app.game.GameAssets;
import app.quaviza.BallCarousel;
import app.quaviza.ParticleEffectActor;

public final class UnlockBallClickListener extends d2.ChangeListener {
    public final BallSelectScreen screen;

    public UnlockBallClickListener(BallSelectScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void changed(a2.Actor button) {
        screen.sounds.play(GameAssets.SoundEffect.CLICK);

        SettingsStore saveManager = screen.saveData;
        // Coins are read from the save data, not from the HUD, so this is the stored balance.
        int coins = saveManager.getLevelPoints();

        BallCarousel.BallItem selected = null;
        for (BallCarousel.BallItem item : screen.ballCarousel.balls) {
            if (item.index == screen.ballCarousel.selectedIndex) {
                selected = item;
                break;
            }
        }
        BallSpecs specs = selected.specs;
        // Equal amounts are enough: 300 coins buy a 300 ball and leave 0.
        boolean canGet = coins >= specs.getPrice();
        if (canGet) {
            screen.sounds.play(GameAssets.SoundEffect.COINCOMBO);
            screen.sounds.play(GameAssets.SoundEffect.ACHIEVEMENT);

            // The absolute price is subtracted, so 500 coins and a price of 300 leave 200.
            int newCoins = coins - Math.abs(specs.getPrice());
            saveManager.setLevelPoints(newCoins);
            BallType type = specs.getBallType();
            saveManager.settings.getUnlockedBallTypes().add(type);
            // One save stores both the lower coin count and the new unlocked type.
            saveManager.save();

            screen.scoreHud.setCoins(newCoins);
            screen.ballCarousel.updateBallImages(saveManager);
            // Focuses the bought ball again after the images are refreshed, so the carousel stays
            // on it.
            screen.ballCarousel.focusBallType(specs.getBallType());

            d2.Drawable drawable = screen.assets.colorDrawable(i1.Color.WHITE);
            c2.Image flash = new c2.Image(drawable);
            h2.ExtendViewport size = screen.gameStage.viewport;
            flash.setSize(size.worldWidth, size.worldHeight);
            flash.setPosition(0, 0);
            b2.AlphaAction effect = b2.Actions.action(b2.AlphaAction.class);
            effect.end = 0;
            effect.duration = .4f;
            effect.interpolation = null;
            // The white full-screen image fades to alpha 0 over 0.4 s, and then the sequence
            // removes it from the stage.
            flash.addAction(b2.Actions.sequence(effect, b2.Actions.removeActor()));
            screen.gameStage.addActor(flash);

            j1.ParticleEffect explosionEffect = screen.assets.brickBreakEffect;
            ParticleEffectActor effectActor = new ParticleEffectActor(explosionEffect);
            a2.Actor carousel = screen.ballCarousel;
            // The burst is centred on the carousel, horizontally at its middle.
            float x = carousel.x + carousel.width / 2f;
            // bottomPanel.y is added because the carousel is laid out inside bottomPanel.
            float y = screen.bottomPanel.y + carousel.y + carousel.height / 2f;
            effectActor.setPosition(x, y);
            screen.gameStage.addActor(effectActor);
            // The select button takes the slot, so the new ball can be picked right away.
            screen.actionContainer.setActor(screen.selectButton);

            // hide the lock icon
            screen.lockIconCell.actor.visible = false;

            // achievement: more than 5 balls unlocked
            if (saveManager.settings.getUnlockedBallTypes().size() > 5) {
                if (!saveManager.settings.getAchievementsComplete().contains(AppstoreAchievementDefinition.COLLECTOR)) {
                    screen.game.achievements.unlock(AppstoreAchievementDefinition.COLLECTOR, true);
                    // Recording the achievement and saving keeps later unlocks past the fifth from
                    // calling unlock again.
                    saveManager.settings.getAchievementsComplete().add(AppstoreAchievementDefinition.COLLECTOR);
                    saveManager.save();
                }
            }

            Analytics analytics = screen.game.analytics;
            e2.ObjectMap<AnalyticsKeys.Param, String> params = analytics.params;
            // The params map belongs to analytics and is shared, so it is cleared first and keys
            // from earlier events are not sent with this one.
            params.clear();
            params.put(AnalyticsKeys.Param.BALL, type.name());
            analytics.tracker.logEvent(AnalyticsKeys.Event.UNLOCK_BALL, params);

        } else {
            // With too few coins the shop opens instead, and nothing is saved.
            screen.shopScreen.showShop();
        }
    }
}
