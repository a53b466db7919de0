/*
 * Rebuilds the whole challenge list from saved progress whenever the page changes. build clears
 * the root group and refills it with a header (back button, title, completed/total) and then
 * either the category list or one category's grid. Clicks can switch the shown category, open
 * screen 3, 5 or 9, or start a rewarded video whose task saves any unlock and rebuilds the page.
 * show must run before anything else, since it creates the stage and the table that build, layout,
 * render and dispose all use.
 */
package challenge.game;

import androidx.lifecycle.Gdx;

import app.ads.RewardedPlacement;
import app.game.GameAssets;
import app.game.MainGame;
import app.quaviza.ScalableViewport;
import app.quaviza.ToggleButton;
import app.screens.BaseScreen;
import app.screens.ScreenArgument;
import e2.ObjectMap;
import atlas.AtlasRegion;

import com.applovin.exoplayer2.AssetScale;
import com.fennorio.onemorebrick.challenge.model.ChallengeCategory;
import com.fennorio.onemorebrick.challenge.model.ChallengeId;
import com.fennorio.onemorebrick.serialization.SettingsStore;

import f1.ActivityInputHandler;
import input.InputMultiplexer;
import a1.InputAdapter;
import layout.Cell;
import layout.Group;
import layout.Label;
import a2.InputListener;
import tasks.Task;

import java.util.ArrayList;
import java.util.List;

/**
 * The challenge list (screen 6). First page: the categories in their chained order, each with
 * its completed count; a category not reached yet shows a lock. A category's page: its numbered
 * challenges, locked, unlocked or completed. An unlocked (or completed) one is played (screen 5);
 * the first locked one can be unlocked by a rewarded video. Back (key or button) goes from a
 * category to the first page and from there to the menu. Showing the list resets the "new
 * challenges" badge.
 */
public final class ChallengeListScreen extends BaseScreen {
    /** Challenges per row on a category's page. */
    public static final int COLUMNS = 4;

    /**
     * Ordered from least to most progress; stateOf checks COMPLETED before it looks at the unlock
     * number, so a completed challenge never reads as merely unlocked.
     */
    public enum State {
        LOCKED, UNLOCKED, COMPLETED
    }

    public final GameAssets assets;
    public final SettingsStore save;
    /**
     * Created anew in every show call, so it is null until show has run.
     */
    public ScalableViewport stage;
    /**
     * The root group stays attached to the stage for the screen's life; build clears and refills
     * it instead of replacing it.
     */
    public Group table;
    /** The category whose challenges are shown, or null for the first page. */
    public ChallengeCategory category;

    public ChallengeListScreen(MainGame game) {
        super(game);
        this.assets = game.assets;
        this.save = game.saveManager;
    }

    /** The categories in play order: INTRO, then each category's next one. */
    public static List<ChallengeCategory> chain() {
        List<ChallengeCategory> categories = new ArrayList<>();
        // Follows getNextCategory until it returns null, so the chain must end in a null next
        // category or this loop does not finish.
        for (ChallengeCategory c = ChallengeCategory.INTRO; c != null; c = c.getNextCategory()) {
            categories.add(c);
        }
        return categories;
    }

    /** Completed when in the category's completed set, else unlocked up to the last unlocked number. */
    public static State stateOf(SettingsStore save, ChallengeId id) {
        if (save.isChallengeCompleted(id)) {
            return State.COMPLETED;
        }
        // A null last number means nothing in the category is unlocked. Example: last unlocked 3
        // makes numbers 1 to 3 UNLOCKED and 4 LOCKED, unless they are completed.
        Integer lastUnlocked = save.settings.getLastUnlockedChallenge(id.getCategory());
        return lastUnlocked != null && id.getNumber() <= lastUnlocked ? State.UNLOCKED : State.LOCKED;
    }

    @Override
    public void show() {
        // Each show builds a fresh stage and passes the sound setting as createUiStage's only
        // argument.
        stage = game.clientFactory.createUiStage(save.isSoundEnabled());
        // The multiplexer offers events to InputAdapter(1) first and to the stage second, in the
        // order they were added.
        InputMultiplexer input = new InputMultiplexer(new InputAdapter(1));
        input.addProcessor(stage);
        ((ActivityInputHandler) Gdx.input).setInputProcessor(input);
        stage.addListener(new InputListener() {
            @Override
            public boolean keyUp(int keycode) {
                // 4 is the back key
                if (keycode == 4) {
                    back();
                }
                // Returning false leaves the key event unhandled, so later processors still
                // receive it.
                return false;
            }
        });

        // Opening the list counts as having seen the new challenges; saving straight away keeps
        // the reset even if the app closes on this screen.
        save.settings.resetNewChallengesVersionNumber();
        save.save();

        // The table has to exist before build runs, because build starts by clearing it.
        table = new Group();
        stage.addActor(table);
        build();
    }

