package app.toast

import android.content.Context
import android.widget.Toast

/** Shows a message as a toast. */
class ToastPresenter(private val context: Context) {
    fun show(message: Any) = Toast.makeText(context, message.toString(), Toast.LENGTH_SHORT).show()
}
