package app.screens;

import app.quaviza.CounterPanel;
import com.fennorio.onemorebrick.model.RadiusUpgrade;

public final class RadiusUpgradeListener implements CounterPanel.CounterListener {
    public final BallBuilderScreen screen;

    public RadiusUpgradeListener(BallBuilderScreen screen) {
        this.screen = screen;
    }

    /**
     * The radius is stored in ballStats before refreshPreview and updateCostLabel run, so both run
     * with the new value in place. value must be an index that fromIndex accepts.
     */
    @Override
    public final void onValueChanged(int value) {
        RadiusUpgrade upgrade = RadiusUpgrade.fromLevel(value);
        screen.ballStats.radiusUpgrade = upgrade;
        screen.radiusLabel.setText(upgrade.getRadiusDisplay() + "cm");
        screen.refreshPreview();
        screen.updateCostLabel();
    }
}
