/*
 * Builds and owns the world stage for a round: pools for ball views, ball sprites, laser bars and
 * particle effects, a fixed stack of actor groups, the aim line, side panels, multiplier label and
 * robot view. The constructor wires all of these and registers the stage for input. The BallSpecs
 * it receives choose the ball drawable, the trail style, the brick-break effect and several
 * powerup icons. addObjectView then makes one view per model object and links the two both ways.
 * The tint methods colour ball actors from model state, and updateTrails rebuilds the shared trail
 * vertex list from each ball's recorded positions.
 */
package app.game;

import androidx.lifecycle.Gdx;

import app.quaviza.ActorFactory;
import app.quaviza.BlendedActor;
import app.quaviza.BombView;
import app.quaviza.BrickView;
import app.quaviza.EntityActor;
import app.quaviza.ItemHolder;
import app.quaviza.LayeredGroup;
import app.quaviza.MultiplierLabel;
import app.quaviza.BallViewPool;
import app.quaviza.PowerupActor;
import app.quaviza.PulsingPowerup;
import app.quaviza.SpacerActor;
import app.quaviza.DottedLine;
import app.quaviza.StarActor;
import atlas.AtlasRegion;

import com.applovin.exoplayer2.AssetScale;
import com.fennorio.onemorebrick.box2d.Box2DRenderableBox2DGameObject;
import com.fennorio.onemorebrick.model.Ball;
import com.fennorio.onemorebrick.model.BallSkill;
import com.fennorio.onemorebrick.model.BallSpecs;
import com.fennorio.onemorebrick.model.Brick;
import com.fennorio.onemorebrick.model.Powerup;
import com.fennorio.onemorebrick.model.Robot;
import com.fennorio.onemorebrick.model.Wall;

import e2.ObjectMap;

import f1.AndroidInput;

import java.util.Arrays;

import robot.RobotView;

import trail.TrailActor;
import trail.TrailRenderer;
import trail.TrailStyle;

public final class BallActor implements e2.Disposable {

    /**
     * colorShield through colorFire, plus colorDefault, are the keys of fadedColors, so tintBall
     * finds a faded copy only for these exact instances.
     */
    public static final i1.Color colorShield = i1.Color.GREEN;
    public static final i1.Color colorNormal = i1.Color.MAGENTA;
    public static final i1.Color colorDoubleBounce = i1.Color.YELLOW;
    public static final i1.Color colorHeart = i1.Color.RED;
    public static final i1.Color colorFire = i1.Color.CYAN;
    public static final i1.Color colorDefault = GameAssets.PRIMARY_COLOR;
    /**
     * Filled once in the static block with six entries. Each value keeps the key's red, green and
     * blue and sets alpha to 0.5.
     */
    public static final ObjectMap<i1.Color, i1.Color> fadedColors;

    /**
     * White at 0.8 alpha. The constructor applies it to the aim line, and setAimHighlight(false)
     * restores it.
     */
    public static final i1.Color aimColor;

    public final GameAssets assets;

    //Model
    public final BallSpecs specs;
    /**
     * Supplies boardBounds and columnToX, which the laser bars and side panels are laid out from.
     */
    public final BoardManager board;
    public final w1.Vector2 scratchVector;
    public boolean active;

    /**
     * trailEmitter and trail are null whenever trailEnabled is false. Every use in this class
     * checks trailEnabled first.
     */
    public final TrailActor trailEmitter;
    public final TrailRenderer trail;
    public final boolean trailEnabled;

    /**
     * The same Rectangle instance as board.boardBounds, not a copy made here, so changes to the
     * board's bounds show up in layout done later.
     */
    public final w1.Rectangle boardBounds;

    /**
     * Each group is added to the stage at the end of the constructor, and that add order fixes
     * their stacking.
     */
    public final a2.Group effectGroup;
    public final BallSpritePool ballSpritePool;
    public final a2.Stage scene;
    public final BallViewPool ballViewPool;
    public final a2.Group powerupGroup;
    public final LayeredGroup brickGroup;
    public final a2.Group wallGroup;
    public final BlendedActor edgeGroup;
    public final a2.Group overlayGroup;
    public final a2.Group laserGroup;
    public final a2.Group ballShapeGroup;

    /**
     * Built from the TOUCH region. hideAim shrinks it to zero and removes it.
     */
    public final c2.Image glowSprite;
    /**
     * Both images use the same ball drawable and are sized to the ball diameter. Both start
     * hidden.
     */
    public final c2.Image ballSprite, ballOutline;
    public final DottedLine aimLine;
    public final MultiplierLabel multiplierLabel;
    public final SpacerActor leftPanel;
    public final SpacerActor rightPanel;

    public boolean selected;
    /** Set while the pause menu shows: the world's views do not act. */
    public boolean paused;
    /** Where touches aim the shot (world units): the board and the floor under it. */
    public final w1.Rectangle playfield;

