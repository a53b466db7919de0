/*
 * Builds a pause overlay: a dimmed backdrop, an optional two-line header, a centred resume brick
 * and a row of home, controls and sound buttons. Clicks go to listener, which must be set before
 * any click since it is called without a null check. The sound and controls buttons show the
 * constructor's initial soundOn and controls, and each click reads the current value back from
 * listener. layoutElements places everything from the viewport size and is public, so it can be
 * rerun.
 */
package app.quaviza;

import com.fennorio.onemorebrick.model.Controls;

import atlas.AtlasRegion;
import app.game.GameAssets;

public final class PauseScreen extends a2.Group {

    /**
     * Also decides whether layoutElements positions the header.
     */
    public final boolean showHeader;
    public final ScalableViewport layout;
    public final c2.Image backdrop;
    public final c2.Table header;
    public c2.Label hintLabelLeft;
    public c2.Label hintLabelRight;
    public final c2.Table buttonGroup;
    public final LabeledToggleBrick resumeButton;
    public final LabeledToggleBrick soundButton;
    public final LabeledToggleBrick controlsButton;
    public PauseListener listener;

    public interface PauseListener {
        void onRestart();

        void onQuit();

        Controls getControls();

        boolean isSoundOn();

        void onHome();

        void onResume();
    }

    public PauseScreen(ScalableViewport layoutManager, GameAssets assets, ActorFactory actorFactory,
                final boolean soundOn, final Controls controls, final String homeLabel, final boolean showHeader) {
        this.layout = layoutManager;
        this.showHeader = showHeader;
        transform = false;

        i1.Color overlayColor = GameAssets.OVERLAY_COLOR;
        // Overlay colour with alpha forced to 0.9, so the screen behind shows through faintly.
        i1.Color dimColor = new i1.Color(overlayColor.r, overlayColor.g, overlayColor.b, 0.9f);
        d2.Drawable dimSprite = assets.colorDrawable(dimColor);

        backdrop = new c2.Image(dimSprite);
        header = new c2.Table();

        // Header labels exist only with showHeader; otherwise hintLabelLeft and hintLabelRight
        // stay null.
        if (showHeader) {
            header.setHeight(200);
            hintLabelLeft = new c2.Label("", assets.labelStyle(i1.Color.WHITE));
            hintLabelRight = new c2.Label("", assets.labelStyle(i1.Color.WHITE));
            header.add(hintLabelLeft);
            // row() puts the two hint labels on separate lines.
            header.row();
            header.add(hintLabelRight);
        }

        //resume button
        {
            resumeButton = actorFactory.createLabeledToggleBrick(AtlasRegion.PAUSE_RESUME);
            resumeButton.setLabel("Resume Game", assets.labelStyle(GameAssets.LIGHT_COLOR), 0);
            ToggleButton.Callback callback = new ToggleButton.Callback() {
                @Override
                public void onClick() {
                    listener.onResume();
                }
            };
            resumeButton.brick.callback = callback;
        }

        //button group start
        buttonGroup = new c2.Table();
        //home button
        LabeledBrick homeButton;
        {
            homeButton = actorFactory.createLabeledBrick(AtlasRegion.BUTTON_BORDER_180);
            d2.Drawable homeSprite = assets.getDrawable(AtlasRegion.PAUSE_HOME);
            homeButton.setBrickRegion(homeSprite, GameAssets.LIGHT_COLOR);
            homeButton.addLabel(homeLabel, assets.labelStyle(GameAssets.LIGHT_COLOR), 0.8f);
            homeButton.addBrickListener(new d2.ChangeListener() {
                @Override
                public void changed(a2.Actor caller) {
                    listener.onHome();
                }
            });
        }
        //sound button
        {
            soundButton = actorFactory.createLabeledToggleBrick(AtlasRegion.PAUSE_SOUND_ON);
            soundButton.addLabelWithScale("", assets.labelStyle(GameAssets.LIGHT_COLOR), 0);
            final d2.Drawable soundOffSprite = assets.getDrawable(AtlasRegion.PAUSE_SOUND_OFF);
            // The checked image is the sound-off one, so checked means sound off.
            soundButton.brick.checkedRegion = soundOffSprite;

            ToggleButton.Callback callback = new ToggleButton.Callback() {
                @Override
                public void onClick() {
                    // Reads the state from listener at click time; the checked flag is its inverse
                    // and the label text follows the same value.
                    boolean soundOn = listener.isSoundOn();
                    soundButton.brick.setChecked(!soundOn);

                    c2.Label label = soundButton.label;
                    if (soundOn) {
                        if (label != null)
                            label.setText("Sound ON");
                    } else {
                        if (label != null)
                            label.setText("Sound OFF");
                    }
                }
            };
            soundButton.brick.callback = callback;
        }
        //controls button
        {
            d2.Drawable touchSprite = assets.getDrawable(AtlasRegion.PAUSE_CONTROLS_TOUCH);
            d2.Drawable slingshotSprite = assets.getDrawable(AtlasRegion.PAUSE_CONTROLS_SLINGSHOT);
            d2.Drawable inverseSprite = assets.getDrawable(AtlasRegion.PAUSE_CONTROLS_INVERSE);

            int screenHeight = assets.screenHeight;
            // Both the brick and its labelled wrapper are scaled from the asset screen height.
            ControlsToggleButton controlsBrick = new ControlsToggleButton(touchSprite, slingshotSprite, inverseSprite,
                    com.applovin.exoplayer2.AssetScale.forHeight(screenHeight));
            controlsButton = new LabeledToggleBrick(controlsBrick, com.applovin.exoplayer2.AssetScale.forHeight(screenHeight));
            controlsButton.addLabelWithScale("", assets.labelStyle(GameAssets.LIGHT_COLOR), 0);

            ToggleButton.Callback callback = new ToggleButton.Callback() {
                @Override
                public void onClick() {
                    Controls newControls = listener.getControls();
                    // controlsButton was built around a ControlsToggleButton, so this cast holds.
                    final ControlsToggleButton brick = (ControlsToggleButton) controlsButton.brick;
                    brick.setControls(newControls);

                    String label = newControls.getText();
                    c2.Label controlsLabel = controlsButton.label;
                    if (controlsLabel != null)
                        controlsLabel.setText(label);
                }
            };
            controlsButton.brick.callback = callback;
        }

        // expandX with uniform gives the three buttons equal cells across the row, in the order
        // home, controls, sound.
        c2.Cell homeCell = buttonGroup.add(homeButton);
        homeCell.expandX();
        homeCell.uniform();
        c2.Cell controlsCell = buttonGroup.add(controlsButton);
        controlsCell.expandX();
        controlsCell.uniform();
        c2.Cell soundCell = buttonGroup.add(soundButton);
        soundCell.expandX();
        soundCell.uniform();

        {
            // Initial state from the constructor arguments, following the same rules as the click
            // callbacks.
            soundButton.brick.setChecked(!soundOn);
            c2.Label label = soundButton.label;
            if (soundOn) {
                if (label != null)
                    label.setText("Sound ON");
            } else {
                if (label != null)
                    label.setText("Sound OFF");
            }
        }
        {
            // controls must be non-null here, since getText is called on it.
            ControlsToggleButton brick = (ControlsToggleButton) controlsButton.brick;
            brick.setControls(controls);
            String label = controls.getText();
            c2.Label controlsLabel = controlsButton.label;
            if (controlsLabel != null)
                controlsLabel.setText(label);
        }
        //button group end

        layoutElements();
        addActor(backdrop);
        if (showHeader)
            addActor(header);
        addActor(resumeButton);
        addActor(buttonGroup);
    }

