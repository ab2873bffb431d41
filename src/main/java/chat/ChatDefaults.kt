package chat

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.lightColorScheme

// Chat defaults that the theme's value factory reads (indices 1, 3 and 4).

object ModelDefaults {
    val stable: Boolean = true
}

object ChatDefaults {
    val colors: ColorScheme = lightColorScheme()
}

class ChatStateHolder
