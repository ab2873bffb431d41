/*
 * Converts one value into the form a callback expects, with the conversion chosen by kind. Some
 * kinds wrap the value in another type, others forward it as it is, and kinds 0 and 3 drop nulls.
 * Every branch returns J_2.a, whatever the callback returns.
 */
package app.editor2

import Ye.J_2
import app.imagefeed.F_2
import android.net.Uri
import d0.E_2
import d0.O_2
import d0.Y0_2
import d0.r0_2
import app.chat3.K
import app.chat3.m0_2

// Forwards the argument for the given kind to the wrapped callback
class EditorCallbackAdapter(
    val callback: Function1<Any?, Any?>,
    val kind: Int,
) : Function1<Any?, Any?> {

    override fun invoke(obj: Any?): Any? {
        when (kind) {
            0 -> {
                val editedImage = obj as O_2
                // The result of editedImage.a.a() is forwarded only when it is non-null. A null
                // ends the call without invoking callback.
                val image = editedImage.a.a() as E_2?
                if (image != null) {
                    callback.invoke(image)
                }
                return J_2.a
            }
            1 -> {
                val suggestion = obj as m0_2
                // Kinds 1 and 6 behave the same: both wrap the suggestion in K.
                val k = K(suggestion)
                callback.invoke(k)
                return J_2.a
            }
            2 -> {
                val it = obj as Y0_2
                val wrapped = F_2(it)
                callback.invoke(wrapped)
                return J_2.a
            }
            3 -> {
                // A null Uri is skipped; otherwise its string form is forwarded.
                val uri = obj as Uri?
                if (uri != null) {
                    val uriString = uri.toString()
                    callback.invoke(uriString)
                }
                return J_2.a
            }
            4 -> {
                val photoUrl = obj as String
                val photo = r0_2(photoUrl)
                callback.invoke(photo)
                return J_2.a
            }
            5 -> {
                val imageUri = obj as String
                callback.invoke(imageUri)
                return J_2.a
            }
            6 -> {
                val suggestion = obj as m0_2
                val k = K(suggestion)
                callback.invoke(k)
                return J_2.a
            }
            7 -> {
                val id = obj as String
                callback.invoke(id)
                return J_2.a
            }
            8 -> {
                val id = obj as String
                callback.invoke(id)
                return J_2.a
            }
            else -> {
                // Any kind not listed, including negative values and values above 8, lands here
                // and casts obj to String, so a value that is not a String throws
                // ClassCastException.
                val text = obj as String
                callback.invoke(text)
                return J_2.a
            }
        }
    }
}
