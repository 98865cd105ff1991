package f.a0.d;

/**
 * Stand-in: Kotlin's DefaultConstructorMarker under the shrunk name.
 */
public final class g_2 {
}
