// Stand-in for Kotlin's regex MatchResult over a java.util.regex.Matcher under an obfuscated name.
package xf

import java.util.regex.Matcher

class n_2(private val matcher: Matcher, private val input: CharSequence) : MatchResult {
    override val range: IntRange get() = matcher.start() until matcher.end()
    override val value: String get() = matcher.group()
    override val groupValues: List<String> get() = (0..matcher.groupCount()).map { matcher.group(it) ?: "" }
    /**
     * Kotlin's own groups also implement MatchNamedGroupCollection; this stub's groups offer no
     * lookup by group name.
     */
    override val groups: MatchGroupCollection = object : AbstractCollection<MatchGroup?>(), MatchGroupCollection {
        override val size: Int get() = matcher.groupCount() + 1

        override fun get(index: Int): MatchGroup? =
            matcher.group(index)?.let { MatchGroup(it, matcher.start(index) until matcher.end(index)) }

        override fun iterator(): Iterator<MatchGroup?> = (0 until size).map { get(it) }.iterator()
    }

    /** The next match, one past an empty one. */
    override fun next(): MatchResult? {
        val from = matcher.end() + if (matcher.end() == matcher.start()) 1 else 0
        return if (from <= input.length) app.util.findMatch(matcher.pattern().matcher(input), from, input) else null
    }
}
