// Stand-in for an image decoder's request under an invented name: the encoded image's bytes.
package buffers

import java.nio.ByteBuffer

class ImageRequest(val data: ByteBuffer)
