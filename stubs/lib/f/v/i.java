package f.v;

import java.util.List;

/**
 * Stand-in: Kotlin's CollectionsKt under the shrunk name; hands on to kotlin-stdlib.
 */
public final class i {
    public static <T> List<T> h(T element) {
        return kotlin.collections.CollectionsKt.listOf(element);
    }
}
