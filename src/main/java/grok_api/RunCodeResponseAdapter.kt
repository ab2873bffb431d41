package grok_api

import com.squareup.wire.ProtoAdapter
import okio.ByteString

/**
 * The run-code response's proto adapter, which the theme's value factory hands out (index 22). Until
 * its message class is written, the message is kept as its encoded bytes.
 */
object RunCodeResponseAdapter {
    fun protoAdapter(): ProtoAdapter<ByteString> = ProtoAdapter.BYTES
}
