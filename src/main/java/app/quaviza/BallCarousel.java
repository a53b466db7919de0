/*
 * Shows the balls on a horizontally scrolling rail and keeps one of them selected. Each act()
 * finds the item whose slot contains the rail's scroll position. When the selection changes it
 * plays a sound, fills the ball-select screen's name, skill, size, price and lock widgets, and
 * scales the new item up and the old one down. The snap to the selected item waits while the rail
 * is panned, flung or dragged; focusBallType() jumps to a given type, and updateBallImages() tints
 * items by selection and unlock state.
 */
package app.quaviza;

import com.fennorio.onemorebrick.model.BallSpecs;
import com.fennorio.onemorebrick.model.BallType;
import com.fennorio.onemorebrick.serialization.SettingsStore;
import app.game.GameAssets;
import app.screens.BallSelectScreen;

/**
 * Horizontal rail of ball items. The item under the rail's centre becomes selected, and once
 * scrolling settles the rail snaps to it.
 */
public final class BallCarousel extends c2.Table {

    public interface SelectionListener {

    }

    public final ScrollableCanvas rail;
    public final a2.Group content;
    public final GameAssets assets;
    public final e2.Array<BallItem> balls = new e2.Array<>();
    public SelectionListener listener;

    public int selectedIndex;
    /**
     * Set while the rail moves under input; act() clears it when it scrolls to the selected item.
     */
    public boolean snapPending = false;

    public BallCarousel(GameAssets assets) {
        this.assets = assets;
        this.content = new a2.Group();
        this.content.transform = false;

        this.rail = new ScrollableCanvas(content);
        this.rail.flingTime = 0.75f;
        // Restricts the rail to horizontal scrolling, and asks for a new layout only when the axes
        // actually change.
        if (this.rail.disableX || !this.rail.disableY) {
            this.rail.disableX = false;
            this.rail.disableY = true;
            this.rail.needsLayout = true;
        }
        add(this.rail).grow();

        // -1 means nothing is selected yet, so the first selection shrinks no previous ball.
        this.selectedIndex = -1;
        this.snapPending = false;
    }

    /**
     * Sets the rail's width to itemSize and places every item at height / 2 - 175; a height of 800
     * puts them at y 225.
     */
    public final void layoutBalls(float itemSize) {
        rail.setWidth(itemSize);

        float forward = height / 2.0f - 175f;
        for (BallItem ball : balls) {
            ball.setY(forward);
        }
    }

