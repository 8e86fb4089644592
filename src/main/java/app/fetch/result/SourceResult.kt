package app.fetch.result

import coil.decode.DataSource
import okio.e_2

/**
 * Result of a fetch that yields a raw [source] together with its [mimeType] and [dataSource].
 */
data class SourceResult(
    val source: e_2,
    val mimeType: String?,
    val dataSource: DataSource,
) : ImageResult()
