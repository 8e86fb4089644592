/*
 * Maps a byte position to the okio segment holding it by binary search over cumulative segment end
 * offsets.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.util.bytes

import okio.SegmentedByteString

internal fun IntArray.binarySearch(value: Int, fromIndex: Int, toIndex: Int): Int {
    var left = fromIndex
    var right = toIndex - 1
    while (left <= right) {
        val mid = (left + right) ushr 1
        val midVal = this[mid]
        if (midVal < value) {
            left = mid + 1
        } else if (midVal > value) {
            right = mid - 1
        } else {
            return mid
        }
    }
    // not found: encode the insertion point
    return -left - 1
}

internal fun SegmentedByteString.segmentIndex(pos: Int): Int {
    // With ends 3 and 7, pos 2 finds 3 at index 0, while pos 3 misses and -2 inverts to segment 1.
    val result: Int = directory.binarySearch(pos + 1, 0, segments.size)
    return if (result < 0) result.inv() else result
}
