/*
 * Reads the tags once, in the constructor, through a platform metadata retriever that is released
 * on every path. Paths starting with content: are opened as URIs through the context, and others
 * as file paths. The fields are public and mutable, so callers read or overwrite them directly
 * after construction.
 */
package lenovo.sport.feature.device.dial.ring.bean

import android.content.Context
import android.media.MediaMetadataRetriever
import android.net.Uri
import java.io.File

/**
 * Title, artist and album of an audio file, read from its tags; a missing title falls back to the
 * file name, a missing artist or album to "".
 */
class SongMetadataReader(context: Context, filePath: String) {

    @JvmField var mTitle: String = File(filePath).nameWithoutExtension
    @JvmField var mArtist: String = ""
    @JvmField var mAlbum: String = ""

    init {
        val retriever = MediaMetadataRetriever()
        try {
            if (filePath.startsWith("content:")) retriever.setDataSource(context, Uri.parse(filePath))
            else retriever.setDataSource(filePath)
            // A blank title tag is ignored so the file name survives, while artist and album
            // accept any non-null value, blank included.
            retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_TITLE)?.takeIf { it.isNotBlank() }?.let { mTitle = it }
            retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_ARTIST)?.let { mArtist = it }
            retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_ALBUM)?.let { mAlbum = it }
        } catch (e: Exception) {
            // unreadable tags: the defaults stand
        } finally {
            retriever.release()
        }
    }
}
