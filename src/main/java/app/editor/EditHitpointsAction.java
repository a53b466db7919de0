/*
 * Opens the hitpoints dialog for one brick. It builds a label and a four-character DigitFilter
 * field, wired to HitpointsFieldListener with that brick's actor. It shows the dialog, then gives
 * the field keyboard focus and shows the keyboard.
 */
package app.editor;

import app.quaviza.ModalDialog;
import app.game.GameAssets;

public final class EditHitpointsAction extends d2.ChangeListener {
    public final BrickMenuTapListener brickMenu;

    public EditHitpointsAction(BrickMenuTapListener brickMenu) {
        this.brickMenu = brickMenu;
    }

    @Override
    public final void changed(a2.Actor button) {
        // Throws ClassCastException if the editor's owner is not a ChallengeEditorScreen.Owner.
        final ChallengeEditorScreen.Owner owner = (ChallengeEditorScreen.Owner) brickMenu.editor.owner;
        final ChallengeEditorScreen editorScreen = owner.screen;
        final ModalDialog dialog = editorScreen.createDialog();
        final c2.Table table = dialog.content;

        final c2.TextField field = new c2.TextField(editorScreen.textFieldStyle);
        field.filter = new DigitFilter();
        // Caps the entry at four characters.
        field.maxLength = 4;
        field.textHAlign = 1;
        final ChallengeBrickActor brickActor = brickMenu.brickActor;
        field.listener = new HitpointsFieldListener(editorScreen, dialog, field, brickActor);

        i1.Color color = GameAssets.labelColor;
        c2.Label.a_2 labelStyle = editorScreen.game.labelStyle(color);
        c2.Label label = new c2.Label("Hitpoints: ", labelStyle);
        float fontSize = com.applovin.exoplayer2.AssetScale.forHeight(editorScreen.game.screenHeight);
        // The label scale follows screen height through AssetScale.forHeight.
        label.setScale(fontSize * 0.0064814813f);
        table.add(label);
        table.add(field).size(140.0f, 100.0f);

        // The dialog goes on the stage first, so the field is on the stage when it takes keyboard
        // focus.
        dialog.showDialog(editorScreen.stage);
        editorScreen.stage.setKeyboardFocus(field);
        field.keyboard.show(true);
    }
}
