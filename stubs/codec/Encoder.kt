// Stand-in for a data-transport library's event encoder and its wrapper under invented names.
package codec

interface Encoder

class EncoderWrapper(val encoder: Encoder?)
