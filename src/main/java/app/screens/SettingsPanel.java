/*
 * A group used as the base for full-screen overlays. The constructor only stores the viewport,
 * assets, factory, sound player and title, and starts the group hidden; others create the actors.
 * layoutItems places those actors against the viewport's world size, using minWidth as an inset
 * from the top and minHeight from the bottom. The inner PanelRow rows share the panel's rowCount,
 * so their backgrounds alternate across the whole panel.
 */
package app.screens;

import app.game.GameAssets;
import app.sound.SoundPlayer;
import app.quaviza.ActorFactory;
import app.quaviza.ControlsToggleButton;
import app.quaviza.ScalableViewport;
import app.quaviza.ToggleButton;

/**
 * Full-stage panel with a back button, a content table and a footer. h and x start false.
 */
public class SettingsPanel extends a2.Group {
    public ToggleButton secondaryButton;
    public c2.Image background;
    public c2.Table contentTable;
    public c2.Label infoLabel;
    public final String title;
    public final ScalableViewport stage;
    public c2.Label footerLabel;
    public final GameAssets assets;
    public c2.Label headerLabel;
    public final ActorFactory uiFactory;
    public ControlsToggleButton controlsButton;
    public final SoundPlayer eventBus;
    public ItemCallback callback;
    /**
     * Counts the rows built so far and never decreases, so rows built again later continue the
     * light and dark pattern from the old count.
     */
    public int rowCount = 0;
    public ToggleButton backButton;

    public SettingsPanel(ScalableViewport stage, GameAssets assets, ActorFactory factory, SoundPlayer eventBus, String title) {
        this.stage = stage;
        this.assets = assets;
        uiFactory = factory;
        this.eventBus = eventBus;
        this.title = title;
        // The panel stays hidden until a caller makes it visible.
        visible = false;
        transform = false;
    }

    /**
     * background, contentTable, backButton and footerLabel are not set by the constructor, so they
     * must be assigned before this runs.
     */
    public final void layoutItems() {

        // background fills the stage
        background.setSize(stage.viewport.worldWidth, stage.viewport.worldHeight);

        // The content table is always 1400 tall, whatever the world height.
        contentTable.setSize(stage.viewport.worldWidth, 1400);

        // back button at the top
        backButton.setY(stage.viewport.worldHeight - backButton.height - 20 - stage.minWidth);
        // A stage height of 1920 with a 1400 table and no inset gives 1920 - 180 - 1400 = 340.
        contentTable.setY(stage.viewport.worldHeight - 180 - contentTable.height - stage.minWidth);

        // A stage width of 1080 with a footer l of 200 gives 855.
        footerLabel.setX(stage.viewport.worldWidth - footerLabel.width - 25);
        footerLabel.setY(stage.minHeight + 20);
    }

    public interface ItemCallback {
    }

    public class PanelRow extends c2.Table {
        public final c2.Label nameLabel;

        public PanelRow(String title, final ToggleButton button) {
            // rowCount belongs to the outer panel, so the parity carries across all its rows. The
            // first row, count 1, is dark.
            rowCount++;

            // rows alternate between light and dark backgrounds
            d2.Drawable rowBackground;
            if (rowCount % 2 == 0) {
                rowBackground = assets.colorDrawable(GameAssets.ITEM_LIGHT);
            } else {
                rowBackground = assets.colorDrawable(GameAssets.ITEM_DARK);
            }

            nameLabel = new c2.Label(title, assets.labelStyle(GameAssets.TEXT_COLOR));
            // The font scale comes from the screen height, reduced to 90% of that.
            nameLabel.setFontScale(com.applovin.exoplayer2.AssetScale.forHeight(assets.screenHeight) * .9f);

            // The label sits on the left and the button on the right; each cell expands and is
            // inset 120 from its edge.
            add(nameLabel).left().expandX().padLeft(120);
            c2.Cell buttonCell = add(button).right().expandX().padRight(120);
            // The cell takes the button's own size, so the row does not stretch it.
            buttonCell.size(button.width, button.height);

            setBackground(rowBackground);
        }
    }
}
