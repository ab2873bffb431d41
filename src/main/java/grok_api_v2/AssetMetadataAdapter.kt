package grok_api_v2

import com.squareup.wire.ProtoAdapter
import okio.ByteString

/**
 * The asset-metadata response's proto adapter, which the theme's value factory hands out (index 24). Until
 * its message class is written, the message is kept as its encoded bytes.
 */
object AssetMetadataAdapter {
    fun protoAdapter(): ProtoAdapter<ByteString> = ProtoAdapter.BYTES
}
