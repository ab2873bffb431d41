// Stand-in for the emoji library's edit-text helper under an obfuscated name: the edit text (x) and the text watcher
// installed on it (Y).
package com.google.protobuf

import android.widget.EditText
import textinput.EditTextWatcher

class o_2 {
    @JvmField var x: EditText? = null
    @JvmField var Y: EditTextWatcher? = null
}
