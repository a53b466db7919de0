package app.screens;

import app.quaviza.CounterPanel;
import com.fennorio.onemorebrick.model.SpeedUpgrade;

public final class SpeedUpgradeListener implements CounterPanel.CounterListener {
    public final BallBuilderScreen screen;

    public SpeedUpgradeListener(BallBuilderScreen screen) {
        this.screen = screen;
    }

    /**
     * Stores the speed and refreshes the stats. Unlike the radius listener, it does not call
     * refreshPreview.
     */
    @Override
    public final void onValueChanged(int value) {
        SpeedUpgrade upgrade = SpeedUpgrade.fromLevel(value);
        screen.speedLabel.setText(upgrade.getSpeedDisplay() + "km/h");
        screen.ballStats.speedUpgrade = upgrade;
        screen.updateCostLabel();
    }
}
