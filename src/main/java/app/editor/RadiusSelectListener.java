/*
 * Stores the counter's level as RadiusUpgrade.fromLevel(value) in screen.ballSettings, which
 * ApplyCustomBallAction later copies into the ball specs.
 */
package app.editor;

import app.quaviza.CounterPanel;

import com.fennorio.onemorebrick.model.RadiusUpgrade;

public final class RadiusSelectListener implements CounterPanel.CounterListener
{
    public final ChallengeEditorScreen screen;

    public RadiusSelectListener(ChallengeEditorScreen screen)
    {
        this.screen = screen;
    }

    @Override
    public final void onValueChanged(int value)
    {
        screen.ballSettings.radiusUpgrade = RadiusUpgrade.fromLevel(value);
    }
}