    /** From a category to the first page, from the first page to the menu. */
    public void back() {
        // Leaving a category only rebuilds this screen; screen 3 is reached only from the first
        // page.
        if (category != null) {
            category = null;
            build();
        } else {
            navigate(3);
        }
    }

    /** Lays the current page out again from the saved progress. */
    public void build() {
        // Each rebuild starts empty, so every actor and listener is created again from the current
        // save, which keeps the page in step with unlocks and completions.
        table.clearChildren();
        ToggleButton backButton = game.actorFactory.createButton(AtlasRegion.BACK);
        backButton.callback = new ToggleButton.Callback() {
            @Override
            public void onClick() {
                click();
                back();
            }
        };
        String title = category == null ? "Challenges" : category.getTitle();
        int completed = 0;
        int count = 0;
        // The first page adds up every chained category, while a category's page counts only that
        // category. Example: categories at 3/10 and 1/8 give a header of 4/18.
        for (ChallengeCategory c : category == null ? chain() : List.of(category)) {
            completed += save.getCompletedChallenges(c).size();
            count += ChallengeProgression.challengeCount(c);
        }
        Group header = new Group();
        header.add(backButton).size(backButton.width, backButton.height).padLeft(20.0F);
        header.add(label(title, 1.2F)).expandX();
        header.add(label(completed + "/" + count, 1.0F)).padRight(30.0F);
        table.add(header).expandX().fillX().padTop(30.0F);
        table.row();
        table.add(category == null ? categoryList() : challengeGrid(category)).expandX().fillX().padTop(40.0F);
        table.row();
        // The empty last cell takes up the spare height so that the content stays at the top;
        // layout then sizes the table to the stage.
        table.add(null).expandY = Cell.ONE;
        layout();
    }

    /** One row per chained category: its colour dot, title and completed count, or a lock. */
    public Group categoryList() {
        Group list = new Group();
        for (final ChallengeCategory c : chain()) {
            Group row = new Group();
            row.touchable = 1;
            row.setBackground(assets.colorDrawable(GameAssets.PANEL_COLOR));
            a2.Actor dot = game.actorFactory.createImage(AtlasRegion.CATEGORY_DOT);
            dot.setColor(c.getColor());
            row.add(dot).size(dot.width, dot.height).padLeft(30.0F);
            row.add(label(c.getTitle(), 1.0F)).expandX().left().padLeft(20.0F);
            Integer lastUnlocked = save.settings.getLastUnlockedChallenge(c);
            // A missing last number or 0 both show the lock, but the row's listener still opens
            // the category.
            if (lastUnlocked == null || lastUnlocked == 0) {
                a2.Actor lock = game.actorFactory.createImage(AtlasRegion.SMALL_LOCK);
                row.add(lock).size(lock.width, lock.height).padRight(20.0F);
            }
            row.add(label(save.getCompletedChallenges(c).size() + "/" + ChallengeProgression.challengeCount(c), 1.0F))
                    .padRight(30.0F);
            row.name = c.name();
            row.addListener(new d2.ClickListener() {
                @Override
                public void clicked(float x, float y) {
                    click();
                    // Rebuilding replaces this whole list, this row included, with the category's
                    // grid.
                    category = c;
                    build();
                }
            });
            list.add(row).expandX().fillX().padLeft(40.0F).padRight(40.0F).padBottom(16.0F).height(130.0F);
            list.row();
        }
        ToggleButton editorButton = game.actorFactory.createButton(AtlasRegion.EDITOR_BUTTON);
        editorButton.callback = new ToggleButton.Callback() {
            @Override
            public void onClick() {
                click();
                // Screen 9 opens with an empty argument map.
                game.showScreen(9, new ObjectMap<>());
            }
        };
        Group editorRow = new Group();
        editorRow.add(editorButton).size(editorButton.width, editorButton.height);
        editorRow.add(label("Editor", 0.8F)).padLeft(16.0F);
        list.add(editorRow).padTop(24.0F);
        return list;
    }

    /** The category's numbered challenges, COLUMNS to a row. */
    public Group challengeGrid(ChallengeCategory c) {
        Group grid = new Group();
        int count = ChallengeProgression.challengeCount(c);
        // Numbers run from 1 to the category's count, matching the ids that stateOf and
        // loadChallenge receive.
        for (int number = 1; number <= count; number++) {
            grid.add(challengeCell(new ChallengeId(c, number))).size(200.0F, 200.0F).pad(14.0F);
            // A row break follows every COLUMNS-th cell. Example: 10 challenges give rows of 4, 4
            // and 2.
            if (number % COLUMNS == 0) {
                grid.row();
            }
        }
        return grid;
    }

