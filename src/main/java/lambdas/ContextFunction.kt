package lambdas

import android.content.Context
import java.io.File

/** A file of the app's context; kind 5 is the consumption store's DataStore file. */
class ContextFunction(val context: Context, val kind: Int) : () -> File {
    override fun invoke(): File = File(context.filesDir, "datastore/consumption.preferences_pb")
}
