// Stand-in for the emoji library's edit-text helper under an obfuscated name: the edit text (x) and the text watcher
// installed on it (Y); also, under the same name, a pair of a listing's actions (first, second).
package com.google.protobuf

import android.widget.EditText
import textinput.EditTextWatcher

class o_2 {
    @JvmField var x: EditText? = null
    @JvmField var Y: EditTextWatcher? = null
    @JvmField var first: Any? = null
    @JvmField var second: Any? = null

    constructor()

    constructor(first: Any?, second: Any?) {
        this.first = first
        this.second = second
    }
}
