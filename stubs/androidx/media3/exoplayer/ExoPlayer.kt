// Stand-in for Media3's ExoPlayer (Google Maven only): the player a screen's state follows.
package androidx.media3.exoplayer

interface ExoPlayer
