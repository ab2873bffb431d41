package images

/** An image the editor shows, with the uri of its source ("content://" for one on the device). */
class ImageItem(val source: Source?) {
    class Source(val uri: String?)
}