    public final j1.ParticleEffectPool brickBreakPool;
    public final j1.ParticleEffectPool debrisPool;
    public final j1.ParticleEffectPool sparkPool;

    /**
     * obtain returns actors that the laser methods cast to c2.Image.
     */
    public final LaserBarPool laserBarPool;
    public final RobotView robotView;

    public final SixRadiusBallPool sixRadiusPool;

    static {
        // These are half-alpha copies of the six tint colors, keyed by the base color instance.
        // tintBall looks them up for faded balls.
        fadedColors = new ObjectMap<>();

        // Each copy is a new Color, so changing a faded colour never touches its base colour.
        fadedColors.put(colorShield, new i1.Color(colorShield.r, colorShield.g, colorShield.b, 0.5f));
        fadedColors.put(colorNormal, new i1.Color(colorNormal.r, colorNormal.g, colorNormal.b, 0.5f));
        fadedColors.put(colorDoubleBounce, new i1.Color(colorDoubleBounce.r, colorDoubleBounce.g, colorDoubleBounce.b, 0.5f));
        fadedColors.put(colorHeart, new i1.Color(colorHeart.r, colorHeart.g, colorHeart.b, 0.5f));
        fadedColors.put(colorFire, new i1.Color(colorFire.r, colorFire.g, colorFire.b, 0.5f));
        fadedColors.put(colorDefault, new i1.Color(colorDefault.r, colorDefault.g, colorDefault.b, 0.5f));

        aimColor = new i1.Color(1F, 1F, 1F, 0.8f);
    }

