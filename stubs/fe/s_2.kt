// Stand-in for the Haze library's state under an obfuscated name.
package fe

typealias s_2 = blur.BlurState
