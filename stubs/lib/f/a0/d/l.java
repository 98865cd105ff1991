package f.a0.d;

/**
 * Stand-in: Kotlin's Intrinsics under the shrunk name; hands on to kotlin-stdlib.
 */
public final class l {
    public static void e(Object value, String name) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, name);
    }
}