    @Override
    public final void act(float dt) {
        super.act(dt);
        ScrollableCanvas rail = this.rail;
        float halfWidth = rail.width / 2;
        // The rail keeps 500 units of padding at each end; the rest is split evenly, e.g. width
        // 3000 and 4 balls give 500 per item.
        float totalWidth = content.width - 1000;
        e2.Array<BallItem> balls = this.balls;
        float itemWidth = totalWidth / balls.size;
        int prevSelectedIndex = this.selectedIndex;
        float centerX = 0;
        // centerX stays 0 unless horizontal scrolling is on, so the first slot is then the one
        // tested against 0.
        if (rail.scrollX) {
            centerX = rail.visualAmountX;
        }
        for (int i = 0; i < balls.size; i++) {
            // Slot i is open at both ends, e.g. itemWidth 500 and halfWidth 200 make slot 1 span
            // 800 to 1300. A centre exactly on a boundary matches no slot and keeps the previous
            // selection.
            if (centerX > i * itemWidth + 500 - halfWidth && centerX < (i + 1) * itemWidth + 500 - halfWidth) {
                this.selectedIndex = i;
                break;
            }
        }

        int selectedIndex = this.selectedIndex;
        // Runs only when the selection changes, so the sound and the screen update happen once per
        // new selection.
        if (selectedIndex != prevSelectedIndex) {
            BallItem selectedBall = balls.get(selectedIndex);
            if (listener != null) {
                BallSpecs specs = selectedBall.specs;
                // The listener must be a BallSelectScreen.SelectionHandler; any other
                // implementation fails this cast.
                BallSelectScreen.SelectionHandler handler = (BallSelectScreen.SelectionHandler) listener;
                BallSelectScreen screen = handler.screen;
                screen.sounds.play(GameAssets.SoundEffect.SWOOSH);
                BallType type = specs.getBallType();
                SettingsStore settingsStore = screen.saveData;
                // show the details of the newly selected ball
                if (type != BallType.CUSTOM) {
                    screen.editSmallButton.visible = false;
                    a2.Actor statsGroup = screen.skillGroup;
                    // The stats group is re-added to the table only when it was hidden, so
                    // consecutive standard balls do not rebuild the table.
                    if (!statsGroup.visible) {
                        statsGroup.visible = true;
                        handler.table.clear();
                        c2.Cell cell = handler.table.add(screen.skillGroup);
                        cell.expandX();
                        cell.expandY();
                    }
                    // Only the first skill is shown.
                    screen.skillTitleLabel.setText(specs.getSkill1().getTitle());
                    screen.skillValueLabel.setText(specs.getSkill1().getDescription());
                    // The radius is shown times 100 and rounded, so 0.25 shows as 25cm.
                    screen.radiusValueLabel.setText(w1.MathUtils.round(specs.getRadius() * 100.0F) + "cm");
                    // An unlocked ball offers select with no lock icon; a locked one shows the
                    // lock and the unlock button.
                    if (settingsStore.settings.getUnlockedBallTypes().contains(specs.getBallType())) {
                        ((c2.Image) screen.lockIconCell.actor).visible = false;
                        screen.actionContainer.setActor(screen.selectButton);
                    } else {
                        ((c2.Image) screen.lockIconCell.actor).visible = true;
                        screen.actionContainer.setActor(screen.unlockButton);
                    }
                    screen.priceLabel.setText(String.valueOf(specs.getPrice()));
                    c2.Label infoTitleLabel = screen.skillTitleLabel;
                    // Resizes the title to its preferred size for the new text and validates it
                    // straight away.
                    infoTitleLabel.setSize(infoTitleLabel.getPrefWidth(), infoTitleLabel.getPrefHeight());
                    infoTitleLabel.validate();
                } else {
                    // Custom slot: edit and select once a custom ball exists, otherwise offer
                    // create.
                    if (settingsStore.settings.getCustomBallSpecs() != null) {
                        screen.editSmallButton.visible = true;
                        screen.actionContainer.setActor(screen.selectButton);
                    } else {
                        screen.editSmallButton.visible = false;
                        screen.actionContainer.setActor(screen.ballEditorButton);
                    }
                    // The custom slot hides the skill group and shows the centred description in
                    // its place. The next standard ball then finds skillGroup hidden and rebuilds
                    // the table.
                    screen.skillGroup.visible = false;
                    handler.table.clear();
                    c2.Cell cell = handler.table.add(screen.descriptionLabel);
                    cell.align = c2.Cell.centeri;
                    cell.expandX();
                    ((c2.Image) screen.lockIconCell.actor).visible = false;
                }
                screen.nameLabel.setText(specs.getTitle());
            }
            // The new selection grows to 1.2 over 0.12 seconds, and the previous one shrinks to
            // 0.6.
            selectedBall.addAction(b2.Actions.scaleTo(1.2F, 1.2F, 0.12F, null));

            // prevSelectedIndex is -1 only before the first selection.
            if (prevSelectedIndex != -1) {
                balls.get(prevSelectedIndex).addAction(b2.Actions.scaleTo(0.6F, 0.6F, 0.12F, null));
            }
        }

        // While any of these rail conditions holds, the snap is deferred. It runs once after they
        // all clear and the rail is not pressed.
        if (rail.flickScrollListener.detector.panning || rail.flingTimer > 0.0F || rail.draggingPointer != -1) {
            this.snapPending = true;
        } else if (snapPending && selectedIndex != -1) {
            if (!rail.pressed) {
                this.snapPending = false;
                scrollToBall(balls.get(selectedIndex));
            }
        }
    }