    /**
     * The order matters: board must be stored before boardBounds and playfield are derived from
     * it, and specs must be stored before the trail flag, the pools and the ball images read it.
     * The pools are created before any view is requested.
     */
    public BallActor(MainGame stage, TouchHandler stageListener, BallSpecs spec, Robot robot, BoardManager board) {
        this.assets = stage.assets;
        GameAssets factoryAssets = stage.actorFactory.assets;

        this.specs = spec;
        this.scratchVector = new w1.Vector2();
        this.active = false;
        // The trail on/off choice comes only from the ball type. TrailStyle.forBallType is called
        // again further down with the same type to pick the texture.
        this.trailEnabled = specs.getBallType().hasTrail();
        if(trailEnabled) {
            this.trail = new TrailRenderer(TrailStyle.forBallType(specs.getBallType()));
        }
        else this.trail = null;
        this.robotView = new RobotView(assets.skeletonData, robot);
        this.board = board;

        this.boardBounds = board.boardBounds;
        // The rectangle is 2 units wider than the board on each side and runs from y = 0 up to the
        // board's top. For example, board x = 1, y = 2, width 7, height 10 gives x = -1, y = 0,
        // width 11, height 12.
        this.playfield = new w1.Rectangle(boardBounds.x - 2f, 0f, boardBounds.width + 4f, boardBounds.y + boardBounds.height);

        this.ballViewPool = new BallViewPool();
        // 100 ball views and 20 ball sprites are created up front. The sprite pool gets this actor
        // and the specs.
        this.ballViewPool.fill(100);
        this.ballSpritePool = new BallSpritePool(this, specs);
        this.ballSpritePool.fill(20);
        this.laserBarPool = new LaserBarPool(this);

        this.sixRadiusPool = new SixRadiusBallPool(this);

        // A HEART_EXPLOSION skill swaps only the effect asset. Both branches pass the same 20 and
        // 100 to the pool.
        if(spec.hasSkill(BallSkill.HEART_EXPLOSION)){
            this.brickBreakPool = new j1.ParticleEffectPool(assets.brickBreakHeartEffect, 20, 100);
        }else {
            this.brickBreakPool = new j1.ParticleEffectPool(assets.brickBreakEffect, 20, 100);
        }
        // Only the brick-break pool is prefilled here, with 10 effects. The spark and debris pools
        // are built empty.
        this.brickBreakPool.fill(10);
        this.sparkPool = new j1.ParticleEffectPool(assets.starEffect, 3, 10);
        this.debrisPool = new j1.ParticleEffectPool(assets.bombEffect, 10, 100);

        scene = stage.clientFactory.createWorldStage();
        // The listener receives both this actor and the outer touch handler. The stage is then
        // appended to the input multiplexer. That cast needs Gdx.input to be an AndroidInput whose
        // processor is an InputMultiplexer; otherwise a ClassCastException is thrown.
        scene.addListener(new TouchInputListener(this, stageListener));

        ((a1.InputMultiplexer) ((AndroidInput) Gdx.input).processor).addProcessor(scene);

        this.powerupGroup = new a2.Group();
        // Every group built here, including edgeGroup and the local spacerGroup, has transform
        // turned off.
        this.powerupGroup.transform = false;
        this.effectGroup = new a2.Group();
        this.effectGroup.transform = false;
        this.ballShapeGroup = new a2.Group();
        this.ballShapeGroup.transform = false;
        this.brickGroup = new LayeredGroup();
        this.brickGroup.transform = false;
        this.overlayGroup = new a2.Group();
        this.overlayGroup.transform = false;
        this.laserGroup = new a2.Group();
        this.laserGroup.transform = false;

        this.edgeGroup = new BlendedActor();
        this.edgeGroup.transform = false;
        this.wallGroup = new a2.Group();
        this.wallGroup.transform = false;
        // Local only: after it is added to the stage, the side panels are reached through
        // leftPanel and rightPanel, not through this group.
        final a2.Group spacerGroup = new a2.Group();
        spacerGroup.transform = false;


        {
            AtlasRegion bkgRegion = AtlasRegion.TOUCH;
            // The scale is the asset scale for the current screen height times a fixed factor, so
            // the glow's size follows the screen height.
            glowSprite = ActorFactory.createScaledImage(factoryAssets.getDrawable(bkgRegion), AssetScale.forHeight(factoryAssets.screenHeight) * 0.0064814813f);
        }
        glowSprite.touchable = 2;

        {
            d2.Drawable ballRegion = assets.getBallDrawable(specs.getBallType(), specs.getRadiusUpgrade());
            ballSprite = new c2.Image(ballRegion);
        }
        ballSprite.setColor(colorDefault);
        ballSprite.touchable = 2;
        ballSprite.visible = false;
        // The diameter: a radius of 0.25 gives a 0.5 by 0.5 image for both the sprite and the
        // outline.
        float ball_size = specs.getRadius() * 2;
        ballSprite.setSize(ball_size, ball_size);

        {
            // Reads the constructor parameter spec, the same object already stored in specs, so
            // both images get the same drawable.
            d2.Drawable ballRegion = assets.getBallDrawable(spec.getBallType(), spec.getRadiusUpgrade());
            ballOutline = new c2.Image(ballRegion);
        }
        ballOutline.s.set(colorDefault);
        ballOutline.touchable = 2;
        ballOutline.visible = false;
        ballOutline.setSize(ball_size, ball_size);

        ballShapeGroup.addActor(ballSprite);
        ballShapeGroup.addActor(ballOutline);

        {
            d2.Drawable texRegion = assets.getDrawable(AtlasRegion.AIM);
            aimLine = new DottedLine(texRegion, 1F);
        }
        aimLine.setColor(aimColor);
        // Stays hidden until shown elsewhere. hideAim only acts while it is visible.
        aimLine.setPosition(1, 1);
        aimLine.visible = false;
        {
            // colorDrawable is called once per panel, so each panel gets the result of its own
            // call.
            d2.Drawable texRegion = assets.colorDrawable(GameAssets.PANEL_COLOR);
            leftPanel = new SpacerActor(texRegion);

            texRegion = assets.colorDrawable(GameAssets.PANEL_COLOR);
            rightPanel = new SpacerActor(texRegion);
        }
        spacerGroup.addActor(leftPanel);
        spacerGroup.addActor(rightPanel);

        if(trailEnabled) {
            i1.Texture texture;
            TrailStyle trailStyle = TrailStyle.forBallType(specs.getBallType());
            // Ordinals 0 and 2 both use the flat texture and 1 uses the rainbow one. Any other
            // style throws, so a new trail style needs its own case here.
            switch(trailStyle.ordinal()) {
                case 0:
                    texture = assets.trailFlatTexture;
                    break;
                case 1:
                    texture = assets.trailRainbowTexture;
                    break;
                case 2:
                    texture = assets.trailFlatTexture;
                    break;
                default:
                    throw new IllegalArgumentException("Unrecognised trail " + trailStyle);
            }
            // Draws through the trail renderer using the world stage's camera, so trail points are
            // in the same world units as the balls.
            this.trailEmitter = new TrailActor(trail, stage.immediateRenderer, scene.viewport.camera, texture);
        }
        else this.trailEmitter = null;

        // Placed 0.1 below the board's lower edge, in the primary colour.
        multiplierLabel = new MultiplierLabel(assets.font, boardBounds.y - 0.1f);
        multiplierLabel.s.set(colorDefault);

        // Stacking from bottom to top: walls, powerups and stars, bricks, aim line, trail (only
        // when enabled), effects, ball images, side panels, lasers, robot, multiplier label, edge
        // layer, overlay. The side panels therefore sit above balls and effects.
        scene.addActor(wallGroup);
        scene.addActor(powerupGroup);
        scene.addActor(brickGroup);
        scene.addActor(aimLine);
        if(trailEnabled) {
            scene.addActor(trailEmitter);
        }
        scene.addActor(effectGroup);
        scene.addActor(ballShapeGroup);
        scene.addActor(spacerGroup);
        scene.addActor(laserGroup);
        scene.addActor(robotView);
        scene.addActor(multiplierLabel);
        scene.addActor(edgeGroup);
        scene.addActor(overlayGroup);
    }

