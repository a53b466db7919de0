/*
 * Each change event builds a fresh PickerPanel with one item per value of options. The callback
 * maps a tapped index back to its value through the captured values array. Availability is checked
 * twice: items outside available are drawn locked, and onItemSelected ignores them, so a tap on a
 * locked item leaves the panel open. Only a valid pick updates icon and reaches callback, after
 * the panel has closed.
 */
package app.screens;

import app.game.GameAssets;

import java.util.EnumSet;
import java.util.Set;

/**
 * A ball builder picker (skin or skill): opens a PickerPanel listing every option, the ones not in
 * available (read when it opens) greyed and not selectable. Picking one shows its icon on the
 * picker and hands it to the callback.
 */
public final class BallPickListener extends d2.ChangeListener {
    public final BallBuilderScreen screen;
    public final String title;
    public final Class enumClass;
    public final Set available;
    public final EnumSet options;
    public final i1.Color color;
    public final c2.Image icon;
    public final BallBuilderScreen.EnumSelectCallback callback;

    public BallPickListener(BallBuilderScreen screen, String title, Class enumClass, Set available, EnumSet options,
            i1.Color color, c2.Image icon, BallBuilderScreen.EnumSelectCallback callback) {
        this.screen = screen;
        this.title = title;
        this.enumClass = enumClass;
        this.available = available;
        this.options = options;
        this.color = color;
        this.icon = icon;
        this.callback = callback;
    }

    @Override
    public final void changed(a2.Actor actor) {
        screen.sounds.play(GameAssets.SoundEffect.CLICK);
        // Indexes match the order of the addItem calls below, and an EnumSet yields values in
        // declaration order, so the third constant present in options becomes index 2.
        final Enum[] values = (Enum[]) options.toArray(new Enum[0]);
        final PickerPanel panel = new PickerPanel(screen, title);
        for (Enum option : values) {
            panel.addItem(screen.assets.getEnumIcon(option, enumClass), color, !available.contains(option));
        }
        panel.listener = new PickerPanel.Callback() {
            @Override
            public void onItemSelected(int index) {
                Enum option = values[index];
                // The locked check is repeated here because locked items still carry a click
                // listener in PickerPanel.
                if (!available.contains(option)) {
                    return;
                }
                screen.sounds.play(GameAssets.SoundEffect.CLICK);
                icon.setDrawable(screen.assets.getEnumIcon(option, enumClass));
                // The panel is closed before callback runs, so the callback sees the picker
                // already removed.
                panel.close();
                callback.onSelect(option);
            }

            @Override
            public void onCancel() {
                screen.sounds.play(GameAssets.SoundEffect.CLICK);
                panel.close();
            }
        };
        panel.show();
    }
}
