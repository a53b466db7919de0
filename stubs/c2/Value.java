/*
 * Offers only fixed values and an actor's own sizes; the library's percent-of-actor values are
 * absent.
 */
package c2;

/** Stand-in for scene2d's Value: a size computed for an actor. g_2 is Value.Fixed. */
public abstract class Value {
    public static final g_2 zero = new g_2(0);

    public abstract float get(a2.Actor context);

    public static final Value minWidth = new Value() {
        public float get(a2.Actor context) {
            if (context instanceof Layout) return ((Layout) context).getMinWidth();
            return context == null ? 0 : context.width;
        }
    };
    public static final Value minHeight = new Value() {
        public float get(a2.Actor context) {
            if (context instanceof Layout) return ((Layout) context).getMinHeight();
            return context == null ? 0 : context.height;
        }
    };
    public static final Value prefWidth = new Value() {
        public float get(a2.Actor context) {
            if (context instanceof Layout) return ((Layout) context).getPrefWidth();
            return context == null ? 0 : context.width;
        }
    };
    public static final Value prefHeight = new Value() {
        public float get(a2.Actor context) {
            if (context instanceof Layout) return ((Layout) context).getPrefHeight();
            return context == null ? 0 : context.height;
        }
    };
    public static final Value maxWidth = new Value() {
        public float get(a2.Actor context) {
            if (context instanceof Layout) return ((Layout) context).getMaxWidth();
            return context == null ? 0 : context.width;
        }
    };
    public static final Value maxHeight = new Value() {
        public float get(a2.Actor context) {
            if (context instanceof Layout) return ((Layout) context).getMaxHeight();
            return context == null ? 0 : context.height;
        }
    };

    /** Stand-in for Value.Fixed. */
    public static class g_2 extends Value {
        public final float value;

        public g_2(float value) {
            this.value = value;
        }

        public static g_2 valueOf(float value) {
            return value == 0 ? zero : new g_2(value);
        }

        public float get(a2.Actor context) {
            return value;
        }
    }
}
