package model

/** Where the image tab leads: the feed, or the upsell. */
enum class ImagineDestination { ImageFeed, Upsell }
