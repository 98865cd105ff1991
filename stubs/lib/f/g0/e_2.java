package f.g0;

/**
 * Stand-in: Kotlin's StringsKt under the shrunk name; hands on to kotlin-stdlib.
 */
public final class e_2 {
    public static boolean m(CharSequence text) {
        return kotlin.text.StringsKt.isBlank(text);
    }
}