    /**
     * Scrolls so the ball's centre sits at the rail's centre, clamped to the scrollable range.
     */
    public final void scrollToBall(BallItem ball) {
        // left is where the rail's left edge must be for the ball's centre to sit in the middle. A
        // ball at x 1000, 200 wide, on a rail 400 wide gives left 900.
        float centerX = ball.x + ball.width / 2.0f;
        ScrollableCanvas rail = this.rail;
        float width = rail.width;
        float left = centerX - width / 2;

        // Validates first so that widgetAreaBounds and maxX match the current layout.
        rail.validate();

        float mappedLeft = left + width - rail.widgetAreaBounds.width;
        // amountX is clamped between mappedLeft and left, then into 0 to maxX. When
        // widgetAreaBounds.width equals the rail's width both bounds equal left, so amountX
        // becomes left.
        rail.amountX = w1.MathUtils.clamp(w1.MathUtils.clamp(rail.amountX, mappedLeft, left), 0, rail.maxX);

        float mappedDown = 0 + rail.maxY - 0;
        // For a non-negative maxY the first clamp gives at least maxY and the second at most maxY,
        // so amountY ends at maxY.
        rail.amountY = w1.MathUtils.clamp(w1.MathUtils.clamp(rail.amountY, mappedDown + (float) 0, mappedDown + rail.widgetAreaBounds.height), 0, rail.maxY);
    }

    /**
     * Scrolls to every item of the given type; when no item has that type, nothing changes.
     */
    public final void focusBallType(BallType ballType) {
        e2.Array<BallItem> balls = this.balls;
        e2.Array.b_2<BallItem> it = balls.iterator();

        while (it.hasNext()) {
            BallItem ball = it.next();
            if (ball.specs.getBallType() == ballType) {
                // Setting pressed holds back the pending snap in o while it stays set. Every
                // matching ball is scrolled to, and the last one wins.
                rail.pressed = true;
                scrollToBall(ball);
            }
        }

    }

    /**
     * Selected balls get SELECTED_TINT. Unselected standard balls that are still locked are drawn
     * at half alpha; the custom ball is never greyed.
     */
    public final void updateBallImages(SettingsStore settingsStore) {
        e2.Array.b_2<BallItem> it = balls.iterator();

        while (it.hasNext()) {
            BallItem item = it.next();
            BallType type = item.specs.getBallType();

            c2.Image image = item.image;

            if (type != BallType.CUSTOM) {
                // Grayed items use highlightColor.
                boolean grayed = !settingsStore.settings.getUnlockedBallTypes().contains(type);
                if (!item.selected) {
                    if (grayed) {
                        image.setColor(BallItem.highlightColor);
                    } else {
                        image.setColor(GameAssets.DEFAULT_TINT);
                    }
                } else {
                    image.setColor(GameAssets.SELECTED_TINT);
                }
            } else {
                if (!item.selected) {
                    image.setColor(GameAssets.DEFAULT_TINT);
                } else {
                    image.setColor(GameAssets.SELECTED_TINT);
                }
            }
        }
    }

    /**
     * One rail entry: the ball image in a single expanding cell, plus the specs, position index
     * and selected flag fixed at construction.
     */
    public static final class BallItem extends c2.Table {
        /**
         * DEFAULT_TINT's channels with alpha fixed at 0.5.
         */
        public static final i1.Color highlightColor = new i1.Color(GameAssets.DEFAULT_TINT.r, GameAssets.DEFAULT_TINT.g, GameAssets.DEFAULT_TINT.b, 0.5F);

        public final int index;
        /**
         * The flag is final, so updateBallImages() follows the value given at construction, not
         * the carousel's selectedIndex.
         */
        public final boolean selected;
        public final c2.Image image;
        public final BallSpecs specs;

        public BallItem(d2.Drawable ballDrawable, float ballRadius, BallSpecs ballSpecs, int index, boolean selected) {
            this.selected = selected;
            this.specs = ballSpecs;
            this.touchable = 1;

            // ActorFactory sizes the image from ballRadius, and the cell takes that size.
            image = ActorFactory.createScaledImage(ballDrawable, ballRadius);
            image.touchable = 2;
            // Transform is on so that the scale actions from BallCarousel.act() draw the item
            // scaled.
            this.transform = true;

            c2.Cell cell = add(image);
            cell.size(image.width, image.height);
            cell.expandX();

            this.index = index;
        }
    }

}
