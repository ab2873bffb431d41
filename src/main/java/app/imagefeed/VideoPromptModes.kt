package app.imagefeed

/** What the video prompt bar asks for. */
sealed interface V_2

/** A prompt for a video. */
class S_2 private constructor() : V_2 {
    companion object {
        @JvmField val a = S_2()
    }
}

/** The words a video's speech says. */
class T_2 private constructor() : V_2 {
    companion object {
        @JvmField val a = T_2()
    }
}

/** A prompt for an image, to which an image may be uploaded. */
class Q_2 private constructor() : V_2 {
    companion object {
        @JvmField val a = Q_2()
    }
}

/** An edit of the image at [imageUrl]. */
data class P_2(val imageUrl: String) : V_2
