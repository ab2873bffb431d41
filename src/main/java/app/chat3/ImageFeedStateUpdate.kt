package app.chat3

/** The image feed's prompts as the chat shows them; ImageFeedViews.ImageFeed draws them. */
class ImageFeedStateUpdate(val prompts: List<String>)
