package app.quaviza;

import app.game.GameAssets;
import com.fennorio.onemorebrick.model.Controls;

public final class ControlsToggleButton extends ToggleButton {
    public final d2.g_2 touchRegion;
    public final d2.g_2 slingshotRegion;
    public final d2.g_2 invertedSlingshotRegion;

    public ControlsToggleButton(d2.g_2 touchIcon, d2.g_2 slingshotIcon, d2.g_2 invertedSlingshotIcon, float scale) {
        // Starts out showing touchIcon until setControls is called.
        super(touchIcon, scale, GameAssets.WHITEISH);
        this.touchRegion = touchIcon;
        this.slingshotRegion = slingshotIcon;
        this.invertedSlingshotRegion = invertedSlingshotIcon;
    }

    public final void setControls(Controls controls) {
        // A null controls throws NullPointerException at the switch. Any constant not listed here
        // falls to default and throws.
        switch (controls) {
            case TOUCH:
                a0(touchRegion);
                break;
            case SLINGSHOT:
                a0(slingshotRegion);
                break;
            case INVERTED_SLINGSHOT:
                a0(invertedSlingshotRegion);
                break;
            default:
                throw new IllegalStateException("Unhandled controls " + controls);
        }
    }
}
