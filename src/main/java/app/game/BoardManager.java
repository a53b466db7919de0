/*
 * Owns the board rectangle and the live lists of bricks, powerups and stars, and places each item
 * in both the physics world and the view. createWalls must be called first: it stores the physics
 * world, view and listeners that addItem and removeDeadItems use, and builds four thin walls
 * around the board. addItem maps an item's column and row to a cell centre and builds its body.
 * dropItems shifts items one row down in model, body and view together, and removeDeadItems prunes
 * destroyed items and items at row 0, freeing their bodies and views.
 */
package app.game;

import app.quaviza.Finishable;
import app.quaviza.ItemHolder;
import physics.BodyBuilder;
import physics.PhysicsWorld;

import challenge.game.BombExplosionHandler;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.fennorio.onemorebrick.model.BoardItem;
import com.fennorio.onemorebrick.model.Bomb;
import com.fennorio.onemorebrick.model.Brick;
import com.fennorio.onemorebrick.model.BrickShape;
import com.fennorio.onemorebrick.model.Powerup;
import com.fennorio.onemorebrick.model.Star;
import com.fennorio.onemorebrick.model.Wall;

import app.util.Array;

public class BoardManager {
    /**
     * Seven columns by nine rows of one-unit cells, with the bottom edge at y 1.2.
     */
    public final w1.Rectangle boardBounds = new w1.Rectangle(0f, 1.2f, 7, 9);

    public final Array<Powerup> powerups = new Array<>();
    public final Array<Brick> bricks = new Array<>();
    public final Array<Star> stars = new Array<>();

    public PhysicsWorld physics;
    public BallActor world;
    public BoardListener listener;
    public Brick.BrickListener brickListener;
    public Bomb.BombListener bombListener;

    public final void createWalls(PhysicsWorld physics, BallActor world, BoardEventListener boardListener,
                                  BrickDestroyListener brickListener, BombExplosionHandler bombListener) {
        this.physics = physics;
        this.world = world;
        this.listener = boardListener;
        this.brickListener = brickListener;
        this.bombListener = bombListener;

        // Walls are 0.04 thick. The left and floor walls are shifted back by that thickness, and
        // roof and floor are 0.08 wider than the board so they also cover the corners.
        Wall leftWall = new Wall(0.04f, boardBounds.height, Wall.WallType.LEFT);
        physics.addWall(leftWall, boardBounds.x - 0.04f, boardBounds.y);
        world.addObjectView(leftWall);

        Wall rightWall = new Wall(0.04f, boardBounds.height, Wall.WallType.RIGHT);
        physics.addWall(rightWall, boardBounds.x + boardBounds.width, boardBounds.y);
        world.addObjectView(rightWall);

        Wall roofWall = new Wall(boardBounds.width + 0.08f, 0.04f, Wall.WallType.ROOF);
        physics.addWall(roofWall, boardBounds.x - 0.04f,
                boardBounds.y + boardBounds.height);
        world.addObjectView(roofWall);

        Wall floorWall = new Wall(boardBounds.width + 0.08f, 0.04f, Wall.WallType.FLOOR);
        physics.addWall(floorWall, boardBounds.x - 0.04f,
                boardBounds.y - 0.04f);
        world.addObjectView(floorWall);
    }

