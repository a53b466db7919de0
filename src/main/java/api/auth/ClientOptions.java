/*
 * Declares ClientOptions, a final d3.a_2.c_2 implementation with its own equals and hashCode
 * overrides.
 */
package api.auth;

public final class ClientOptions implements d3.a_2.c_2
{
    @Override
    public final boolean equals(Object obj)
    {
        throw null;
    }

    @Override
    public final int hashCode()
    {
        throw null;
    }
}
