/*
 * Keeps the game's colours, its sound list and its loaded assets, and turns atlas regions into
 * drawables. Regions are found by searching the loaded atlases in a fixed order. getDrawable
 * caches one drawable per region, while tinted and colour drawables are made new on each call.
 * Static helpers map ball types, shapes, powerups and skills to regions by name or by ordinal.
 * dispose frees the atlases and empties the store and the cache together, so atlases must be
 * loaded again before any drawable is requested.
 */
package app.game;

import app.assets.AssetStore;
import app.render.EffectTemplate;
import app.render.GameFont;
import app.render.SpriteAtlas;
import app.skeleton.SkeletonModel;
import app.sound.SimpleSound;
import app.textures.TextureImage;
import app.ui.UiSkin;
import atlas.AtlasRegion;
import com.fennorio.onemorebrick.model.BallSkill;
import com.fennorio.onemorebrick.model.BallType;
import com.fennorio.onemorebrick.model.BrickShape;
import com.fennorio.onemorebrick.model.PowerupType;
import graphics.Color;

/**
 * The game's assets: the asset store LoadingScreen fills, what it caches here once loading is done
 * (skins, fonts, effects, sounds, the skeleton and trail textures), the colours, and the drawables
 * and label styles made from them.
 */
public class GameAssets {
    public static final Color WHITEISH = new Color(0xf0f0f0ff), ORANGE = new Color(0xff9f1cff);
    /**
     * Several names here are aliases of one Color object: BACKGROUND and CLEAR_COLOR are
     * BACKGROUND_COLOR. A change made through one name therefore shows through all of them.
     */
    public static final Color BACKGROUND_COLOR = new Color(0x1d1f2bff), BACKGROUND = BACKGROUND_COLOR, CLEAR_COLOR = BACKGROUND_COLOR;
    public static final Color FOREGROUND_COLOR = new Color(0xf5f5f5ff), LIGHT_COLOR = new Color(0xeeeeeeff);
    /**
     * TEXT, labelColor and BORDER_COLOR all share the TEXT_COLOR object.
     */
    public static final Color TEXT_COLOR = new Color(0xffffffff), TEXT = TEXT_COLOR, labelColor = TEXT_COLOR, BORDER_COLOR = TEXT_COLOR;
    public static final Color SECONDARY_COLOR = new Color(0xa0a4b8ff), PRIMARY_COLOR = new Color(0x4fc3f7ff);
    /**
     * SELECTED_TINT is the ACCENT_COLOR object. DEFAULT_TINT is a separate object built from the
     * same argument as TEXT_COLOR.
     */
    public static final Color ACCENT_COLOR = new Color(0xffca28ff), SELECTED_TINT = ACCENT_COLOR, DEFAULT_TINT = new Color(0xffffffff);
    public static final Color PANEL_COLOR = new Color(0x2b2e3dff), PANEL = PANEL_COLOR, HEADER_COLOR = new Color(0x383c52ff);
    public static final Color ITEM_LIGHT = new Color(0x33364aff), ITEM_DARK = new Color(0x26283aff);
    public static final Color SHADOW_COLOR = new Color(0x00000066), OVERLAY_COLOR = new Color(0x000000b3);
    public static final Color DISABLED = new Color(0x7a7a7aff), DISABLED_COLOR = DISABLED, PRESSED_COLOR = new Color(0xccccccff);
    public static final Color STAR_COLOR = new Color(0xffd54fff), STAR = STAR_COLOR, STAR_TINT = STAR_COLOR;
    public static final Color HEART = new Color(0xff5a6eff), HIGHLIGHT_COLOR = new Color(0x76ff03ff);
    /**
     * LOADING_BAR_FILL is the PRIMARY_COLOR object.
     */
    public static final Color LOADING_BAR_BACKGROUND = new Color(0x3a3d50ff), LOADING_BAR_FILL = PRIMARY_COLOR;

    /** The game's sounds: the file name (under sounds/, with soundExtension) and whether several may play at once. */
    public enum SoundEffect {
        /**
         * COIN and EXPLOSION are the only sounds flagged to play as several instances.
         */
        CLICK("click", false), COIN("coin", true), COINCOMBO("coincombo", false), ACHIEVEMENT("achievement", false),
        DEATH("death", false), GAMESTART("gamestart", false), SWOOSH("swoosh", false), UNDO("undo", false),
        EXPLOSION("explosion", true);

