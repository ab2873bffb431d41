package app.paywall

/** Decides when image generation shows the paywall; the image feed's issue gives it its rules. */
class ImageGenPaywallHandler
