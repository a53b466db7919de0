/*
 * Stores the counter's level as SpeedUpgrade.fromLevel(value) in screen.ballSettings, which
 * ApplyCustomBallAction later copies into the ball specs.
 */
package app.editor;

import app.quaviza.CounterPanel;

import com.fennorio.onemorebrick.model.SpeedUpgrade;

public final class SpeedSelectListener implements CounterPanel.CounterListener
{
    public final ChallengeEditorScreen screen;

    public SpeedSelectListener(ChallengeEditorScreen screen)
    {
        this.screen = screen;
    }

    @Override
    public final void onValueChanged(int value)
    {
        screen.ballSettings.speedUpgrade = SpeedUpgrade.fromLevel(value);
    }
}
