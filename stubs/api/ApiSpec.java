/** Stand-in for Play services' Api: its name; Options are an api's options, Client the connected client calls run on. */
package api;

public class ApiSpec<O extends ApiSpec.Options> {
    public interface Options {
    }

    public interface Client {
    }

    public final String name;

    /**
     * Only the name is kept; Play services' Api also takes the client builder and client key.
     */
    public ApiSpec(String name) {
        this.name = name;
    }
}
