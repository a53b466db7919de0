/*
 * A stage that is built once in its constructor, filled with addItem calls, then shown and closed.
 * Each item gets an ItemClickListener with its index in insertion order, and the cancel button
 * gets a CancelClickListener; these report to listener. While the panel is open, coinListener sits
 * among the shared value listeners so the star count updates live. close takes it out again, so
 * every show must be matched by a close.
 */
package app.screens;

import app.game.GameAssets;
import app.quaviza.BrickActor;
import app.quaviza.GameStage;
import app.quaviza.LabeledBrick;
import atlas.AtlasRegion;
import store.StarShop;

/**
 * The ball builder's picker overlay: a title, one button per item (locked items greyed), the
 * player's stars and a cancel button. The listener gets the tapped item's index or the cancel;
 * visible is set while it is open.
 */
public final class PickerPanel extends GameStage {
    public Callback listener;
    /**
     * Holds the screen's eventBus; show adds coinListener to it and close removes it.
     */
    public final StarShop musicPlayer;
    public final CoinValueListener coinListener = new CoinValueListener(this);
    public final LabeledBrick coinDisplay;
    public final c2.Image background;
    public final c2.Table table;
    /**
     * Item buttons spaced 20 apart; itemCount decides their indexes and row breaks.
     */
    public final c2.Table items = new c2.Table();
    public int itemCount;

    public PickerPanel(BallBuilderScreen screen, String title) {
        super(screen.gameStage, screen.game.assets, screen.uiFactory, screen.sounds);
        musicPlayer = screen.eventBus;
        background = new c2.Image(game.colorDrawable(GameAssets.OVERLAY_COLOR));
        coinDisplay = uiFactory.createLabeledBrick(AtlasRegion.STAR_UI);
        // The star count is read once here; later changes reach the label only through
        // coinListener while the panel is shown.
        coinDisplay.addLabel(String.valueOf(screen.saveData.getLevelPoints()), game.getTitleStyle(GameAssets.WHITEISH), 1f);
        BrickActor cancelButton = uiFactory.createBrick(AtlasRegion.BACK);
        cancelButton.addListener(new CancelClickListener(this));
        items.cellDefaults.space(20f);

        table = new c2.Table();
        table.setBackground(game.colorDrawable(GameAssets.PANEL_COLOR));
        table.pad(30f);
        table.add(new c2.Label(title, game.getTitleStyle(GameAssets.WHITEISH)));
        table.row();
        table.add(items).padBottom(20f).padTop(20f);
        table.row();
        table.add(coinDisplay);
        table.row();
        table.add(cancelButton).size(cancelButton.width, cancelButton.height);
    }

    /** Adds an item button; four to a row. A locked item is drawn greyed. */
    public final void addItem(d2.Drawable icon, i1.Color color, boolean locked) {
        BrickActor border = uiFactory.createBrick(AtlasRegion.BUTTON_BORDER_180);
        c2.Image image = border.replaceIcon(icon, color);
        if (locked) {
            image.s.a = 0.5f;
            // Locked items are also put in the selected state, but they keep the click listener,
            // so the panel's listener must ignore locked picks itself.
            border.setSelectedState(true);
        }
        border.addListener(new ItemClickListener(this, itemCount));
        items.add(border).size(border.width, border.height);
        // The pre-increment counts this item, so a row break follows items 4, 8 and 12; the fifth
        // item took index 4 above and starts row two.
        if (++itemCount % 4 == 0) items.row();
    }

    /** Puts the panel over the stage, centred, and shows the stars as they change. */
    public final void show() {
        visible = true;
        addActor(background);
        addActor(table);
        viewport.addActor(this);
        background.setSize(viewport.viewport.worldWidth, viewport.viewport.worldHeight);
        table.pack();
        // Centres the packed table: a world 1080 wide and a table 600 wide puts it at x 240.
        table.setPosition((viewport.viewport.worldWidth - table.width) / 2f, (viewport.viewport.worldHeight - table.height) / 2f);
        musicPlayer.valueListeners.add(coinListener);
    }

    public final void close() {
        visible = false;
        remove();
        // Without this removal, the closed panel would keep receiving star updates.
        musicPlayer.removeListener(coinListener);
    }

    public interface Callback {
        void onItemSelected(int index);

        void onCancel();
    }
}