    /**
     * Sizes the backdrop to the whole world and places the resume button, button grid and header
     * from layout's viewport and margins.
     */
    public final void layoutElements() {
        h2.ExtendViewport s = layout.viewport;
        backdrop.setSize(s.worldWidth, s.worldHeight);

        // Resume button
        final float cx = s.worldWidth / 2f;
        final float cy = s.worldHeight / 2f;

        // Centred; e.g. a 1080 by 1920 world with a 400 by 200 button puts it at (340, 860).
        resumeButton.setPosition(cx - resumeButton.width / 2f, cy - resumeButton.height / 2f);

        // The grid starts at margin, plus minHeight unless layout is compact.
        final float gridStartHeight = (layout.compact ? 0 : layout.minHeight) + layout.margin;
        buttonGroup.setPosition(0, gridStartHeight);
        // Height runs from the grid's start up to 320 below the resume button's bottom edge, so
        // resumeButton must be positioned first.
        buttonGroup.setSize(layout.viewport.worldWidth, resumeButton.y - buttonGroup.y - 320f);

        if (showHeader) {
            header.setWidth(layout.viewport.worldWidth);
            h2.ExtendViewport size = layout.viewport;
            // Centred horizontally, with its top edge minWidth plus 200 below the world top.
            header.setPosition(size.worldWidth / 2f - header.width / 2f, size.worldHeight - layout.minWidth - header.height - 200f);
        }
    }
}
