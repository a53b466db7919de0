/** Stand-in for Play services' Api under another name; it is api.ApiSpec. */
package app.api;

public final class ApiDescriptor<O extends api.ApiSpec.Options> extends api.ApiSpec<O> {
    public ApiDescriptor(String name) {
        super(name);
    }
}
