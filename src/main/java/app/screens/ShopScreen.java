/*
 * Builds the star shop overlay from scratch each time it is shown and keeps it in step with
 * StarShop while it is open. showShop creates every actor anew and fills the pack grid from the
 * saved prices. It then stacks the actors on this stage, adds the stage to the viewport and leaves
 * sizing to updateLayout. The coin listener and a fresh price listener are registered on StarShop
 * during showShop. priceEntries maps each pack's IAP to the item that shows its price, and
 * hideShop drops the actors and entries so the next showShop starts empty.
 */
package app.screens;

import app.game.GameAssets;
import app.game.MainGame;
import app.quaviza.BrickActor;
import app.quaviza.GameStage;
import app.quaviza.LabeledBrick;
import app.quaviza.ScalableViewport;
import app.quaviza.ToggleButton;
import atlas.AtlasRegion;
import com.fennorio.onemorebrick.model.IAP;
import com.fennorio.onemorebrick.model.StarPack;
import com.fennorio.onemorebrick.serialization.SettingsStore;
import store.StarShop;

/**
 * The shop overlay of the ball screens: the player's stars, the star packs with their prices, the
 * remove-ads button and a back button. showShop builds it on the stage and sets h; a pack's purchase
 * goes to billing through game.settings (StarShop), which also reports the stars and prices.
 */
public class ShopScreen extends GameStage implements ShopOpener {
    public final SettingsStore saveManager;
    public final StarShop musicPlayer;
    /**
     * Created once per screen, so the same instance is registered again on every showShop.
     */
    public final ShopCoinListener coinListener;
    /**
     * Filled in showShop with one entry per StarPack, keyed by its IAP; emptied by hideShop.
     */
    public final e2.ObjectMap<IAP, ShopItem> priceEntries = new e2.ObjectMap<>();
    public StatusLine statusLine;
    public LabeledBrick coinLabel;
    public c2.Image background;
    public ToggleButton backButton;
    public c2.Table table;

    public ShopScreen(ScalableViewport stage, MainGame game) {
        super(stage, game.assets, game.actorFactory, game.soundPlayer);
        saveManager = game.saveManager;
        musicPlayer = game.settings;
        coinListener = new ShopCoinListener(this);
    }

    /** Builds the overlay with the saved prices and listens for star and price changes while it is open. */
    @Override
    public final void showShop() {
        visible = true;
        background = new c2.Image(game.colorDrawable(GameAssets.BACKGROUND_COLOR));
        backButton = uiFactory.createButton(AtlasRegion.BACK);
        backButton.callback = new ShopBackListener(this);
        coinLabel = uiFactory.createLabeledBrick(AtlasRegion.STAR_UI);
        // The star count is read from the save when the overlay is built.
        coinLabel.addLabel(String.valueOf(saveManager.getLevelPoints()), game.getTitleStyle(GameAssets.WHITEISH), 1f);
        coinLabel.pack();
        statusLine = new StatusLine(game.labelStyle(GameAssets.SECONDARY_COLOR));

        table = new c2.Table();
        // Prices saved from an earlier billing report; prices.get returns null for a pack with no
        // saved price.
        java.util.Map<IAP, String> prices = saveManager.settings.getIapPrices();
        for (StarPack pack : StarPack.values()) {
            StarPackItem item = new StarPackItem(pack);
            item.setPrice(prices.get(pack.getIap()));
            priceEntries.put(pack.getIap(), item);
            table.add(item).size(item.width, item.height).pad(15f);
            // Ends a row after every odd ordinal, so the packs sit two per row: ordinals 0 and 1
            // in the first row, 2 and 3 in the next.
            if (pack.ordinal() % 2 == 1) table.row();
        }
        // The remove-ads button is offered only while ads are still on, and it spans both columns
        // of the grid.
        if (!saveManager.settings.isAdsRemoved()) {
            ToggleButton removeAds = uiFactory.createButton(AtlasRegion.SHOP_REMOVE_ADS);
            // Wrapped so the click sound plays before the purchase callback runs.
            removeAds.callback = new ClickSoundListener(events, new ShopButtonCallback(this));
            table.add(removeAds).size(removeAds.width, removeAds.height).colspan(2).pad(15f);
            table.row();
        }
        // The status line goes under everything else and spans both columns.
        table.add(statusLine).colspan(2);

        // Added back to front: the background first so it is drawn below everything, and the back
        // button last so it is on top.
        addActor(background);
        addActor(table);
        addActor(coinLabel);
        addActor(backButton);
        viewport.addActor(this);

        // The same coinListener instance is removed and then added on every showShop, so repeated
        // opens reuse one listener object.
        musicPlayer.removeListener(coinListener);
        musicPlayer.valueListeners.add(coinListener);
        // A new price listener for each show, bound to this show's statusLine.
        ShopPriceListener priceListener = new ShopPriceListener(statusLine, this);
        musicPlayer.setListener(priceListener);
        // Billing not connected: the saved prices stay, and the status line says so.
        if (!musicPlayer.billing.billingManager.connected) priceListener.onFailed();
        // Runs only after every actor exists, because updateLayout dereferences background,
        // backButton, coinLabel and table.
        updateLayout();
    }