        public final String fileName;
        public final boolean multiInstance;

        SoundEffect(String fileName, boolean multiInstance) {
            this.fileName = fileName;
            this.multiInstance = multiInstance;
        }
    }

    /** The atlases LoadingScreen loads (atlasPath numbers); a region is looked up in each. */
    private static final int[] ATLASES = {1, 2, 4, 5, 6, 8};

    /**
     * Holds the loaded assets by path; findRegion looks atlases up here and dispose empties it.
     */
    public final AssetStore assetManager = new AssetStore();
    public final String soundExtension = ".wav";
    /** The screen height in pixels; the UI's scale level (com.applovin.exoplayer2.AssetScale.forHeight turns it into a font scale). */
    public final int screenHeight = androidx.lifecycle.Gdx.graphics.height;
    public UiSkin loadingSkin, ninePatchSkin, mainSkin, ballsSkin, colorSkin;
    public EffectTemplate brickBreakEffect, brickBreakHeartEffect, confettiEffect, starEffect, fireworksEffect, bombEffect;
    /** font is the one the world's numbers use (bigNumbersFont). */
    public GameFont arialNarrowFont, mediumFont, smallFont, bigNumbersFont, font;
    /**
     * Empty when constructed.
     */
    public final java.util.HashMap<SoundEffect, SimpleSound> sounds = new java.util.HashMap<>();
    public SkeletonModel skeletonData;
    public TextureImage trailFlatTexture, trailRainbowTexture;
    /**
     * One RegionDrawable per region, built on first request by getDrawable and cleared by dispose.
     */
    private final java.util.Map<AtlasRegion, d2.RegionDrawable> drawables = new java.util.EnumMap<>(AtlasRegion.class);

    public String atlasPath(int number) {
        // For example, 4 gives "atlas/4.atlas".
        return "atlas/" + number + ".atlas";
    }

    public String fontPath(String name) {
        // Only the ".fnt" extension is added, so any folder must already be part of the name.
        return name + ".fnt";
    }

    /** The loaded atlas region of an AtlasRegion constant (its name on its page). */
    public SpriteAtlas.Region findRegion(AtlasRegion region) {
        // Atlases are tried in ATLASES order and any not yet loaded is skipped, so when two
        // atlases hold the region, the one earlier in the list wins.
        for (int number : ATLASES) {
            if (!assetManager.isLoaded(atlasPath(number))) continue;
            SpriteAtlas.Region found = ((SpriteAtlas) assetManager.get(atlasPath(number))).find(region.regionName, region.page);
            if (found != null) return found;
        }
        // Reached when no loaded atlas has the region, including when no atlas is loaded at all.
        throw new IllegalArgumentException("Region not loaded: " + region);
    }

    public d2.RegionDrawable getDrawable(AtlasRegion region) {
        d2.RegionDrawable drawable = drawables.get(region);
        // If the region is not found, findRegion throws before anything is cached, so a later call
        // made after loading can still succeed.
        if (drawable == null) drawables.put(region, drawable = new d2.RegionDrawable(findRegion(region), null));
        return drawable;
    }

    public d2.RegionDrawable tintedDrawable(AtlasRegion region, i1.Color tint) {
        // Not cached: each call builds a new drawable with its own tint Color.
        return new d2.RegionDrawable(findRegion(region), new i1.Color(tint));
    }

    public d2.ColorDrawable colorDrawable(i1.Color color) {
        return new d2.ColorDrawable(color);
    }

    /** Text in the UI: the medium font, whose colour markup the pause menu's lines use. */
    public c2.Label.a_2 labelStyle(i1.Color color) {
        return new c2.Label.a_2(mediumFont, color);
    }

    /** Titles and values in the UI (the medium font). */
    public c2.Label.a_2 getTitleStyle(i1.Color color) {
        return new c2.Label.a_2(mediumFont, color);
    }

