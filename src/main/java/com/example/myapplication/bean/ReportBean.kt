/*
 * Report list row whose itemType, required by MultiItemEntity, tells BaseReportAdapter which
 * provider draws it; every other field is nullable.
 */
package com.example.myapplication.bean

import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import com.chad.library.adapter.base.entity.MultiItemEntity

data class ReportBean(
    var type: String?,
    var content: SpannableStringBuilder?,
    var icon: Int?,
    var bg: Drawable?,
    override val itemType: Int
) : MultiItemEntity
