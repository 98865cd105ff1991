package f;

/**
 * Stand-in: Kotlin's ResultKt under the shrunk name; hands on to kotlin-stdlib.
 */
public final class m {
    public static Object a(Throwable exception) {
        return kotlin.ResultKt.createFailure(exception);
    }
}
