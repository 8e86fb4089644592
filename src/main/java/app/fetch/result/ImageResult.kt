package app.fetch.result

/** Base of the results a fetch yields. */
sealed class ImageResult
