package f;

/**
 * Stand-in: Kotlin's Unit under the shrunk name that the Java files use.
 */
public final class t {
    public static final t a = new t();

    private t() {
    }
}
