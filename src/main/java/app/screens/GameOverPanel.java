/*
 * A stage that rebuilds all of its content on each show call. It clears its children, creates a
 * new background and table with the labels and buttons, adds itself to the viewport and lays out.
 * Button clicks play the click sound and forward to listener, which is checked for null at click
 * time, so clicks before a listener is set only make a sound. hide undoes show, and relayout reads
 * background, table and scorePanel.y, so relayout must only run after show has built them.
 */
package app.screens;

import app.game.GameAssets;
import app.quaviza.ActorFactory;
import app.quaviza.GameStage;
import app.quaviza.LabeledBrick;
import app.quaviza.ScalableViewport;
import app.sound.SoundPlayer;
import atlas.AtlasRegion;


/**
 * The classic game's game-over panel: the score panel moves to the top, and under it "Game Over", the level
 * reached and the best, the checkpoint, and the buttons: continue (once, with a rewarded video), play
 * again, challenges and home.
 */
public final class GameOverPanel extends GameStage {
    /**
     * Shared with GameScreen; relayout places it at the top and sizes this panel's content to the
     * space below it.
     */
    public final GameScreen.ScorePanel scorePanel;
    public Listener listener;
    public c2.Image background;
    public c2.Table table;
    public LabeledBrick continueButton;

    public GameOverPanel(ScalableViewport stage, GameAssets app, ActorFactory uiFactory, SoundPlayer sounds,
                       GameScreen.ScorePanel scorePanel) {
        super(stage, (GameAssets) app, uiFactory, sounds);
        this.scorePanel = scorePanel;
    }

    public void show(int level, int best, int checkpoint, boolean continueAvailable) {
        // Clearing first keeps repeated show calls from stacking an old table under the new one.
        clearChildren();
        visible = true;
        background = new c2.Image(game.colorDrawable(new i1.Color(GameAssets.OVERLAY_COLOR)));
        table = new c2.Table();
        table.add(new c2.Label("Game Over", game.getTitleStyle(GameAssets.WHITEISH)));
        table.row();
        table.add(new c2.Label("Level " + level, game.getTitleStyle(GameAssets.ORANGE))).pad(10f);
        table.row();
        table.add(new c2.Label("Best " + best, game.labelStyle(GameAssets.WHITEISH)));
        table.row();
        // A checkpoint of 0 or less shows "No Checkpoint"; a checkpoint of 25 shows "Checkpoint:
        // Level 25".
        table.add(new c2.Label(checkpoint > 0 ? "Checkpoint: Level " + checkpoint : "No Checkpoint",
                game.labelStyle(GameAssets.SECONDARY_COLOR))).pad(10f);
        table.row();
        // Reset to null so that, when continue is not offered, the field no longer refers to a
        // button from an earlier show.
        continueButton = null;
        if (continueAvailable) {
            continueButton = button(AtlasRegion.CONTINUE_AD, "Continue", new d2.ChangeListener() {
                @Override
                public void changed(a2.Actor actor) {
                    events.play(GameAssets.SoundEffect.CLICK);
                    if (listener != null) listener.onContinue();
                }
            });
            table.add(continueButton).pad(15f);
            table.row();
        }
        c2.Table buttons = new c2.Table();
        buttons.add(button(AtlasRegion.RESULTS_PLAY_AGAIN, "Play", new d2.ChangeListener() {
            @Override
            public void changed(a2.Actor actor) {
                events.play(GameAssets.SoundEffect.CLICK);
                if (listener != null) listener.onPlayAgain();
            }
        })).pad(15f);
        buttons.add(button(AtlasRegion.RESULTS_CHALLENGES, "Challenges", new ChallengesButtonListener(this))).pad(15f);
        buttons.add(button(AtlasRegion.RESULTS_HOME, "Home", new d2.ChangeListener() {
            @Override
            public void changed(a2.Actor actor) {
                events.play(GameAssets.SoundEffect.CLICK);
                if (listener != null) listener.onHome();
            }
        })).pad(15f);
        table.add(buttons);
        addActor(background);
        addActor(table);
        // The stage joins the viewport only after its children exist, and relayout runs after that
        // so the world size it reads is the viewport's.
        viewport.addActor(this);
        relayout(true);
    }

    /**
     * Creates a labeled brick with the given atlas icon, adds the text at scale 0.8 in the
     * whiteish style and attaches the change listener.
     */
    public LabeledBrick button(AtlasRegion icon, String text, d2.ChangeListener listener) {
        LabeledBrick button = uiFactory.createLabeledBrick(icon);
        button.addLabel(text, game.labelStyle(GameAssets.WHITEISH), 0.8f);
        button.addBrickListener(listener);
        return button;
    }

    public void hide() {
        visible = false;
        clearChildren();
        remove();
    }

    /** The score panel at the top, uncovered so that its buttons take taps; the panel's content in the space under it. */
    public void relayout(boolean placeScore) {
        float width = viewport.viewport.worldWidth;
        float height = viewport.viewport.worldHeight;
        if (placeScore) {
            // The third argument is the height minus 340 minus minWidth: with a world height of
            // 1920 and minWidth 0 it is 1580, with 340 as the panel height.
            scorePanel.place(width, height, height - 340f - viewport.minWidth, 340f);
        }
        // Background and table stop at scorePanel.y, so the score panel's buttons stay uncovered.
        // With placeScore false, the panel's existing y is used. If y is 1580 and minHeight is 0,
        // the table is 1580 tall.
        background.setSize(width, scorePanel.y);
        table.setSize(width, scorePanel.y - viewport.minHeight);
        table.setY(viewport.minHeight);
        // Laid out now, so the cells use the new size at once.
        table.layout();
    }

    public interface Listener {
        void onContinue();

        void onPlayAgain();

        void onHome();
    }
}