    /**
     * A challenge's square: its number on the category colour, with a check once completed; a
     * locked one is grey with a lock (or, for the first locked one while a rewarded video is ready,
     * the video icon).
     */
    public Group challengeCell(final ChallengeId id) {
        final State state = stateOf(save, id);
        Integer lastUnlocked = save.settings.getLastUnlockedChallenge(id.getCategory());
        // Only the number right after the last unlocked one can be unlocked by video. With nothing
        // unlocked (null), that is number 1; with last unlocked 3, it is number 4.
        final boolean nextLocked = state == State.LOCKED
                && id.getNumber() == (lastUnlocked == null ? 0 : lastUnlocked) + 1;
        Group cell = new Group();
        cell.touchable = 1;
        // The name joins category, number and state, for example "INTRO 4 LOCKED".
        cell.name = id.getCategory().name() + " " + id.getNumber() + " " + state;
        cell.setBackground(assets.colorDrawable(state == State.LOCKED ? GameAssets.DISABLED : id.getCategory().getColor()));
        cell.add(label(String.valueOf(id.getNumber()), 1.2F));
        // Completed cells get the check and unlocked cells get no icon. A locked cell shows the
        // video icon only when it is the next one and a video is ready at build time; otherwise it
        // shows the lock.
        AtlasRegion icon = state == State.COMPLETED ? AtlasRegion.CHECK
                : state == State.UNLOCKED ? null
                : nextLocked && game.adManager.canShowRewardedVideo(false) ? AtlasRegion.RESULTS_WATCH_AD
                : AtlasRegion.SMALL_LOCK;
        if (icon != null) {
            cell.row();
            a2.Actor image = game.actorFactory.createImage(icon);
            cell.add(image).size(image.width, image.height);
        }
        cell.addListener(new d2.ClickListener() {
            @Override
            public void clicked(float x, float y) {
                // Unlocked and completed cells play. Ad readiness is checked again at click time,
                // since it may have changed after the cell was built. Any other locked cell
                // ignores the click with no sound.
                if (state != State.LOCKED) {
                    click();
                    play(id);
                } else if (nextLocked && game.adManager.canShowRewardedVideo(false)) {
                    click();
                    unlockByVideo(id);
                }
            }
        });
        return cell;
    }

    /** Plays the challenge: screen 5 with the loaded challenge (nothing when its file is missing). */
    public void play(ChallengeId id) {
        ChallengeLevel level = game.challengeProgression.loadChallenge(id);
        if (level != null) {
            ObjectMap<ScreenArgument, Object> args = new ObjectMap<>();
            args.put(ScreenArgument.EXTENDED_CHALLENGE, level);
            game.showScreen(5, args);
        }
    }

    /** Shows a rewarded video; when it is watched to the end the challenge is unlocked and saved. */
    public void unlockByVideo(final ChallengeId id) {
        // The task is stored before showRewardedVideo is called. It always rebuilds the page, but
        // saves and reports analytics only when unlockNextChallenge returns true.
        game.adManager.pendingReward = new Task() {
            @Override
            public void execute() {
                if (save.unlockNextChallenge(id)) {
                    save.save();
                    game.analytics.challengeUnlocked(id);
                }
                build();
            }
        };
        game.adManager.showRewardedVideo(RewardedPlacement.UNLOCK_CHALLENGE_MENU);
    }

    public Label label(String text, float scale) {
        Label label = new Label(text, assets.labelStyle(GameAssets.TEXT_COLOR));
        // The font scale is the height-based factor times the given scale. Example: a factor of 2
        // with scale 1.2 gives 2.4.
        label.setFontScale(AssetScale.forHeight(assets.screenHeight) * scale);
        return label;
    }

    public void click() {
        game.soundPlayer.play(GameAssets.SoundEffect.CLICK);
    }

    /** The page fills the stage between its top and bottom insets. */
    public void layout() {
        // The table starts at stage.minHeight and is shorter by minWidth plus minHeight. Example:
        // world height 2400, minWidth 80 and minHeight 100 give y 100 and height 2220.
        table.setBounds(0.0F, stage.minHeight, stage.viewport.worldWidth, stage.viewport.worldHeight - stage.minWidth - stage.minHeight);
        // Invalidating and then validating lays the table out against its new bounds straight
        // away.
        table.invalidate();
        table.validate();
    }

    @Override
    public void resize(int width, int height) {
        // The stage is resized first, so that layout reads the new world size.
        stage.resize(width, height);
        layout();
    }

    @Override
    public void render(float delta) {
        // Actions run before the clear and the draw, so each frame shows that frame's updates.
        stage.act(delta);
        androidx.datastore.preferences.protobuf.ScreenClear.clear(GameAssets.BACKGROUND_COLOR);
        stage.draw();
    }

    @Override
    public void dispose() {
        stage.dispose();
    }
}
