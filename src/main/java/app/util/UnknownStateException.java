/*
 * Unchecked exception with no message or fields of its own.
 */
package app.util;

public final class UnknownStateException extends RuntimeException {
}