    /**
     * A ghost ball gets the shared half-alpha instance from fadedColors through setColor. Any
     * other ball has the colour set on its actor's s.
     */
    public static void tintBall(i1.Color color, Ball item) {
        a2.Actor ballActor = item.getActor();
        if(item.isGhost()) {
            ballActor.setColor(fadedColors.get(color));
        }
        else {
            ballActor.s.set(color);
        }
    }

    /**
     * Checks run in priority order: power ball wins over replica, and replica wins over bounce
     * state. For example, a replica that is also a power ball is tinted colorShield.
     */
    public void tintBallByType(Ball item) {
        if(item.isPowerBall()) tintBall(colorShield, item);
        else if (item.isReplica()) tintBall(colorHeart, item);
        else {
            // Bounce-state ordinal 2 gives colorNormal and 3 gives colorFire. Ordinal 1 depends on
            // the bouncer flag and the DOUBLE_BOUNCE skill. Ordinal 0 and any higher ordinal give
            // colorDefault.
            switch (item.getBounceState().ordinal()) {
                case 2:
                    tintBall(colorNormal, item);
                    break;
                case 3:
                    tintBall(colorFire, item);
                    break;
                case 1:
                    // With ordinal 1, a bouncer shows colorDoubleBounce only if the specs have
                    // DOUBLE_BOUNCE, and a non-bouncer falls back to colorDefault.
                    if (item.isBouncer()) {
                        if (specs.hasSkill(BallSkill.DOUBLE_BOUNCE)) {
                            tintBall(colorDoubleBounce, item);
                        } else {
                            tintBall(colorNormal, item);
                        }
                    } else {
                        tintBall(colorDefault, item);
                    }
                    break;
                default:
                    tintBall(colorDefault, item);
                    break;
            }
        }
    }

    /**
     * Vertical bars shift -0.2 on y and others shift -0.2 on x, both over 0.12. addColumnLaser
     * passes false, so its column bar shifts along x.
     */
    public static b2.SequenceAction buildLaserAction(boolean isVertical) {
        float moveX = 0;
        float moveY = -0.2f;
        if (!isVertical) {
            moveX = -0.2f;
            moveY = 0;
        }
        // Only one axis gets the -0.2 change; the other stays 0.
        final b2.ScaleByAction placeAction = b2.Actions.scaleBy(moveX, moveY, 0.12f);
        // Alpha runs toward 0.2 over the same 0.12 as the scale, with interpolation set to null.
        // The final removeActor takes each bar off the stage once both finish.
        b2.AlphaAction timedAction = (b2.AlphaAction) b2.Actions.action(b2.AlphaAction.class);
        timedAction.end = 0.2f;
        timedAction.duration = 0.12f;
        timedAction.interpolation = null;
        return b2.Actions.sequence(b2.Actions.parallel(placeAction, timedAction), b2.Actions.removeActor());
    }

