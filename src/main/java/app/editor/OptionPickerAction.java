/*
 * Builds and shows an option dialog whenever the button it listens to changes. The dialog stacks a
 * header with the title, a grid with one bordered icon per value in options, and a back button
 * wired to DismissClickListener. Each icon gets an OptionClickListener carrying its value, and all
 * of them feed one BallOptionListener made for this dialog. Whether a value counts as unlocked
 * changes only how its icon looks.
 */
package app.editor;

import c2.Window;

import java.util.EnumSet;
import java.util.Set;

import app.quaviza.ActorFactory;
import app.quaviza.BrickActor;
import app.quaviza.ModalDialog;
import app.quaviza.ToggleButton;
import app.game.GameAssets;
import atlas.AtlasRegion;

/**
 * On click, lists every option of enumType in a dialog. Options not in unlocked are shown as
 * locked.
 */
public final class OptionPickerAction extends d2.ChangeListener {

    public final ChallengeEditorScreen screen;
    public final String title;
    public final Class<? extends Enum<?>> enumType;
    public final Set<?> unlocked;
    /**
     * Iteration order sets the grid order; an EnumSet iterates in declaration order.
     */
    public final Set<?> options;
    /**
     * Copied into each icon's colour and given as each border's currentColor.
     */
    public final i1.Color borderColor;
    public final c2.Image contentPanel;
    public final ChallengeEditorScreen.OptionSelector listener;

    public OptionPickerAction(ChallengeEditorScreen screen, String title, Class<? extends Enum<?>> enumType, EnumSet<?> unlocked, EnumSet<?> options, i1.Color borderColor, c2.Image contentPanel, ChallengeEditorScreen.OptionSelector listener) {
        this.screen = screen;
        this.title = title;
        this.enumType = enumType;
        this.unlocked = unlocked;
        this.options = options;
        this.borderColor = borderColor;
        this.contentPanel = contentPanel;
        this.listener = listener;
    }

    @Override
    public final void changed(a2.Actor actor) {
        // A new dialog and new listeners are built on every click. Nothing is kept between clicks.
        screen.mainGame.soundPlayer.play(GameAssets.SoundEffect.CLICK);
        // The style takes the game font, the header colour and a drawable of that colour.
        Window.a_2 style = new Window.a_2(screen.game.font, GameAssets.HEADER_COLOR, screen.game.colorDrawable(GameAssets.HEADER_COLOR));
        // Accent colour at half opacity
        i1.Color accent = GameAssets.ACCENT_COLOR;
        // A new Color is built here, so ACCENT_COLOR itself keeps its own alpha.
        style.stageBackground = screen.game.colorDrawable(new i1.Color(accent.r, accent.g, accent.b, 0.5f));
        final ModalDialog dialog = new ModalDialog(style);
        dialog.pad(8f);
        dialog.keepWithinStage = false;
        // The dialog can be neither dragged nor resized.
        dialog.isMovable = false;
        dialog.isResizable = false;

        c2.Table group = dialog.content;
        group.pad(20f);

        c2.Label header = new c2.Label(title, screen.game.labelStyle(GameAssets.HEADER_COLOR));

        ToggleButton backButton = screen.buttonFactory.createButton(AtlasRegion.BACK);

        // The back button's callback is given this action and the dialog it belongs to.
        backButton.callback = new DismissClickListener(this, dialog);

        BallOptionListener optionListener = new BallOptionListener(this, dialog);

        c2.Table optionsGroup = new c2.Table();
        optionsGroup.cellDefaults.space(20f);

        // Four options per row; locked options are drawn half transparent
        int column = 0;
        // The cast is unchecked. options must hold only constants of enumType, since each one is
        // drawn with getDrawable(option, enumType).
        for (Enum<?> option : (Set<Enum<?>>) options) {
            // Each icon comes from getEnumIcon for the option and is scaled for the screen height.
            a2.Actor image = ActorFactory.createScaledImage(screen.game.getEnumIcon(option, enumType), com.applovin.exoplayer2.AssetScale.forHeight(screen.game.screenHeight));
            i1.Color color = image.s;
            // set runs before the alpha change, so for locked options the 0.5 replaces
            // borderColor's alpha instead of being overwritten. The lowered alpha is set on the
            // image's colour, not on borderColor.
            color.set(borderColor);
            if (!unlocked.contains(option))
                color.a = 0.5f;

            BrickActor border = screen.buttonFactory.createBrick(AtlasRegion.BUTTON_BORDER_200);
            // The border holds borderColor itself rather than the icon's adjusted colour.
            border.currentColor = borderColor;
            // Locked options still get the same click listener below. Only their look differs
            // here.
            border.setSelectedState(!unlocked.contains(option));
            border.add(image).size(image.width, image.height);
            // All options share one BallOptionListener. Each click listener holds its own option.
            border.addListener(new OptionClickListener(optionListener, option));
            // Each border cell is sized to the border's own width and height.
            optionsGroup.add(border).size(border.width, border.height);

            // column wraps to 0 after every fourth option, so 10 options give rows of 4, 4 and 2.
            if (column == 3) {
                optionsGroup.row();
                column = 0;
            } else {
                column++;
            }
        }

        // Header, option grid and back button are added in this order, top to bottom.
        c2.Cell headerCell = group.add(header);
        headerCell.expandX();
        // The header and the back button are centred across the full width; the grid cell keeps
        // the table's default alignment.
        headerCell.align = c2.Cell.centeri;
        group.row();
        group.add(optionsGroup);
        group.row();
        c2.Cell backCell = group.add(backButton);
        backCell.size(backButton.width, backButton.height);
        backCell.expandX();
        backCell.align = c2.Cell.centeri;
        // The panel uses the accent colour at full alpha, unlike the half-opaque stage background
        // set above.
        group.setBackground(screen.game.colorDrawable(GameAssets.ACCENT_COLOR));

        // The dialog is shown only after every row has been added, so it appears complete.
        dialog.showDialog(screen.stage);
    }
}
