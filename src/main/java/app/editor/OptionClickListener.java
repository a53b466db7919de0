/*
 * Ties one fixed option to a selector, so any change event, whichever actor fires it, passes that
 * option to the selector's onSelect.
 */
package app.editor;

public final class OptionClickListener extends d2.ChangeListener {

    public final ChallengeEditorScreen.OptionSelector listener;
    public final Enum<?> option;

    public OptionClickListener(BallOptionListener listener, Enum<?> option) {
        this.listener = listener;
        this.option = option;
    }

    @Override
    public final void changed(a2.Actor actor) {
        listener.onSelect(option);
    }
}