    // Rebuilds the trail vertices of every ball from its recorded points.
    public void updateTrails(final e2.Array<Ball> balls) {
        // Only the first renderer.settings.maxTrails balls get a trail. Any balls beyond that are drawn
        // without one.
        if(!trailEnabled) return;
        TrailRenderer renderer = trail;
        // Balls past the cap are not visited at all. For example, 30 balls with maxTrails 20
        // rebuild trails for indices 0 to 19 only.
        int count = Math.min(balls.size, renderer.settings.maxTrails);
        TrailStyle style = renderer.style;
        float defTrailWidth = style.width;

        e2.IntMap colors = renderer.colors;
        // The colour map and index set are emptied by resetting their sizes, key and value arrays
        // and zero-key flags, but only when they hold entries. This keeps slots from a previous
        // call, for balls no longer present, from surviving.
        if (colors.size != 0) {
            colors.size = 0;
            Arrays.fill(colors.keys, 0);
            Arrays.fill(colors.values, null);
            colors.zeroValue = null;
            colors.hasZeroValue = false;
        }
        e2.IntSet indices = renderer.indices;
        if (indices.size != 0) {
            Arrays.fill(indices.keys, 0);
            indices.size = 0;
            indices.hasZeroValue = false;
        }
        // Every vertex from the previous call goes back to renderer.pool before the lists are
        // cleared. vertexCount restarts at 0 and then rises by one with each addVertex below.
        for (int i = 0; i < renderer.primaryVertices.size; i++) {
            renderer.pool.free(renderer.primaryVertices.get(i));
        }
        renderer.primaryVertices.clear();
        for (int i = 0; i < renderer.secondaryVertices.size; i++) {
            renderer.pool.free(renderer.secondaryVertices.get(i));
        }
        renderer.secondaryVertices.clear();
        renderer.vertexCount = 0;

        for(int ballIndex = 0; ballIndex < count; ++ballIndex) {
            Ball item = balls.get(ballIndex);
            // The colour slot is the ball index passed to every addVertex for this ball.
            colors.put(ballIndex, style.useBallColor ? item.getActor().s : i1.Color.WHITE);
            e2.Array linePoints = item.getLastPositions();
            float dotRadius = item.getBounds().radius;
            // With zero points nothing is emitted. With one point, next clamps to the same point,
            // so the duplicate check skips it and the ball adds no vertices.
            int n = linePoints.size;
            boolean firstSegment = true;
            int next;
            // p0 to p3 are the previous, current, next and following points, with indices clamped
            // to 0 and n - 1. For example, n = 4 and i = 3 give indices 2, 3, 3, 3.
            for(int i = 0; i < n; i = next) {
                int prevIndex = Math.max(i - 1, 0);
                next = i + 1;
                int nextIndex = next >= n ? n - 1 : next;
                int afterNextIndex = i + 2;
                if (afterNextIndex >= n) {
                    afterNextIndex = n - 1;
                }
                w1.Vector2 p0 = (w1.Vector2) linePoints.get(prevIndex);
                w1.Vector2 p1 = (w1.Vector2) linePoints.get(i);
                w1.Vector2 p2 = (w1.Vector2) linePoints.get(nextIndex);
                w1.Vector2 p3 = (w1.Vector2) linePoints.get(afterNextIndex);

                // Coincident points would give a zero direction. next is already advanced, so
                // skipping moves on to the following point. At i = n - 1, p2 is always p1, so the
                // last index never emits.
                if(p1.equals(p2)) continue;

                w1.Vector2 direction = renderer.direction;
                direction.set(p2);
                direction.sub(p1);
                direction.nor();
                w1.Vector2 nextDirection = renderer.nextDirection;
                nextDirection.set(p3);
                nextDirection.sub(p2);
                nextDirection.nor();

                // The normal is the direction turned a quarter to the left: direction (1, 0) gives
                // normal (0, 1).
                float normalX = -direction.y;
                float normalY = direction.x;
                w1.Vector2 normal = renderer.normal;
                normal.x = normalX;
                normal.y = normalY;

                w1.Vector2 join = renderer.join;
                // The join bisects this segment's and the next segment's directions. At the final
                // segment p3 equals p2, so the join is this segment's own direction. The miter is
                // the join turned a quarter to the left.
                if(p2.equals(p3)) {
                    join.x = direction.x;
                    join.y = direction.y;
                }
                else {
                    join.x = nextDirection.x;
                    join.y = nextDirection.y;
                    join.add(direction);
                    join.nor();
                }
                float miterX = -join.y;
                float miterY = join.x;
                w1.Vector2 miter = renderer.miter;
                miter.x = miterX;
                miter.y = miterY;

                int lastIndex = n - 1;
                float span = lastIndex;
                // The fraction falls linearly from 1 at index 0 to 0 at the last index. With n =
                // 5, span is 4, so i = 1 gives fraction 0.75 and nextFraction 0.5.
                float fraction = 1.0f - i / span;
                float nextFraction;
                if (i < lastIndex) {
                    nextFraction = 1.0f - next / span;
                }
                else {
                    nextFraction = fraction;
                }

                float trailWidth;
                if(style.taperWidth) {
                    // The width taper uses the far end of the segment. For example, a base width
                    // 0.4 and nextFraction 0.5 give 0.2.
                    trailWidth = defTrailWidth * nextFraction;
                }
                else {
                    trailWidth = defTrailWidth;
                }

                boolean taperRadius = style.taperRadius;
                float radius;
                if(taperRadius) {
                    radius = nextFraction * dotRadius;
                }
                else {
                    radius = dotRadius;
                }
                float along = normal.x * miterX;
                // The length is radius divided by the dot product of normal and miter. On a
                // straight run they match, the dot is 1, and the length equals the radius. Sharper
                // turns shrink the dot. For example, radius 0.5 and dot 0.5 give 1.0, which
                // exceeds 1.2 times the ball radius whenever that radius is below about 0.83. Then
                // the plain normal and radius are used instead.
                float miterLength = Math.abs(radius / (normal.y * miterY + along));
                float maxLength = 1.2f * dotRadius;
                if(miterLength > maxLength) {
                    miter.x = normal.x;
                    miter.y = normal.y;
                    miterLength = radius;
                }

                w1.Vector2 offset = renderer.offset;
                w1.Vector2 point = renderer.point;
                // Runs once per ball, at the first segment that survives the duplicate check. For
                // i = 0, p0 equals p1, so prevJoin is just the direction. A later first segment
                // bisects with the incoming direction.
                if(firstSegment) {
                    w1.Vector2 prevDirection = renderer.prevDirection;
                    prevDirection.x = p1.x;
                    prevDirection.y = p1.y;
                    prevDirection.sub(p0);
                    prevDirection.nor();

                    w1.Vector2 prevJoin = renderer.prevJoin;
                    if(p0.equals(p1)) {
                        prevJoin.x = direction.x;
                        prevJoin.y = direction.y;
                    }
                    else {
                        prevJoin.x = prevDirection.x;
                        prevJoin.y = prevDirection.y;
                        prevJoin.add(direction);
                        prevJoin.nor();
                    }
                    float prevMiterX = -prevJoin.y;
                    float prevMiterY = prevJoin.x;
                    w1.Vector2 prevMiter = renderer.prevMiter;
                    prevMiter.x = prevMiterX;
                    prevMiter.y = prevMiterY;

                    float startRadius;
                    if(taperRadius) {
                        startRadius = fraction * dotRadius;
                    }
                    else {
                        startRadius = dotRadius;
                    }
                    float startAlong = normal.x * prevMiterX;
                    // Same limit as the segment end: a short enough miter replaces startRadius
                    // with the miter length, and a long one keeps the raw radius along the plain
                    // normal.
                    float startLength = Math.abs(startRadius / (normal.y * prevMiterY + startAlong));
                    if(startLength > maxLength) {
                        prevMiter.x = normal.x;
                        prevMiter.y = normal.y;
                    }
                    else {
                        startRadius = startLength;
                    }

                    point.x = p1.x;
                    point.y = p1.y;
                    offset.x = prevMiter.x;
                    offset.y = prevMiter.y;
                    offset.scl(startRadius);
                    point.sub(offset);
                    // The start point on the minus side is added twice, then its plus-side mirror
                    // once. These three vertices use the untapered width. The third argument is 0
                    // for minus-side points and 1 for plus-side points.
                    renderer.addVertex(point.x, point.y, 0.0f, defTrailWidth, ballIndex);
                    renderer.vertexCount++;
                    renderer.addVertex(point.x, point.y, 0.0f, defTrailWidth, ballIndex);
                    renderer.vertexCount++;

                    point.x = p1.x;
                    point.y = p1.y;
                    offset.x = prevMiter.x;
                    offset.y = prevMiter.y;
                    offset.scl(startRadius);
                    point.add(offset);
                    renderer.addVertex(point.x, point.y, 1.0f, defTrailWidth, ballIndex);
                    renderer.vertexCount++;

                    firstSegment = false;
                }

                // Each surviving segment adds the minus and plus points at its far end p2, spread
                // by the clamped miter length and using the tapered width.
                point.x = p2.x;
                point.y = p2.y;
                offset.x = miter.x;
                offset.y = miter.y;
                offset.scl(miterLength);
                point.sub(offset);
                renderer.addVertex(point.x, point.y, 0.0f, trailWidth, ballIndex);
                renderer.vertexCount++;

                point.x = p2.x;
                point.y = p2.y;
                offset.x = miter.x;
                offset.y = miter.y;
                offset.scl(miterLength);
                point.add(offset);
                renderer.addVertex(point.x, point.y, 1.0f, trailWidth, ballIndex);
                renderer.vertexCount++;

                // Only at the second-to-last index is the final plus-side vertex added once more.
                // If that segment was skipped as a duplicate, no repeat is added.
                if(i == n - 2) {
                    renderer.addVertex(point.x, point.y, 1.0f, trailWidth, ballIndex);
                    renderer.vertexCount++;
                }
            }
        }
    }

