// Stand-in for the Kotlin runtime's Ref.BooleanRef under its obfuscated name: x is the element.
package kotlin.jvm.internal;

public final class t_2 {
    public boolean x;
}
