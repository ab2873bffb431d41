// Stand-in for the code highlighter's languages as its analysis takes them, under obfuscated names (highlights.CodeLanguage).
package ge

import highlights.CodeLanguage

/**
 * Each field holds the CodeLanguage constant on its line, a distinct one per field.
 */
object a_2 {
    @JvmField val r = CodeLanguage.DEFAULT
    @JvmField val a = CodeLanguage.C
    @JvmField val b = CodeLanguage.CPP
    @JvmField val n = CodeLanguage.DART
    @JvmField val c = CodeLanguage.JAVA
    @JvmField val d = CodeLanguage.KOTLIN
    @JvmField val e = CodeLanguage.RUST
    @JvmField val f = CodeLanguage.CSHARP
    @JvmField val g = CodeLanguage.COFFEESCRIPT
    @JvmField val h = CodeLanguage.JAVASCRIPT
    @JvmField val i = CodeLanguage.PERL
    @JvmField val j = CodeLanguage.PYTHON
    @JvmField val k = CodeLanguage.RUBY
    @JvmField val l = CodeLanguage.SHELL
    @JvmField val m = CodeLanguage.SWIFT
    @JvmField val q = CodeLanguage.TYPESCRIPT
    @JvmField val o = CodeLanguage.GO
    @JvmField val p = CodeLanguage.PHP
}
