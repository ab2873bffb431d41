// Stand-in for the camera device (the camera hardware behind CameraX): each capture is a frame of one plain colour,
// green from the back lens and blue from the front one, JPEG-encoded at the asked quality.
package cameradevice

import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import javax.imageio.IIOImage
import javax.imageio.ImageIO
import javax.imageio.ImageWriteParam

class CameraDevice(val frontLens: Boolean) {
    var zoomRatio = 1f

    fun capture(quality: Int): ByteArray {
        val image = BufferedImage(WIDTH, HEIGHT, BufferedImage.TYPE_INT_RGB)
        image.createGraphics().apply {
            color = if (frontLens) Color.BLUE else Color.GREEN
            fillRect(0, 0, WIDTH, HEIGHT)
            dispose()
        }
        val writer = ImageIO.getImageWritersByFormatName("jpeg").next()
        val out = ByteArrayOutputStream()
        ImageIO.createImageOutputStream(out).use { stream ->
            writer.output = stream
            val param = writer.defaultWriteParam.apply {
                compressionMode = ImageWriteParam.MODE_EXPLICIT
                compressionQuality = quality / 100f
            }
            writer.write(null, IIOImage(image, null, null), param)
            writer.dispose()
        }
        return out.toByteArray()
    }

    companion object {
        const val WIDTH = 64
        const val HEIGHT = 48
    }
}
