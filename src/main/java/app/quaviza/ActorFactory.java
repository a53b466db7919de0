/*
 * Builds the game's UI widgets from atlas regions, looking each drawable up through the shared
 * GameAssets and scaling it by AssetScale.forHeight of the screen height, so all widgets from one
 * factory share one scale. The static block registers two named colors when the class loads.
 * createScaledImage is the common sizing step: it multiplies an image's size by a factor and
 * centres its origin so later scaling or rotation pivots on the middle. ShopStarsButton is an
 * inner class because its constructor reads the factory's assets and calls createImage.
 */
package app.quaviza;

import app.game.GameAssets;
import atlas.AtlasRegion;
import com.applovin.exoplayer2.AssetScale;

public final class ActorFactory {
    static {
        // Registers the named colors
        i1.Colors.map.put("color.orange", GameAssets.ORANGE);
        i1.Colors.map.put("color.whiteish", GameAssets.WHITEISH);
    }

    public final GameAssets assets;

    public ActorFactory(GameAssets assets) {
        this.assets = assets;
    }

    public static c2.Image createScaledImage(d2.Drawable region, float size) {
        c2.Image image = new c2.Image(region);
        image.setSize(image.width * size, image.height * size);

        // The halves are taken after setSize, so the origin is the centre of the scaled image: a
        // 100 by 40 image at size 0.5 becomes 50 by 20 with origin (25, 10).
        float halfWidth = image.width / 2f;
        float halfHeight = image.height / 2f;
        image.originX = halfWidth;
        image.originY = halfHeight;

        return image;
    }

    public final BrickActor createBrick(AtlasRegion region) {
        // Passes animated true, so on press the brick's child actors take the hover color along
        // with the brick.
        return new BrickActor(assets.getDrawable(region), AssetScale.forHeight(assets.screenHeight), true);
    }

    public final BrickActor createDisabledBrick(AtlasRegion region) {
        // Passes animated false, so on press only the brick itself changes color and its children
        // keep theirs.
        return new BrickActor(assets.getDrawable(region), AssetScale.forHeight(assets.screenHeight), false);
    }

    public final LabeledBrick createLabeledBrick(AtlasRegion region) {
        return new LabeledBrick(assets.getDrawable(region), AssetScale.forHeight(assets.screenHeight));
    }

    public final ToggleButton createButton(AtlasRegion region) {
        // WHITEISH becomes the button's normal and checked tint.
        return new ToggleButton(assets.getDrawable(region), AssetScale.forHeight(assets.screenHeight), GameAssets.WHITEISH);
    }

    public final LabeledToggleBrick createLabeledToggleBrick(AtlasRegion region) {
        return new LabeledToggleBrick(assets.getDrawable(region), AssetScale.forHeight(assets.screenHeight));
    }

    public final c2.Image createImage(AtlasRegion region) {
        return createScaledImage(assets.getDrawable(region), AssetScale.forHeight(assets.screenHeight));
    }

    /** A brick button that stays checked or unchecked between clicks (every Button toggles). */
    public final BrickActor createToggleButton(AtlasRegion region) {
        // Returns an ordinary animated brick from createBrick; nothing further is configured here.
        return createBrick(region);
    }

    public final OptionButton createOptionButton(AtlasRegion region) {
        return new OptionButton(createBrick(region));
    }


    /**
     * Non-static because it uses the enclosing factory's assets and createImage.
     */
    public final class ShopStarsButton extends BrickActor {
        public final c2.Label countLabel;

        public ShopStarsButton(int starCount) {
            // A non-animated brick, so the icons and label keep their own colors on press;
            // hoverColor is set to white just below.
            super(assets.getDrawable(AtlasRegion.SHOP_STARS_BUTTON), AssetScale.forHeight(assets.screenHeight), false);

            this.hoverColor = i1.Color.WHITE;

            a2.Actor starIcon = createImage(AtlasRegion.STAR);
            a2.Actor plusIcon = createImage(AtlasRegion.SHOP_PLUS);

            countLabel = new c2.Label(String.valueOf(starCount), assets.labelStyle(GameAssets.WHITEISH));
            // The label font follows the same height scale, reduced to 85 percent.
            countLabel.setFontScale(AssetScale.forHeight(assets.screenHeight) * 0.85f);
            plusIcon.setColor(GameAssets.WHITEISH);

            float verticalSpacing = 6f;
            float horizontalSpacing = 10f;

            c2.Cell starCell = add(starIcon);
            starCell.size(starIcon.width, starIcon.height);
            starCell.left();
            starCell.padLeft(30f);
            c2.Cell countCell = add(countLabel);
            countCell.right();
            countCell.padLeft(horizontalSpacing);
            countCell.padBottom(verticalSpacing);
            // expandX on the middle cell lets the count take the spare width, leaving the star at
            // the left and the plus icon at the right, each 30 units in from its edge.
            countCell.expandX();
            c2.Cell plusCell = add(plusIcon);
            plusCell.size(plusIcon.width, plusIcon.height);
            plusCell.right();
            plusCell.padRight(30f);
            plusCell.padLeft(12f);

            // Fixed size set after the cells are added; the origin below is taken from it, so it
            // is the centre of the 340 by 124 button.
            setSize(340f, 124f);

            float halfWidth = this.width / 2f;
            float halfHeight = this.height / 2f;
            originX = halfWidth;
            originY = halfHeight;
        }
    }
}
