package app.fetch.result

import coil.decode.DataSource
import okio.BufferedSource

/**
 * Result of a fetch that yields a raw [source] together with its [mimeType] and [dataSource].
 */
data class SourceResult(
    val source: BufferedSource,
    val mimeType: String?,
    val dataSource: DataSource,
) : ImageResult()
