// Stand-in for the Kotlin runtime's AdaptedFunctionReference under its obfuscated name, with the argument order the
// decompiled code passes: (arity, flags, owner, receiver, name, signature).
package kotlin.jvm.internal;

public class a_2 extends AdaptedFunctionReference {
    public a_2(int arity, int flags, Class owner, Object receiver, String name, String signature) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
