// Stand-in for the Kotlin runtime's Ref.IntRef under its obfuscated name: x is the element.
package kotlin.jvm.internal;

public final class v_2 {
    public int x;
}
