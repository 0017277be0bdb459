package io.pritatec.wechat.share

import android.graphics.Bitmap
import io.pritatec.open.sdk.OpenImageUtils

/**
 * One WeChat share request: its kind (type: "image", "webpage", "text", "music", "video" or
 * "miniProgram"), the scene it goes to (chat, moments, favourites) and the contents of that kind.
 * The thumbnail is the bitmap scaled and encoded by OpenImageUtils.
 */
class ShareEntity private constructor(val type: String, val scene: Int) {

    var title: String? = null
    var description: String? = null
    var text: String? = null
    var image: Bitmap? = null
    var thumbData: ByteArray? = null
    var webpageUrl: String? = null
    var musicUrl: String? = null
    var musicLowBandUrl: String? = null
    var musicDataUrl: String? = null
    var musicLowBandDataUrl: String? = null
    var videoUrl: String? = null
    var videoLowBandUrl: String? = null
    var miniProgramPath: String? = null
    var miniProgramType: Int = 0
    var miniProgramUserName: String? = null

    companion object {

        /**
         * Shares the bitmap itself as an image.
         */
        @JvmStatic
        fun createImage(scene: Int, bitmap: Bitmap): ShareEntity {
            return ShareEntity("image", scene).apply {
                image = bitmap
                thumbData = OpenImageUtils.compressBitmap(bitmap)
            }
        }

        @JvmStatic
        fun createImageShare(scene: Int, bitmap: Bitmap): ShareEntity = createImage(scene, bitmap)

        @JvmStatic
        fun ofImage(scene: Int, bitmap: Bitmap): ShareEntity = createImage(scene, bitmap)

        /**
         * Shares a link with its title, description and thumbnail.
         */
        @JvmStatic
        fun createWebpage(scene: Int, url: String, thumb: Bitmap?, title: String?, description: String?): ShareEntity {
            return ShareEntity("webpage", scene).apply {
                webpageUrl = url
                this.title = title
                this.description = description
                thumbData = thumb?.let { OpenImageUtils.compressBitmap(it) }
            }
        }

        @JvmStatic
        fun createWebPage(scene: Int, url: String, thumb: Bitmap?, title: String?, description: String?): ShareEntity =
            createWebpage(scene, url, thumb, title, description)

        @JvmStatic
        fun createWebShare(scene: Int, url: String, thumb: Bitmap?, title: String?, description: String?): ShareEntity =
            createWebpage(scene, url, thumb, title, description)

        @JvmStatic
        fun ofLink(scene: Int, url: String, thumb: Bitmap?, title: String?, description: String?): ShareEntity =
            createWebpage(scene, url, thumb, title, description)

        /**
         * Shares a page link whose text (a price line, say) goes with it; path names the page.
         */
        @JvmStatic
        fun create(title: String?, scene: Int, description: String?, thumb: Bitmap?, text: String?, url: String, path: String?): ShareEntity {
            return createWebpage(scene, url, thumb, title, description).apply {
                this.text = text
                miniProgramPath = path
            }
        }
    }
}
