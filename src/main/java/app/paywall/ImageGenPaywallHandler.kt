package app.paywall

/** Decides when image generation shows the paywall. */
class ImageGenPaywallHandler