    @Override
    public final void dispose() {
        // Only the stage is disposed here. The pools and the trail renderer are not touched by
        // this method.
        scene.dispose();
    }

    /**
     * Enabling sets the highlight colour, phase 5 and a speed equal to minSpacing. Disabling
     * restores aimColor and baseSpeed but leaves the phase as it was.
     */
    public void setAimHighlight(boolean enabled) {
        if(enabled) {
            aimLine.setColor(GameAssets.HIGHLIGHT_COLOR);
            aimLine.setPhase(5);
            aimLine.speed = aimLine.minSpacing;
        }
        else {
            aimLine.setColor(aimColor);
            aimLine.speed = aimLine.baseSpeed;
        }
    }

    public void addObjectView(final Box2DRenderableBox2DGameObject object) {
        a2.Actor actor;
        ItemHolder view;
        // The game-object type ordinal selects the view: 3 for bricks, 1 and 2 for walls, 4 for
        // powerups, 5 for stars. Any other ordinal throws before anything is linked.
        switch(object.getGameObjectType().ordinal()) {
            case 3: {
                Brick brick = (Brick) object;

                // BOMB gets a BombView with fuse and spark drawables. SQUARE and CIRCLE get
                // BrickViews with their own body drawables. Every other shape falls to the
                // triangle body.
                switch (brick.getShape()) {
                    case BOMB: {
                        BombView bombView = new BombView(assets.getDrawable(AtlasRegion.FUSE), assets.getDrawable(AtlasRegion.SPARK), assets.font);
                        actor = bombView;
                        view = bombView;
                        bombView.bodyDrawable = assets.getDrawable(AtlasRegion.BOMB);
                        break;
                    }
                    case SQUARE: {
                        BrickView brickView = new BrickView(assets.font);
                        actor = brickView;
                        view = brickView;
                        brickView.bodyDrawable = assets.getDrawable(AtlasRegion.BRICK);
                        break;
                    }
                    case CIRCLE: {
                        BrickView brickView = new BrickView(assets.font);
                        actor = brickView;
                        view = brickView;
                        brickView.bodyDrawable = assets.getDrawable(AtlasRegion.BRICK_CIRCLE);
                        break;
                    }
                    default: {
                        BrickView brickView = new BrickView(assets.font);
                        actor = brickView;
                        view = brickView;
                        brickView.bodyDrawable = assets.getDrawable(AtlasRegion.BRICK_TRIANGLE);
                        break;
                    }
                }
                brickGroup.addActor(actor);
                break;
            }
            case 1:
            case 2: {
                // Walls are added to wallGroup directly inside this case. The local actor variable
                // is left unset on this path.
                Wall wall = (Wall) object;

                EntityActor wallView = new EntityActor<>();
                wallView.sprite = assets.colorDrawable(GameAssets.PRIMARY_COLOR);
                wallView.setItem(wall);
                wallGroup.addActor(wallView);
                view = wallView;
                break;
            }
            case 4: {
                Powerup powerup = (Powerup) object;
                PulsingPowerup pulsing;
                // Several icons depend on skills: ordinals 4 and 5 both show X_LASER under
                // LASER_CROSS and the H or V laser otherwise. Ordinal 2 shows TRIPLEBALL or
                // DOUBLEBALL, and ordinal 3 shows DOUBLE_BOUNCER or BOUNCER. Any ordinal other
                // than 0 to 10 throws.
                switch (powerup.getPowerupType().ordinal()) {
                    case 1: {
                        PowerupActor extraBall = new PowerupActor();
                        actor = extraBall;
                        view = extraBall;
                        extraBall.sprite = assets.getDrawable(AtlasRegion.EXTRABALL);
                        break;
                    }
                    case 4:
                        pulsing = new PulsingPowerup();
                        actor = pulsing;
                        view = pulsing;
                        if(specs.hasSkill(BallSkill.LASER_CROSS)) {
                            pulsing.sprite = assets.getDrawable(AtlasRegion.X_LASER);
                        }
                        else {
                            pulsing.sprite = assets.getDrawable(AtlasRegion.H_LASER);
                        }
                        break;
                    case 2:
                        pulsing = new PulsingPowerup();
                        actor = pulsing;
                        view = pulsing;
                        if(specs.hasSkill(BallSkill.TRIPLE_BALL)) {
                            pulsing.sprite = assets.getDrawable(AtlasRegion.TRIPLEBALL);
                        }
                        else {
                            pulsing.sprite = assets.getDrawable(AtlasRegion.DOUBLEBALL);
                        }
                        break;
                    case 0:
                        pulsing = new PulsingPowerup();
                        actor = pulsing;
                        view = pulsing;
                        pulsing.sprite = assets.getDrawable(AtlasRegion.SPREAD);
                        break;
                    case 10:
                        pulsing = new PulsingPowerup();
                        actor = pulsing;
                        view = pulsing;
                        pulsing.sprite = assets.getDrawable(AtlasRegion.GHOST);
                        break;
                    case 3:
                        pulsing = new PulsingPowerup();
                        actor = pulsing;
                        view = pulsing;
                        if(specs.hasSkill(BallSkill.DOUBLE_BOUNCE)) {
                            pulsing.sprite = assets.getDrawable(AtlasRegion.DOUBLE_BOUNCER);
                        }
                        else {
                            pulsing.sprite = assets.getDrawable(AtlasRegion.BOUNCER);
                        }
                        break;
                    case 5:
                        pulsing = new PulsingPowerup();
                        actor = pulsing;
                        view = pulsing;
                        if(specs.hasSkill(BallSkill.LASER_CROSS)) {
                            pulsing.sprite = assets.getDrawable(AtlasRegion.X_LASER);
                        }
                        else {
                            pulsing.sprite = assets.getDrawable(AtlasRegion.V_LASER);
                        }
                        break;
                    case 6:
                        pulsing = new PulsingPowerup();
                        actor = pulsing;
                        view = pulsing;
                        pulsing.sprite = assets.getDrawable(AtlasRegion.SKULL);
                        break;
                    case 7:
                        pulsing = new PulsingPowerup();
                        actor = pulsing;
                        view = pulsing;
                        pulsing.sprite = assets.getDrawable(AtlasRegion.EXPAND);
                        break;
                    case 8:
                        pulsing = new PulsingPowerup();
                        actor = pulsing;
                        view = pulsing;
                        pulsing.sprite = assets.getDrawable(AtlasRegion.SHRINK);
                        break;
                    case 9:
                        pulsing = new PulsingPowerup();
                        actor = pulsing;
                        view = pulsing;
                        pulsing.sprite = assets.getDrawable(AtlasRegion.POWER_BALL);
                        break;
                    default:
                        throw new IllegalArgumentException("Unhandled powerup type " + powerup.getPowerupType());
                }
                powerupGroup.addActor(actor);
                break;
            }
            // Stars share powerupGroup with powerups, so they stack at the same level.
            case 5: {
                StarActor starView = new StarActor();
                actor = starView;
                view = starView;
                starView.sprite = assets.getDrawable(AtlasRegion.STAR);
                powerupGroup.addActor(actor);
                break;
            }
            default:
                throw new IllegalArgumentException("Object type not handled " + object.getGameObjectType());
        }

        // The link runs both ways: the view holds the model object and the object holds its view.
        // tintBall relies on this reverse link through getActor for balls.
        view.setItem(object);
        object.setActor(view);
    }

