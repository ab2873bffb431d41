// Stand-in for the Kotlin runtime's Ref.ObjectRef under its obfuscated name: x is the element.
package kotlin.jvm.internal;

public final class x_2<T> {
    public T x;
}
