package image.target

/** Receives the result of an image request. */
interface Target<T>
