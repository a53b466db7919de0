/** Stand-in for Play services' GmsLogger: the log tag. */
package common;

public final class Logger {
    public final String tag;

    public Logger(String tag) {
        this.tag = tag;
    }
}
