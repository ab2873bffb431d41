// Stand-in for DataStore's preferencesDataStoreFile under an invented name: the file under the app's datastore folder.
package core

import android.content.Context
import java.io.File

fun dataFile(context: Context, name: String): File = File(context.applicationContext.filesDir, "datastore/$name.preferences_pb")
