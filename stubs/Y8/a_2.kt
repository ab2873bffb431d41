// Stand-in for Essenty's Android state-keeper glue under its obfuscated name: the saved-state provider that writes
// the dispatcher's state into the Activity's Bundle while saving is allowed, through the app's copy of that code
// (app.size.AppUtils.saveStateKeeperState).
package Y8

import android.os.Bundle
import androidx.activity.SavedStateRegistry
import app.size.AppUtils
import app.size.saveStateKeeperState

class a_2(private val isSavingAllowed: Function0<*>, private val stateKeeper: f_2) : SavedStateRegistry.SavedStateProvider {
    override fun saveState(): Bundle = Bundle().apply {
        if (isSavingAllowed() == true) AppUtils.saveStateKeeperState(this, l_2(stateKeeper.save()))
    }
}
