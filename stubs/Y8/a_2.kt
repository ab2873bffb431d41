// Stand-in for Essenty's Android state-keeper glue under its obfuscated name: the saved-state provider that writes
// the dispatcher's state into the Activity's Bundle while saving is allowed.
package Y8

import android.os.Bundle
import androidx.activity.SavedStateRegistry

class a_2(private val isSavingAllowed: Function0<*>, private val stateKeeper: f_2) : SavedStateRegistry.SavedStateProvider {
    override fun saveState(): Bundle = Bundle().apply {
        if (isSavingAllowed() == true) putString(O9.g_2.KEY, O9.g_2.json.encodeToString(l_2.serializer(), l_2(stateKeeper.save())))
    }
}
