package f.a0.c;

/**
 * Stand-in: Kotlin's Function1 under the shrunk name.
 */
public interface l<P1, R> extends kotlin.jvm.functions.Function1<P1, R> {
}
