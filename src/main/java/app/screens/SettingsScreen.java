/*
 * Extends SettingsPanel with fields for a rows table, a version label, and the sound and controls
 * entries. updateLayout points the panel's content and footer at the rows table and version label,
 * then reuses layoutItems. The version string is also passed as the panel's title.
 */
package app.screens;

import app.game.GameAssets;
import app.quaviza.ActorFactory;
import app.quaviza.ScalableViewport;
import app.quaviza.ToggleButton;
import app.sound.SoundPlayer;

/**
 * The options overlay of the menu: SettingsPanel's panel (background, back button, a table of rows,
 * footer) with the version as its footer. MenuScreen's options button builds its rows and sets h;
 * the back button or the back key clear h and remove it.
 */
public final class SettingsScreen extends SettingsPanel {
    public final SoundPlayer soundPlayer;
    public final String version;
    public Listener listener;
    public c2.Table table;
    public c2.Label versionLabel;
    public ToggleButton soundButton;
    public c2.Label soundLabel;
    public c2.Label controlsLabel;

    public SettingsScreen(ScalableViewport stage, GameAssets assets, ActorFactory uiFactory, SoundPlayer soundPlayer, String version) {
        super(stage, assets, uiFactory, soundPlayer, version);
        this.soundPlayer = soundPlayer;
        this.version = version;
    }

    /** SettingsPanel's layout with the rows table as its content and the version label as its footer. */
    public final void updateLayout() {
        // Both assignments must come before layoutItems, which reads contentTable and footerLabel;
        // table and versionLabel must already be set.
        contentTable = table;
        footerLabel = versionLabel;
        layoutItems();
    }

    /** What the overlay hands back to the screen that opened it (SettingsListener holds the menu). */
    public interface Listener extends ItemCallback {
    }

    /** A panel row: the setting's button with a label the listeners rewrite (e.g. "Sound ON"). */
    public final class SettingsRow extends PanelRow {
        public final c2.Label label;

        public SettingsRow(String title, ToggleButton button) {
            super(title, button);
            // label is the same object as the row's nameLabel, so rewriting it changes the text
            // shown in the row.
            label = nameLabel;
        }
    }
}
