/*
 * Records a picked option as the editor's ball type; a non-BallType option fails the cast with
 * ClassCastException.
 */
package app.editor;

import com.fennorio.onemorebrick.model.BallType;

public final class BallTypeSelector extends ChallengeEditorScreen.OptionSelector {

    public final ChallengeEditorScreen screen;

    public BallTypeSelector(ChallengeEditorScreen screen) {
        screen.super();
        this.screen = screen;
    }

    @Override
    public final void onSelect(Enum<?> option) {
        screen.ballSettings.type = (BallType) option;
    }
}