    public final void addItem(BoardItem item) {
        float x = columnToX(item.getCol());
        // Cell centre: column 2, row 3 gives x = 2 + 0 + 0.5 = 2.5 and y = 3 + 1.2 + 0.5 = 4.7.
        float y = item.getRow() + boardBounds.y + 0.5f;
        switch (item.getGameObjectType()) {
            case BRICK:
                Brick brick = (Brick) item;
                // These listeners were stored by createWalls; bombs get the bomb listener as well.
                brick.setListener(brickListener);
                if (brick instanceof Bomb)
                    ((Bomb) brick).setBombListener(bombListener);
                bricks.add(brick);
                BrickShape shape = brick.getShape();
                switch (shape) {
                    case SQUARE:
                        // Square bricks are built here on the shared bodyBuilder and brickFixture,
                        // whose fields each call overwrites. Half extent 0.465 gives a 0.93 box in
                        // a one-unit cell, leaving a 0.07 gap between neighbours. Restitution 1
                        // and zero friction keep a ball's speed on bounce, and the filter lets the
                        // brick collide only with category 4 fixtures.
                        BodyBuilder builder = physics.bodyBuilder;
                        builder.setPosition(x, y);
                        FixtureDef fixture = physics.brickFixture;
                        PolygonShape box = new PolygonShape();
                        box.setAsBox(0.465f, 0.465f);
                        fixture.shape = box;
                        fixture.restitution = 1.0f;
                        fixture.friction = 0.0f;
                        fixture.density = 1.0f;
                        fixture.filter.categoryBits = 2;
                        fixture.filter.maskBits = 4;
                        builder.addFixture(fixture, brick);
                        // Set after the fixture is added but before build, so the body is created
                        // static.
                        builder.bodyDef.type = com.badlogic.gdx.physics.box2d.BodyDef.BodyType.StaticBody;
                        brick.setBody(builder.build(physics.world));
                        break;
                    case CIRCLE:
                        physics.addCircleBrick(brick, 0.465f, x, y);
                        break;
                    case TRIANGLE_BOT_LEFT:
                        // The four triangle corners are one shape rotated by 0, π/2, π and 3π/2
                        // radians.
                        physics.addTriangleBrick(brick, 0.0f, x, y);
                        break;
                    case TRIANGLE_BOT_RIGHT:
                        physics.addTriangleBrick(brick, 1.5707964f, x, y);
                        break;
                    case TRIANGLE_TOP_RIGHT:
                        physics.addTriangleBrick(brick, 3.1415927f, x, y);
                        break;
                    case TRIANGLE_TOP_LEFT:
                        physics.addTriangleBrick(brick, 4.712389f, x, y);
                        break;
                    case BOMB:
                        // Bombs are circle bodies of radius 0.35, smaller than the 0.465 of circle
                        // bricks.
                        physics.addCircleBrick(brick, 0.35f, x, y);
                        break;
                    default:
                        throw new IllegalArgumentException("Unhandled Brick shape");
                }
                break;
            case POWERUP:
                Powerup p = (Powerup) item;
                powerups.add(p);
                physics.addCollectible(p, x, y);
                break;
            case STAR:
                Star s = (Star) item;
                stars.add(s);
                physics.addCollectible(s, x, y);
                break;
            default:
                throw new IllegalStateException("Unhandled board item type " + item.getGameObjectType());
        }

        // Every handled item gets a view; unknown types have already thrown above.
        world.addObjectView(item);
    }

    /**
     * True once any brick is at row 0 or below; an empty list gives false.
     */
    public final boolean hasDepletedBrick() {
        for (Brick brick: bricks) {
            if (brick.getRow() <= 0) return true;
        }

        return false;
    }

    public final void updateItems() {
        for (Brick b: bricks)
            b.update();
        for (Powerup p: powerups)
            p.update();
        for (Star s: stars)
            s.update();
    }

    public final float columnToX(int column) {
        return column + boardBounds.x + 0.5f;
    }

    /**
     * Only calls destroy; the bricks stay in the list until removeDeadItems prunes them.
     */
    public final void destroyColumn(int column) {
        for (Brick b: bricks) {
            if (b.getCol() == column) b.destroy();
        }
    }

    public final void destroyRow(int row) {
        for (Brick b: bricks) {
            if (b.getRow() == row) b.destroy();
        }
    }

    /**
     * The body jumps one unit at once, keeping its angle, while the view eases down over 0.25 s.
     */
    public final <T extends BoardItem> void dropItems(Array<T> items) {
        for (BoardItem item: items) {
            item.moveDown();
            com.badlogic.gdx.math.Vector2 pos = item.getBody().getPosition();
            item.getBody().setTransform(pos.x, pos.y - 1, item.getBody().getAngle());
            item.getActor().getActor().addAction(b2.Actions.moveByY(-1.0f, 0.25f, w1.Interpolation.linear));
        }
    }

    /**
     * Removal goes through the iterator so the list can shrink mid-loop, and an item at row 0 is
     * removed even if it is not destroyed. The body is freed in the physics world, and the view is
     * taken off the stage before onFinished runs.
     */
    public final <T extends BoardItem> void removeDeadItems(Array<T> items) {
        for (Array.b_2<T> i = items.iterator(); i.hasNext(); ) {
            T item = i.next();
            if (item.isDestroyed() || item.getRow() == 0) {
                i.remove();
                Body body = item.getBody();
                physics.world.destroyBody(body);
                ItemHolder view = item.getActor();
                view.getActor().remove();
                if (view instanceof Finishable)
                    ((Finishable) view).onFinished();
            }
        }
    }
    public interface BoardListener {

    }
}
