// Stand-in for androidx.activity's result API (a Google-Maven AAR): a contract makes the Intent and reads the result,
// and a launcher starts it through the Activity (see ComponentActivity.registerForActivityResult).
package androidx.activity.result

fun interface ActivityResultCallback<O> {
    fun onActivityResult(result: O)
}

fun interface ActivityResultLauncher<I> {
    fun launch(input: I)
}
