package app.imagesource

/** Where an image was opened from. */
enum class ImageSource { Feed, Lightbox }
