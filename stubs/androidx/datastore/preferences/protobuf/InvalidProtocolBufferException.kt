// Stand-in for DataStore's protobuf parse error (Google Maven only).
package androidx.datastore.preferences.protobuf

import java.io.IOException

class InvalidProtocolBufferException(message: String) : IOException(message)
