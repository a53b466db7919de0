/*
 * A button whose drawable is scaled by a size factor and that reacts to touch by growing to 1.1
 * times and taking hoverColor, then going back to scale 1 and normalColor on release or when a
 * drag leaves it. setSelectedState sets isDisabled and tints the brick selectedColor; while set,
 * presses have no effect and release keeps that tint. When animated is true, child actors such as
 * an icon from replaceIcon are recolored too: hoverColor on press, currentColor on release.
 */
package app.quaviza;

import app.game.GameAssets;

public class BrickActor extends c2.Button {
    public boolean pressed;
    public i1.Color currentColor = GameAssets.WHITEISH;
    public i1.Color normalColor = GameAssets.WHITEISH;
    public i1.Color hoverColor = i1.Color.GREEN;
    public i1.Color selectedColor = GameAssets.DISABLED;

    public final boolean clickable;
    public final boolean animated;
    public final float size;

    public BrickActor(d2.Drawable region, float size) {
        super(region);
        clickable = false;
        animated = true;
        this.size = size;
        setupInput(region);
    }

    public BrickActor(d2.Drawable region, float size, boolean animated) {
        super(region);
        clickable = false;
        this.animated = animated;
        this.size = size;
        setupInput(region);
    }

    public final void setupInput(d2.Drawable region) {
        // setSize must run before width and height are halved below.
        setSize(region.getMinWidth() * this.size, region.getMinHeight() * this.size);
        pressed = false;
        // Transform starts off; onPress turns it on so the 1.1 scale is drawn, and onRelease turns
        // it off again.
        transform = false;

        // The origin is centred so the press scale grows the brick evenly around its middle.
        float halfWidth = this.width / 2f;
        float halfHeight = this.height / 2f;
        originX = halfWidth;
        originY = halfHeight;

        addListener(new d2.ClickListener() { // Tap input listener
            @Override
            public boolean touchDown(a2.InputEvent event, float x, float y, int pointer, int button) {
                if (clickable) {
                    BrickActor.this.pressed = false;
                }

                // While isDisabled is set by setSelectedState, presses change neither scale nor color.
                if (!BrickActor.this.isDisabled) {
                    onPress();
                }

                return super.touchDown(event, x, y, pointer, button);
            }

            @Override
            public void touchDragged(a2.InputEvent event, float x, float y, int pointer) {
                // Captured before super.touchDragged, so only a change of pressed across the call counts as
                // entering or leaving.
                boolean wasOver = pressed;
                super.touchDragged(event, x, y, pointer);
                if (!BrickActor.this.isDisabled) {
                    if (wasOver && !pressed) {
                        onRelease();
                    } else if (!wasOver && pressed) {
                        onPress();
                    }
                }
            }

            @Override
            public void touchUp(a2.InputEvent event, float x, float y, int pointer, int button) {
                // Release runs whatever the isDisabled state is; onRelease itself keeps the selected tint
                // while isDisabled is set.
                super.touchUp(event, x, y, pointer, button);
                onRelease();
            }

            void onPress() {
                BrickActor.this.transform = true;
                BrickActor.this.setScale(1.1f);
                BrickActor.this.setColor(hoverColor);
                if (animated) {
                    for (a2.Actor childActor : BrickActor.this.children) {
                        childActor.setColor(hoverColor);
                    }
                }
            }

            void onRelease() {
                // Only undoes the press scale; a scale set to any other value elsewhere is left as
                // it is.
                if (BrickActor.this.scaleX == 1.1f) {
                    BrickActor.this.setScale(1f);
                }

                if (!BrickActor.this.isDisabled) {
                    BrickActor.this.setColor(normalColor);
                    if (animated) {
                        for (a2.Actor childActor : BrickActor.this.children) {
                            // Children take currentColor, the color last given to replaceIcon,
                            // rather than normalColor, so a tinted icon gets its own tint back.
                            childActor.setColor(currentColor);
                        }
                    }
                }
                BrickActor.this.transform = false;
            }
        });

        if (clickable) {
            addListener(new d2.ChangeListener() { // Marks the brick as pressed when the change event fires
                @Override
                public void changed(a2.Actor actor) {
                    pressed = true;
                }
            });
        }

        setColor(normalColor);
    }

    public void setSelectedState(boolean selected) {
        // isDisabled doubles as the selected flag, which is what touchDown and touchDragged test
        // before pressing.
        isDisabled = selected;
        if (selected) {
            setColor(selectedColor);
        } else {
            setColor(normalColor);
        }
    }

    public final c2.Image replaceIcon(d2.Drawable textureRegion, i1.Color color) {
        // The icon uses the brick's own size factor and is added as a further cell on each call.
        c2.Image icon = ActorFactory.createScaledImage(textureRegion, size);
        icon.touchable = 2;
        icon.s.set(color);
        // Remembered so onRelease can give the icon its tint back after a press.
        currentColor = color;
        add(icon).size(icon.width, icon.height);
        return icon;
    }
}
