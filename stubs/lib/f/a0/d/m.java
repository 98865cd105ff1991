package f.a0.d;

/**
 * Stand-in: Kotlin's Lambda under the shrunk name.
 */
public abstract class m extends kotlin.jvm.internal.Lambda {
    public m(int arity) {
        super(arity);
    }
}
