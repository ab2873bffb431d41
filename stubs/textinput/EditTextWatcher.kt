// Stand-in for the emoji library's edit-text watcher and editable factory under invented names: the watcher follows
// the edit text's changes; the factory makes the edit text's editables, and the platform's DynamicLayout watcher
// class, when the lookup finds it, is kept in watcherClass.
package textinput

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

class EditTextWatcher(val editText: EditText) : TextWatcher {
    /** The number of changes seen. */
    var changes = 0
        private set

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        changes++
    }

    override fun afterTextChanged(s: Editable?) {}
}

class WatchingEditableFactory : Editable.Factory() {
    companion object {
        @JvmField val lock = Any()

        @Volatile
        @JvmField
        var instance: WatchingEditableFactory? = null

        @JvmField var watcherClass: Class<*>? = null
    }
}
