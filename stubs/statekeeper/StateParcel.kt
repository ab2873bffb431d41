// Stand-ins for Essenty's saved state in a Bundle under invented names: the state container (Y8.l_2), and the
// Parcelable that holds it live and, for a parcel, as its encoded bytes.
package statekeeper

import android.os.Parcel
import android.os.Parcelable

typealias SavedStateMap = Y8.l_2

class StateParcel(val state: SavedStateMap?, val serializedState: Lazy<ByteArray?>?) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeByteArray(serializedState?.value)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<StateParcel> {
            override fun createFromParcel(source: Parcel): StateParcel = StateParcel(null, lazyOf(source.createByteArray()))

            override fun newArray(size: Int): Array<StateParcel?> = arrayOfNulls(size)
        }
    }
}
