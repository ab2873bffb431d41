// Stand-in for the safe-parcel reader's ParseException under an obfuscated name: the message with the parcel's
// position and size.
package G9

import android.os.Parcel

class b_2(message: String, parcel: Parcel) :
    RuntimeException("$message Parcel: pos=${parcel.dataPosition()} size=${parcel.dataSize()}")
