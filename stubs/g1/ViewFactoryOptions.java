package g1;

import android.view.View;

/** Stand-in for libGDX's FillResolutionStrategy: the game view takes all the room it is given. */
public class ViewFactoryOptions {
    /** The measured width and height for the given measure specs. */
    public int[] calcMeasures(int widthMeasureSpec, int heightMeasureSpec) {
        return new int[]{View.MeasureSpec.getSize(widthMeasureSpec), View.MeasureSpec.getSize(heightMeasureSpec)};
    }
}
