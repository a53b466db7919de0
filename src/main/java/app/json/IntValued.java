/*
 * JsonValueWriter writes enums implementing this as getValue() instead of their name.
 */
package app.json;

public interface IntValued {
    int getValue();
}
