// Stand-in for the design system's button colours under an obfuscated name: the container and content colours
// (packed Compose colour values) a button style takes from the theme.
package com.google.android.gms.internal.measurement

import androidx.compose.runtime.Composer

interface H1_2 {
    fun containerColor(composer: Composer): Long

    fun contentColor(composer: Composer): Long
}
