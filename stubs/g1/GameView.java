package g1;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for libGDX's GL surface view: a plain focusable view sized by the resolution strategy.
 * The input handler registers itself for its touches and keys.
 */
public class GameView extends View {
    public final ViewFactoryOptions strategy;

    public GameView(Context context, ViewFactoryOptions strategy) {
        super(context);
        this.strategy = strategy;
        setFocusable(true);
        setFocusableInTouchMode(true);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int[] size = strategy.calcMeasures(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(size[0], size[1]);
    }
}
