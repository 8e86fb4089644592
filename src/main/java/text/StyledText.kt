package text

import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan

/**
 * [text] shown at [sizeSp] (in sp) in [color], ready to append to a SpannableStringBuilder.
 */
class StyledText(text: CharSequence, sizeSp: Int, color: Int) : SpannableString(text) {
    init {
        setSpan(AbsoluteSizeSpan(sizeSp, true), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        setSpan(ForegroundColorSpan(color), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}
