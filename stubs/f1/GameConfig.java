package f1;

/** Stand-in for libGDX's AndroidApplicationConfiguration. */
public class GameConfig {
    public boolean useWakelock, useImmersiveMode, useAccelerometer = true, useCompass = true;
    /**
     * This is null by default here, while libGDX defaults to FillResolutionStrategy.
     */
    public g1.ViewFactoryOptions resolutionStrategy;
}
