// Stand-in for an image decoder's result under an invented name: the decoded image.
package results

class ImageResult(val image: Any?)
