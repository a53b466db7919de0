/*
 * Keeps a weight for each item, starting them equal, and moves any floating-point rounding
 * shortfall or excess onto one randomly chosen item.
 */
package game.aim;

import app.util.Array;
import app.util.ObjectMap;

import com.badlogic.gdx.math.MathUtils;

/**
 * Weighted distribution. The weight factors always sum to one.
 */
public final class WeightedRandom<T> {
    public final ObjectMap<T, Float> weights;
    public final Array<T> items;
    public final int size;

    public WeightedRandom(Array<T> items) {
        this.size = items.size;
        this.items = new Array<>(items);
        weights = new ObjectMap<>(size);

        // Example: with four items each weight is 0.25, the sum is exactly one, and normalize
        // changes nothing.
        final float weightInit = 1.0F / size;
        for (T item : items) {
            weights.put(item, weightInit);
        }
        normalize();
    }

    public final void normalize() {
        float totalWeight = 0;
        ObjectMap.Values<Float> values = weights.values();
        while (values.hasNext()) {
            totalWeight += values.next();
        }
        // Any gap between one and the float sum, for instance from rounding thirds, is added to a
        // single item picked at random.
        float remainder = 1.0F - totalWeight;
        if (remainder != 0.0F) {
            T randomItem = items.get(MathUtils.random.nextInt(size));
            weights.put(randomItem, weights.get(randomItem) + remainder);
        }
    }
}
