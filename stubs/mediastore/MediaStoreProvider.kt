/*
 * Stands in for the device's MediaStore (the "media" content provider), which only a device has
 * and which is not served on Maven Central. It serves the audio files (wav, mp3, flac, ogg, m4a)
 * under the folder named by the system property mediastore.dir as rows of
 * MediaStore.Audio.Media, their tags read with jaudiotagger. Each query reads the folder anew into
 * an in-memory SQLite table, so projection, selection, arguments and sort order work as SQL.
 * Not in the manifest (a device has its own): register it with
 * Robolectric.setupContentProvider(MediaStoreProvider::class.java, "media").
 */
package mediastore

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.provider.MediaStore.Audio.Media
import org.jaudiotagger.audio.AudioFileIO
import org.jaudiotagger.tag.FieldKey
import java.io.File
import java.util.logging.Level
import java.util.logging.Logger
import java.util.zip.CRC32
import kotlin.math.roundToLong

class MediaStoreProvider : ContentProvider() {

    override fun onCreate(): Boolean = true

    override fun query(
        uri: Uri,
        projection: Array<out String>?,
        selection: String?,
        selectionArgs: Array<out String>?,
        sortOrder: String?
    ): Cursor {
        val db = SQLiteDatabase.create(null)
        try {
            db.execSQL(
                "CREATE TABLE audio (${Media._ID} INTEGER PRIMARY KEY, ${Media.DATA} TEXT, " +
                    "${Media.DISPLAY_NAME} TEXT, ${Media.MIME_TYPE} TEXT, ${Media.SIZE} INTEGER, " +
                    "${Media.DATE_ADDED} INTEGER, ${Media.DATE_MODIFIED} INTEGER, ${Media.TITLE} TEXT, " +
                    "${Media.TRACK} INTEGER, ${Media.YEAR} INTEGER, ${Media.DURATION} INTEGER, " +
                    "${Media.ALBUM_ID} INTEGER, ${Media.ALBUM} TEXT, ${Media.ARTIST_ID} INTEGER, " +
                    "${Media.ARTIST} TEXT, ${Media.GENRE} TEXT, ${Media.IS_MUSIC} INTEGER)"
            )
            for (file in audioFiles()) db.insert("audio", null, row(file))
            db.query("audio", projection, selection, selectionArgs, null, null, sortOrder).use { rows ->
                // Copied out, so the cursor outlives the database.
                val copy = MatrixCursor(rows.columnNames)
                while (rows.moveToNext()) {
                    copy.addRow(Array<Any?>(rows.columnCount) { i ->
                        when (rows.getType(i)) {
                            Cursor.FIELD_TYPE_NULL -> null
                            Cursor.FIELD_TYPE_INTEGER -> rows.getLong(i)
                            Cursor.FIELD_TYPE_FLOAT -> rows.getDouble(i)
                            else -> rows.getString(i)
                        }
                    })
                }
                return copy
            }
        } finally {
            db.close()
        }
    }

    private fun audioFiles(): List<File> {
        val dir = System.getProperty(DIR_PROPERTY) ?: return emptyList()
        return File(dir).walkTopDown()
            .filter { it.isFile && it.extension.lowercase() in MIME_TYPES }
            .sortedBy { it.path }
            .toList()
    }

    private fun row(file: File): ContentValues {
        val audio = AudioFileIO.read(file)
        val tag = audio.tag
        fun field(key: FieldKey): String? = tag?.getFirst(key)?.takeIf { it.isNotBlank() }
        val album = field(FieldKey.ALBUM) ?: file.absoluteFile.parentFile?.name ?: UNKNOWN
        val artist = field(FieldKey.ARTIST) ?: UNKNOWN
        return ContentValues().apply {
            put(Media._ID, stableId(file.name))
            put(Media.DATA, file.absolutePath)
            put(Media.DISPLAY_NAME, file.name)
            put(Media.MIME_TYPE, MIME_TYPES[file.extension.lowercase()])
            put(Media.SIZE, file.length())
            put(Media.DATE_ADDED, file.lastModified() / 1000)
            put(Media.DATE_MODIFIED, file.lastModified() / 1000)
            put(Media.TITLE, field(FieldKey.TITLE) ?: file.nameWithoutExtension)
            put(Media.TRACK, field(FieldKey.TRACK)?.toIntOrNull() ?: 0)
            put(Media.YEAR, field(FieldKey.YEAR)?.take(4)?.toIntOrNull() ?: 0)
            put(Media.DURATION, (audio.audioHeader.preciseTrackLength * 1000).roundToLong())
            put(Media.ALBUM_ID, stableId(album))
            put(Media.ALBUM, album)
            put(Media.ARTIST_ID, stableId(artist))
            put(Media.ARTIST, artist)
            put(Media.GENRE, field(FieldKey.GENRE))
            put(Media.IS_MUSIC, 1)
        }
    }

    /** The same name gives the same id on every query and every run. */
    private fun stableId(name: String): Long = CRC32().apply { update(name.toByteArray()) }.value + 1

    override fun getType(uri: Uri): String? = null

    override fun insert(uri: Uri, values: ContentValues?): Uri? = null

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int = 0

    override fun update(
        uri: Uri,
        values: ContentValues?,
        selection: String?,
        selectionArgs: Array<out String>?
    ): Int = 0

    companion object {
        const val DIR_PROPERTY = "mediastore.dir"
        private const val UNKNOWN = "<unknown>"
        private val MIME_TYPES = mapOf(
            "wav" to "audio/x-wav",
            "mp3" to "audio/mpeg",
            "flac" to "audio/flac",
            "ogg" to "audio/ogg",
            "m4a" to "audio/mp4"
        )

        /** Held, so jaudiotagger's chatter stays off. */
        private val tagLog: Logger = Logger.getLogger("org.jaudiotagger").apply { level = Level.OFF }
    }
}
