package navigation

import app.imagefeed.seed.SeedConfig

/** Where the liked-media gallery sends the user: to an image's feed, or back. */
interface TTADetailComponent {
    fun onDetail(seedConfig: SeedConfig)

    fun onBack()
}
