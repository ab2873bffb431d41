// Stand-in for a library class under an invented name that wraps a JsonDecoder in the theme's
// value factory (index 23); nothing calls a member of it.
package decoding

import parsing.JsonDecoder

class JsonDecoderWrapper(val decoder: JsonDecoder)
