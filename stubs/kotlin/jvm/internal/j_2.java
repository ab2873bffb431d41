// Stand-in for the Kotlin runtime's FunctionReferenceImpl under its obfuscated name, with the argument order the
// decompiled code passes: (arity, flags, owner, receiver, name, signature).
package kotlin.jvm.internal;

public class j_2 extends FunctionReferenceImpl {
    public j_2(int arity, int flags, Class owner, Object receiver, String name, String signature) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
