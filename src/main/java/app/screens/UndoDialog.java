/*
 * Specialises StarsDialog for undoing the last shot. In mode 2, addOptions inserts a
 * rewarded-video button above the price. Paying and a completed video both end in onConfirmed,
 * which here calls GameScreen.performUndo with the action code and does not notify a listener.
 */
package app.screens;

import app.ads.RewardedPlacement;
import app.game.GameAssets;
import app.game.MainGame;
import app.quaviza.LabeledBrick;
import app.quaviza.ScalableViewport;
import atlas.AtlasRegion;

import rewards.RewardCallback;

/**
 * The undo prompt of the classic screen (screen code 4): "Undo shot?" for a price in stars, or, when a
 * rewarded video is ready (mode 2), for watching it. Confirming undoes the last shot on that screen.
 */
public final class UndoDialog extends StarsDialog {
    public final int screenCode;
    public int mode;

    public UndoDialog(MainGame game, ScalableViewport stage, int screenCode) {
        // No shop screen, so with too few stars the price button does nothing.
        super(game, stage, null);
        this.screenCode = screenCode;
    }

    /** mode: 1 stars only, 2 stars or a video, 3 stars (no video ready). */
    public void open(int mode, String title, String subtitle, int price) {
        // Must come first: the inherited open calls addOptions, which reads mode.
        this.mode = mode;
        open(title, subtitle, price);
    }

    @Override
    protected void addOptions(c2.Table table) {
        // Modes 1 and 3 add nothing, so those dialogs offer stars only.
        if (mode != 2) {
            return;
        }
        LabeledBrick video = uiFactory.createLabeledBrick(AtlasRegion.RESULTS_WATCH_AD);
        video.addLabel("Watch Video", game.labelStyle(GameAssets.WHITEISH), 0.8f);
        video.addBrickListener(new d2.ChangeListener() {
            @Override
            public void changed(a2.Actor actor) {
                events.play(GameAssets.SoundEffect.CLICK);
                // Set before showRewardedVideo; this replaces any earlier pendingReward.
                mainGame.adManager.pendingReward = new RewardCallback() {
                    @Override
                    public void onCompleted() {
                        // On completion the dialog closes and the undo runs with action 1.
                        hide();
                        onConfirmed(1);
                    }

                    @Override
                    public void onFailed() {
                    }
                };
                mainGame.adManager.showRewardedVideo(RewardedPlacement.UNDO);
            }
        });
        table.add(video).pad(15f);
        table.row();
    }

    @Override
    protected void onConfirmed(int action) {
        // The undo applies only while the current screen is a GameScreen; otherwise the
        // confirmation is dropped.
        if (mainGame.screen instanceof GameScreen) {
            GameScreen.performUndo((GameScreen) mainGame.screen, action);
        }
    }
}