    /** Takes the overlay's actors away; the next showShop builds them again. */
    public final void hideShop() {
        clearChildren();
        // priceEntries is cleared with the actors, so no entry points at an item that is no longer
        // shown.
        priceEntries.clear();
    }

    /** Background over the stage, back button top left, stars top right, the packs below them. */
    public final void updateLayout() {
        background.setSize(viewport.viewport.worldWidth, viewport.viewport.worldHeight);
        // Placed 20 units from the left and 20 below the top, then lowered further by
        // viewport.minWidth; with world height 1280, button height 100 and minWidth 0, the button
        // sits at y = 1160.
        backButton.setPosition(20f, viewport.viewport.worldHeight - backButton.height - 20f - viewport.minWidth);
        // Uses the same top offset as the back button and is right-aligned: x = worldWidth - label
        // width - 20.
        coinLabel.setPosition(viewport.viewport.worldWidth - coinLabel.width - 20f, viewport.viewport.worldHeight - coinLabel.height - 20f - viewport.minWidth);
        // The grid takes the full width and the height left after 200 units and both viewport
        // minimums are taken off; with height 1280 and both minimums 0, it is 1080 tall.
        table.setSize(viewport.viewport.worldWidth, viewport.viewport.worldHeight - 200f - viewport.minWidth - viewport.minHeight);
        // Raised by minHeight, matching the amount already taken off the height.
        table.setY(viewport.minHeight);
    }

    /** A shop button with its price (empty until billing has reported it). */
    public class ShopItem extends BrickActor {
        public final c2.Label priceLabel;

        public ShopItem(d2.Drawable region) {
            // Scaled for the current screen height; the price label is created here but placed by
            // the subclass.
            super(region, com.applovin.exoplayer2.AssetScale.forHeight(game.screenHeight), false);
            priceLabel = new c2.Label("", game.labelStyle(GameAssets.WHITEISH));
        }

        public final void setPrice(String price) {
            priceLabel.setText(price);
        }
    }

    /** A star pack: its picture, its stars and its price; a click buys it (StarPackClickListener). */
    public final class StarPackItem extends ShopItem {
        public final ShopScreen shop = ShopScreen.this;

        public StarPackItem(StarPack pack) {
            super(game.getDrawable(AtlasRegion.BUTTON_BORDER_220));
            // The atlas region is found by name: the pack's enum name with STAR_PACK turned into
            // STARPACK. AtlasRegion.valueOf throws IllegalArgumentException if no region has that
            // name.
            a2.Actor icon = uiFactory.createImage(AtlasRegion.valueOf(pack.name().replace("STAR_PACK", "STARPACK")));
            c2.Label starsLabel = new c2.Label("+" + pack.getStars(), game.getTitleStyle(GameAssets.STAR_COLOR));
            add(icon).size(icon.width, icon.height);
            row();
            add(starsLabel);
            row();
            add(priceLabel);
            // The whole item reacts to clicks, not only the icon.
            addListener(new StarPackClickListener(this, pack));
        }
    }

    /** The shop's status line: empty, or that the prices could not be loaded. */
    public static final class StatusLine extends c2.Label {
        public StatusLine(c2.Label.a_2 style) {
            super("", style);
        }

        public final void showError() {
            setText("Store not available");
        }
    }
}
