package q2;

public final class a_2<T> implements z8.a_2<T> {
    public volatile Object    d     = a_2.e;
    public volatile z8.a_2<T> c;
    /**
     * Unique sentinel for "not yet computed", so any provider result, even null, counts as
     * computed.
     */
    public static final Object e = new Object();

    public a_2(b_2 c) {
        this.c = c;
    }

    // Wraps the provider so its value is computed only once.
    public static z8.a_2 a(b_2 provider) {
        final z8.a_2 result;

        // A wrapper that already caches is returned as is, so wrapping twice never adds a second
        // cache layer.
        if ((Object) provider instanceof a_2) result = provider;
        else result = new a_2(provider);
        return result;
    }

    @Override
    public final T get() {
        Object value = this.d;
        final Object uninitialized = a_2.e;

        // double-checked initialization
        if (value == uninitialized)
            synchronized(this) {
                value = this.d;
                if (value == uninitialized) {
                    value = this.c.get();
                    // Re-read after the call: a recursive get() inside the provider may already
                    // have stored a value. An equal result is accepted and a different one throws.
                    final Object existing = this.d;
                    final int alreadySet = existing != uninitialized ? 1 : 0;
                    if (alreadySet != 0 && existing != value) {
                        StringBuilder sb = new StringBuilder("Scoped provider was invoked recursively returning different results: ").append(existing).append(" & ").append(value);
                        throw new IllegalStateException(sb.append(". This is likely due to a circular dependency.").toString());
                    }
                    this.d = value;
                    // Drops the provider once d is set, and get() never reads c again after that.
                    this.c = null;
                }
            }
        return (T) value;
    }
}
