/*
 * Builds a spend-stars prompt from scratch on every open and runs the payment when its button is
 * pressed. open records the price, rebuilds the background, labels, buttons and table, and lets
 * subclasses add rows through addOptions. pay checks the saved star total, deducts the price and
 * saves, then passes the new total to StarShop's value listeners. It then hides the dialog and
 * calls onConfirmed, which subclasses may override to act in place of the listener.
 */
package app.screens;

import app.game.GameAssets;
import app.game.MainGame;
import app.quaviza.GameStage;
import app.quaviza.LabeledBrick;
import app.quaviza.ScalableViewport;
import app.quaviza.ToggleButton;
import atlas.AtlasRegion;

/**
 * A dialog that asks to spend stars: a title, a subtitle, a button with the price and a close button. With
 * enough stars the button pays and tells the listener; without, it opens the shop (shopScreen) when there is
 * one.
 */
public class StarsDialog extends GameStage {
    public final MainGame mainGame;
    /**
     * May be null; then pay does nothing when the player has too few stars.
     */
    public final GameShopScreen shopScreen;
    /**
     * Optional; only the base onConfirmed calls it.
     */
    public Listener listener;
    /**
     * Set by open and read by pay, so pay always uses the price of the last open.
     */
    public int price;
    public c2.Image background;
    public c2.Table table;
    public c2.Label titleLabel, subtitleLabel;
    public LabeledBrick payButton;

    public StarsDialog(MainGame game, ScalableViewport stage, GameShopScreen shopScreen) {
        super(stage, game.assets, game.actorFactory, game.soundPlayer);
        this.mainGame = game;
        this.shopScreen = shopScreen;
    }

    /** Shows the dialog; price is in stars. */
    public void open(String title, String subtitle, int price) {
        this.price = price;
        // Old children are dropped first, so opening the same dialog again does not stack a second
        // copy.
        clearChildren();
        visible = true;
        i1.Color dim = new i1.Color(GameAssets.OVERLAY_COLOR);
        background = new c2.Image(game.colorDrawable(dim));
        titleLabel = new c2.Label(title, game.getTitleStyle(GameAssets.WHITEISH));
        subtitleLabel = new c2.Label(subtitle, game.labelStyle(GameAssets.SECONDARY_COLOR));
        payButton = uiFactory.createLabeledBrick(AtlasRegion.BUTTON_BORDER_180);
        payButton.addLabel(price + " Stars", game.labelStyle(GameAssets.STAR_COLOR), 0.8f);
        // The price button only plays the click and calls pay; pay decides between spending and
        // opening the shop.
        payButton.addBrickListener(new d2.ChangeListener() {
            @Override
            public void changed(a2.Actor actor) {
                events.play(GameAssets.SoundEffect.CLICK);
                pay();
            }
        });
        ToggleButton close = uiFactory.createButton(AtlasRegion.CLOSE_DIALOG);
        close.callback = new ToggleButton.Callback() {
            @Override
            public void onClick() {
                events.play(GameAssets.SoundEffect.CLICK);
                hide();
            }
        };
        table = new c2.Table();
        table.add(titleLabel);
        table.row();
        table.add(subtitleLabel);
        table.row();
        // Subclass rows go between the subtitle and the price button, so a subclass must set any
        // state addOptions reads before it calls open.
        addOptions(table);
        table.add(payButton).pad(15f);
        table.row();
        table.add(close).size(close.width, close.height).pad(15f);
        addActor(background);
        addActor(table);
        viewport.addActor(this);
        relayout();
    }

    /** More buttons above the price (UndoDialog's video). */
    protected void addOptions(c2.Table table) {
    }

    /**
     * With 50 stars and a price of 30, the price is deducted and saved, every value listener is
     * told 20, and the dialog hides before onConfirmed(0) runs; with 20 stars the shop opens
     * instead, if there is one.
     */
    public void pay() {
        if (mainGame.saveManager.getLevelPoints() >= price) {
            mainGame.saveManager.settings.addStars(-price);
            mainGame.saveManager.save();
            // Listeners get the total read again from the save after the deduction.
            for (int i = 0; i < mainGame.settings.valueListeners.size; i++) {
                mainGame.settings.valueListeners.get(i).onChanged(mainGame.saveManager.getLevelPoints());
            }
            // Hidden before onConfirmed, so the dialog's actors are already gone when the
            // confirmation is handled.
            hide();
            onConfirmed(0);
        } else if (shopScreen != null) {
            shopScreen.showShop();
        }
    }

    /** Paid (action 0) or granted by a video (action 1). */
    protected void onConfirmed(int action) {
        if (listener != null) {
            listener.onConfirmed(this, action);
        }
    }

    /**
     * Clears visible, drops the children through clear, then calls remove(); the next open
     * rebuilds everything.
     */
    public void hide() {
        visible = false;
        clear();
        remove();
    }

    /** Clean-up when the dialog goes (the back key calls it too). */
    public void clear() {
        clearChildren();
    }

    public void relayout() {
        // Nothing to size before the first open has created the background and table.
        if (background == null) {
            return;
        }
        background.setSize(viewport.viewport.worldWidth, viewport.viewport.worldHeight);
        table.setSize(viewport.viewport.worldWidth, viewport.viewport.worldHeight);
        table.layout();
    }

    /**
     * action is 0 after paying and 1 after a rewarded video.
     */
    public interface Listener {
        void onConfirmed(StarsDialog dialog, int action);
    }
}
