package f;

/**
 * Stand-in: Kotlin's Result under the shrunk name; a value stays as it is, as in kotlin.Result.
 */
public final class l {
    public static final a b = new a();

    public static Object b(Object value) {
        return value;
    }

    public static final class a {
    }
}
