package image.result

/** Ties a request to what it serves. */
interface RequestDelegate
