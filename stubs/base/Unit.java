// Stand-in for kotlin's Unit under an invented name (Java callers need a class): INSTANCE is the Unit value.
package base;

public final class Unit {
    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;

    private Unit() {}
}
