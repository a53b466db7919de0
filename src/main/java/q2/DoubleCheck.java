/*
 * Caches the first value a provider yields and returns it from every later get, computing it at
 * most once even when threads race. The fast path reads the volatile instance without a lock; only
 * a caller that still sees the sentinel locks the wrapper and checks again.
 */
package q2;

public final class DoubleCheck<T> implements z8.a_2<T> {
    public volatile Object instance = DoubleCheck.UNINITIALIZED;
    /**
     * Volatile, so other threads see it cleared once the value is published.
     */
    public volatile z8.a_2<T> provider;
    /**
     * Unique sentinel for "not yet computed", so any provider result, even null, counts as
     * computed.
     */
    public static final Object UNINITIALIZED = new Object();

    /**
     * The provider is held until the first get that stores a value.
     */
    public DoubleCheck(Provider provider) {
        this.provider = provider;
    }

    // Wraps the provider so its value is computed only once.
    public static z8.a_2 provider(Provider provider) {
        final z8.a_2 result;

        // A wrapper that already caches is returned as is, so wrapping twice never adds a second
        // cache layer.
        if ((Object) provider instanceof DoubleCheck) result = provider;
        else result = new DoubleCheck(provider);
        return result;
    }

    @Override
    public final T get() {
        // Read once into a local, so the check and the return see the same value.
        Object value = this.instance;
        final Object uninitialized = DoubleCheck.UNINITIALIZED;

        // double-checked initialization
        if (value == uninitialized)
            synchronized(this) {
                value = this.instance;
                if (value == uninitialized) {
                    value = this.provider.get();
                    // Re-read after the call: a recursive get() inside the provider may already
                    // have stored a value. An equal result is accepted and a different one throws.
                    final Object existing = this.instance;
                    final int alreadySet = existing != uninitialized ? 1 : 0;
                    // The comparison is by reference, so an equal but distinct object also throws.
                    if (alreadySet != 0 && existing != value) {
                        StringBuilder sb = new StringBuilder("Scoped provider was invoked recursively returning different results: ").append(existing).append(" & ").append(value);
                        throw new IllegalStateException(sb.append(". This is likely due to a circular dependency.").toString());
                    }
                    this.instance = value;
                    // Drops the provider once instance is set, and get() never reads provider again
                    // after that.
                    this.provider = null;
                }
            }
        return (T) value;
    }
}