    public static AtlasRegion ballRegion(BallType type) {
        // Underscores are dropped from the type name, so a type named A_B maps to BALL_AB. valueOf
        // throws IllegalArgumentException if no such region exists.
        return AtlasRegion.valueOf("BALL_" + type.name().replace("_", ""));
    }

    public static AtlasRegion brickRegion(BrickShape shape) {
        // Square, circle and bomb have their own regions; every other shape falls through to
        // BRICK_TRIANGLE.
        return shape == BrickShape.SQUARE ? AtlasRegion.BRICK : shape == BrickShape.CIRCLE ? AtlasRegion.BRICK_CIRCLE
                : shape == BrickShape.BOMB ? AtlasRegion.BOMB : AtlasRegion.BRICK_TRIANGLE;
    }

    /** The editor's palette icon of a shape. */
    public static AtlasRegion shapeRegion(BrickShape shape) {
        // Indexed by ordinal, so the array must list regions in BrickShape's declaration order. A
        // shape past the seventh throws ArrayIndexOutOfBoundsException.
        return new AtlasRegion[]{AtlasRegion.EDITOR_BRICK_SQUARE, AtlasRegion.EDITOR_BRICK_CIRCLE, AtlasRegion.EDITOR_BRICK_TRIANGLE_BL,
                AtlasRegion.EDITOR_BRICK_TRIANGLE_BR, AtlasRegion.EDITOR_BRICK_TRIANGLE_TR, AtlasRegion.EDITOR_BRICK_TRIANGLE_TL, AtlasRegion.EDITOR_BRICK_BOMB}[shape.ordinal()];
    }

    public static AtlasRegion powerupRegion(PowerupType type) {
        // Same ordinal lookup, with eleven entries in PowerupType order.
        return new AtlasRegion[]{AtlasRegion.SPREAD, AtlasRegion.EXTRABALL, AtlasRegion.DOUBLEBALL, AtlasRegion.BOUNCER, AtlasRegion.H_LASER,
                AtlasRegion.V_LASER, AtlasRegion.SKULL, AtlasRegion.EXPAND, AtlasRegion.SHRINK, AtlasRegion.POWER_BALL, AtlasRegion.GHOST}[type.ordinal()];
    }

    public static AtlasRegion skillRegion(BallSkill skill) {
        // Same ordinal lookup, with twelve entries in BallSkill order.
        return new AtlasRegion[]{AtlasRegion.SKILL_NONE, AtlasRegion.SKILL_SKULL, AtlasRegion.SKILL_LUCKY, AtlasRegion.SKILL_DOUBLE_HIT,
                AtlasRegion.SKILL_FLASH, AtlasRegion.SKILL_SMALL, AtlasRegion.SKILL_HEART, AtlasRegion.SKILL_LASER, AtlasRegion.SKILL_TRISPLIT,
                AtlasRegion.SKILL_DOUBLE_BOUNCE, AtlasRegion.SKILL_UNSTABLE, AtlasRegion.SKILL_CHECKPOINT}[skill.ordinal()];
    }

    /** The icon of a ball type or skill (the pickers' values). */
    public d2.RegionDrawable getEnumIcon(Enum<?> value, Class<?> type) {
        // Any value that is not a BallType is cast to BallSkill, so other enums throw
        // ClassCastException.
        return getDrawable(value instanceof BallType ? ballRegion((BallType) value) : skillRegion((BallSkill) value));
    }

    /** A ball's drawable; the radius upgrade only scales the actor, the region is the same. */
    public d2.RegionDrawable getBallDrawable(BallType type, Object radiusUpgrade) {
        return getDrawable(ballRegion(type));
    }

    public d2.RegionDrawable getColoredBallRegion(i1.Color color) {
        // Goes through tintedDrawable, so every call gives a new, uncached drawable.
        return tintedDrawable(AtlasRegion.BALL_DEFAULT, color);
    }

    public void dispose() {
        // Only atlases are disposed; other stored assets are dropped from the map without being
        // disposed.
        for (Object asset : assetManager.assets.values()) if (asset instanceof SpriteAtlas) ((SpriteAtlas) asset).dispose();
        assetManager.assets.clear();
        // Clearing the cache makes later getDrawable calls rebuild from newly loaded atlases
        // rather than return drawables of disposed ones.
        drawables.clear();
    }
}
