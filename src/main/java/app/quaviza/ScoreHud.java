/*
 * Top bar of a screen: a back button on the left and, on the right, a star icon, a score label and
 * a plus button. The back button plays the click sound and then runs the supplied callback; the
 * plus button plays the click sound and opens the shop through ShopOpener. setCoins writes the
 * number into the label, which starts empty.
 */
package app.quaviza;

import app.sound.SoundPlayer;
import app.game.GameAssets;
import app.screens.ShopOpener;
import atlas.AtlasRegion;

public final class ScoreHud extends c2.Table {
    public final c2.Label scoreLabel;

    public ScoreHud(GameAssets assets, SoundPlayer events, ActorFactory factory, ShopOpener screen, ToggleButton.Callback onClick) {
        ToggleButton backButton = factory.createButton(AtlasRegion.BACK);
        backButton.callback = new ClickCallback(events, onClick);

        c2.Table hudStack = new c2.Table();
        scoreLabel = new c2.Label("", assets.labelStyle(GameAssets.WHITEISH));
        a2.Actor starIcon = factory.createImage(AtlasRegion.STAR_UI);
        starIcon.setColor(GameAssets.STAR_TINT);

        ToggleButton addStarsButton = factory.createButton(AtlasRegion.PLUS_BUTTON);
        addStarsButton.callback = new ShopClickCallback(events, screen);

        c2.Cell starCell = hudStack.add(starIcon);
        starCell.size(starIcon.width, starIcon.height);
        starCell.padRight(10f);
        hudStack.add(scoreLabel);
        c2.Cell addStarsCell = hudStack.add(addStarsButton);
        addStarsCell.size(addStarsButton.width, addStarsButton.height);
        addStarsCell.padLeft(14f);

        c2.Cell backCell = add(backButton);
        backCell.size(backButton.width, backButton.height);
        // expandX on both cells, with left and right alignment, pushes the back button and the
        // star group to opposite sides, each padded 20 units from its side and from the top.
        backCell.expandX();
        backCell.left();
        backCell.expandY();
        backCell.padLeft(20f);
        backCell.padTop(20f);
        c2.Cell hudCell = add(hudStack);
        hudCell.expandX();
        hudCell.right();
        hudCell.expandY();
        hudCell.padRight(20f);
        hudCell.padTop(20f);
    }

    public final void setCoins(int score) {
        scoreLabel.setText(String.valueOf(score));
    }
}
