// Stand-in for the Kotlin runtime's FunctionBase under an obfuscated name.
package kotlin.jvm.internal;

public interface f_2 extends FunctionBase<Object> {
}
