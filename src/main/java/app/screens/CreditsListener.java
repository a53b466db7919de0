/*
 * Builds and shows the about overlay when the credits button is pressed. It reaches the menu's
 * aboutScreen through the settings screen's SettingsListener, resets its counter and marks it
 * visible. It then builds a new background, a back button and a table of labels, logos and social
 * icons. The overlay is attached to its viewport and laid out only after every actor is in place.
 */
package app.screens;

import app.quaviza.ActorFactory;
import app.quaviza.ToggleButton;
import app.game.GameAssets;
import atlas.AtlasRegion;

public final class CreditsListener implements ToggleButton.Callback {
    public final SettingsScreen settingsScreen;

    public CreditsListener(SettingsScreen settingsScreen) {
        this.settingsScreen = settingsScreen;
    }

    @Override
    public final void onClick() {
        settingsScreen.soundPlayer.play(GameAssets.SoundEffect.CLICK);
        AboutScreen aboutScreen = ((SettingsListener) settingsScreen.listener).menuScreen.aboutScreen;
        // visible must be true for MenuScreen.resize to lay this overlay out again on later size
        // changes.
        aboutScreen.counter = 0;
        aboutScreen.visible = true;
        // A copy of the background color with alpha forced to 1, so the background is opaque.
        i1.Color backgroundColor = new i1.Color(GameAssets.BACKGROUND_COLOR.r, GameAssets.BACKGROUND_COLOR.g, GameAssets.BACKGROUND_COLOR.b, 1f);
        GameAssets assets = aboutScreen.game;
        aboutScreen.background = new c2.Image(assets.colorDrawable(backgroundColor));
        aboutScreen.background.setPosition(0f, 0f);
        aboutScreen.background.setWidth(aboutScreen.viewport.viewport.worldWidth);

        ActorFactory uiFactory = aboutScreen.uiFactory;
        ToggleButton backButton = uiFactory.createButton(AtlasRegion.BACK);
        aboutScreen.backButton = backButton;
        // The back button sits 20 from the left edge, and its callback receives the about screen
        // itself.
        aboutScreen.backButton.setX(20f);
        aboutScreen.backButton.callback = new AboutBackListener(aboutScreen);

        aboutScreen.table = new c2.Table();
        // Cells in the main table are spaced 10 apart by default.
        aboutScreen.table.cellDefaults.space(10f);

        c2.Label createdByLabel = new c2.Label("Created by", assets.labelStyle(GameAssets.FOREGROUND_COLOR));
        int fontSize = assets.screenHeight;
        // The scale comes from the screen height; it is computed here for the first label and
        // again into fontScale, which the other three labels share.
        createdByLabel.setFontScale(com.applovin.exoplayer2.AssetScale.forHeight(fontSize));

        a2.Actor developerLogo = uiFactory.createImage(AtlasRegion.RIFTER);

        // Only the developer logo and the three social icons get listeners; the sound and library
        // logos are plain images.
        developerLogo.addListener(new DeveloperLinkListener(aboutScreen));

        c2.Label soundByLabel = new c2.Label("Sound by", assets.labelStyle(GameAssets.FOREGROUND_COLOR));
        float fontScale = com.applovin.exoplayer2.AssetScale.forHeight(fontSize);
        soundByLabel.setFontScale(fontScale);

        a2.Actor littleRobotSoundFactory = uiFactory.createImage(AtlasRegion.LITTLE_ROBOT_SOUND_FACTORY);

        c2.Label builtWithLabel = new c2.Label("Built with", assets.labelStyle(GameAssets.FOREGROUND_COLOR));
        builtWithLabel.setFontScale(fontScale);

        a2.Actor libgdx = uiFactory.createImage(AtlasRegion.LIBGDX);

        c2.Label followUsLabel = new c2.Label("Follow Us", assets.labelStyle(GameAssets.FOREGROUND_COLOR));
        followUsLabel.setFontScale(fontScale);

        c2.Table socialTable = new c2.Table();
        socialTable.cellDefaults.space(10f);
        // The social row spans the full stage.viewport.worldWidth, with a fixed 200 for the other dimension.
        socialTable.setSize(aboutScreen.viewport.viewport.worldWidth, 200f);

        a2.Actor facebook = uiFactory.createImage(AtlasRegion.SETTINGS_FACEBOOK);
        facebook.addListener(new FacebookLinkListener());

        a2.Actor twitter = uiFactory.createImage(AtlasRegion.SETTINGS_TWITTER);
        twitter.addListener(new TwitterLinkListener());

        a2.Actor youtube = uiFactory.createImage(AtlasRegion.SETTINGS_YOUTUBE);
        youtube.addListener(new YoutubeLinkListener());

        // Each icon cell is sized to that image's own width and height.
        socialTable.add(facebook).size(facebook.width, facebook.height);
        socialTable.add(twitter).size(twitter.width, twitter.height);
        socialTable.add(youtube).size(youtube.width, youtube.height);

        // Rows alternate label and logo. Each logo sits 40 or 30 below its label, each later label
        // sits 60 below the logo above it, Follow Us sits 120 down, and the social row comes last.
        aboutScreen.table.add(createdByLabel);
        aboutScreen.table.row();
        c2.Cell developerCell = aboutScreen.table.add(developerLogo);
        developerCell.size(developerLogo.width, developerLogo.height);
        developerCell.padTop(40f);
        aboutScreen.table.row();
        aboutScreen.table.add(soundByLabel).padTop(60f);
        aboutScreen.table.row();
        c2.Cell soundCell = aboutScreen.table.add(littleRobotSoundFactory);
        soundCell.size(littleRobotSoundFactory.width, littleRobotSoundFactory.height);
        soundCell.padTop(30f);
        aboutScreen.table.row();
        aboutScreen.table.add(builtWithLabel).padTop(60f);
        aboutScreen.table.row();
        c2.Cell libgdxCell = aboutScreen.table.add(libgdx);
        libgdxCell.size(libgdx.width, libgdx.height);
        libgdxCell.padTop(30f);
        aboutScreen.table.row();
        aboutScreen.table.add(followUsLabel).padTop(120f);
        aboutScreen.table.row();
        aboutScreen.table.add(socialTable);

        // The background is added first, then the back button, then the table; the overlay goes
        // onto its viewport before updateLayout runs.
        aboutScreen.addActor(aboutScreen.background);
        aboutScreen.addActor(aboutScreen.backButton);
        aboutScreen.addActor(aboutScreen.table);
        aboutScreen.viewport.addActor(aboutScreen);

        aboutScreen.updateLayout();
    }
}