    /**
     * Does nothing while the aim line is already hidden, so repeated calls are harmless. The glow
     * shrinks over 0.1 and removes itself only when a final target exists. The robot's progress
     * resets to 0 in both cases.
     */
    public void hideAim(boolean hasFinalTarget) {
        a2.Actor aim = aimLine;
        if(aim.visible) {
            aim.visible = false;
            if(hasFinalTarget) {
                glowSprite.addAction(b2.Actions.sequence(b2.Actions.scaleTo(0, 0, 0.1f, null), b2.Actions.removeActor()));
            }
            robotView.setProgress(0, false);
        }
    }

    public void addColumnLaser(int col) {
        a2.Actor actor = (c2.Image) laserBarPool.obtain();
        // A bar 0.3 wide and as tall as the board, with its origin at the centre so the scale
        // action works about the middle.
        actor.setSize(0.3f, boardBounds.height);
        actor.originX = actor.width / 2F;
        actor.originY = actor.height / 2F;
        // Centres the bar on the column's x. For example, columnToX returning 4.5 places the bar
        // at x = 4.35.
        float x = board.columnToX(col) - 0.3f / 2;
        actor.setPosition(x, boardBounds.y);
        actor.addAction(buildLaserAction(false));
        laserGroup.addActor(actor);
    }

