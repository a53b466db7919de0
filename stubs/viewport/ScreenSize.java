package viewport;

/** Stand-in: the viewport's world size under the results panel's readable name (see Size). */
public class ScreenSize extends Size {
}
