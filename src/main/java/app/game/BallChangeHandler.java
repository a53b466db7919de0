package app.game;

import app.quaviza.Finishable;

import com.fennorio.onemorebrick.model.Ball;

public final class BallChangeHandler implements BallController.ChangeListener {
    public final GameScreen game;

    public BallChangeHandler(GameScreen game) {
        this.game = game;
    }

    @Override
    public final void changed(Ball newBall, boolean souped) {
        game.vectorPool.g(newBall.getVector());
        BallActor world = game.world;
        a2.b_2 oldBall = newBall.getActor();
        i1.a_2 color = oldBall.s;
        if (oldBall instanceof Finishable)
            ((Finishable) oldBall).onFinished();
        oldBall.G();

        w1.b_2 pos = newBall.getBounds();
        float x = pos.c - pos.e;
        // A new sprite is made only when x differs from the outline position by more than 0.002.
        if (Math.abs(x - world.ballOutline.j) > 0.002f) {
            c2.f_2 nextBall = (c2.f_2) world.ballGroup.e();
            nextBall.K(color);
            nextBall.R(pos.e * 2f, pos.e *2f);
            float originX = nextBall.l/2f;
            float originY = nextBall.m/2f;
            nextBall.n = originX;
            nextBall.o = originY;
            float y;
            float time;
            // A souped ball starts at its own height and takes 0.3. Any other ball starts at the
            // outline height and takes 0.2.
            if (souped) {
                y = pos.d;
                time = 0.3f;
            } else {
                y = world.ballOutline.k;
                time = 0.2f;
            }

            nextBall.N(x, y);
            if (!newBall.isSpecial()) {
                nextBall.p(b2.a_2.q(b2.a_2.k(
                        world.ballOutline.j, world.ballOutline.k,
                        time, w1.f_2.f),
                        b2.a_2.m()));
            } else {
                // A special ball is drawn at 0.6 alpha, grows to 3 times its size in 0.1, and
                // fades over the same 0.1.
                nextBall.s.f(color.a, color.b, color.c, 0.6f);
                b2.p_2 scale = b2.a_2.p(3f, 3f, 0.1f, null);
                b2.b_2 fade = (b2.b_2) b2.a_2.a(b2.b_2.class);
                fade.j = 0.0f;
                fade.d = 0.1f;
                fade.f = null;
                nextBall.p(b2.a_2.q(b2.a_2.l(scale, fade),
                        b2.a_2.m()));
            }

            world.ballShapeGroup.Y(nextBall);
        }
    }
}