    public void addRowLaser(int rowNumber) {
        // A bar as wide as the board and 0.3 tall, with a centred origin and the vertical flag
        // passed to the action builder.
        a2.Actor actor = (c2.Image) laserBarPool.obtain();
        actor.setSize(boardBounds.width, 0.3f);
        actor.originX = actor.width / 2F;
        actor.originY = actor.height / 2F;
        // Rows are one unit tall, and the 0.3 high bar is centred half a row above the row's lower
        // edge. Row 2 with boardBounds.y = 1 gives y = 3.35, centre 3.5.
        float y = rowNumber * 1F + board.boardBounds.y + 0.5f - 0.3f / 2;
        actor.setPosition(boardBounds.x, y);
        actor.addAction(buildLaserAction(true));
        laserGroup.addActor(actor);
    }

    /**
     * The right panel must be sized first, because the left panel copies its width and height.
     */
    public void layoutSidePanels() {
        final float panelPadding = 0.04f;

        // The right panel starts 0.04 past the board's right edge and runs to the world width. Its
        // height is the board height plus 0.04 on each side. For example, world width 9 and a
        // board at x = 1 with width 7 give x = 8.04 and width 0.96.
        rightPanel.setPosition(boardBounds.x + boardBounds.width + panelPadding, boardBounds.y - panelPadding);
        rightPanel.setSize(scene.viewport.worldWidth - rightPanel.x, boardBounds.height + panelPadding * 2);

        // The left panel ends at x = -0.04 whatever boardBounds.x is. In the example it spans -1.0
        // to -0.04.
        leftPanel.setPosition(-panelPadding - rightPanel.width, boardBounds.y - panelPadding);
        leftPanel.setSize(rightPanel.width, rightPanel.height);
    }

    public void reset() {
        // Draws the whole stage once, so every group is rendered in its stacking order.
        scene.draw();
    }
}
