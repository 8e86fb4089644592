/*
 * Memberless ReportMarker implementation; ReportViewModel creates one in its initializer and
 * discards it.
 */
package com.example.myapplication.ui.main.activity.report

import com.example.myapplication.ui.main.activity.report.ReportViewModel.ReportMarker

internal class ReportMarkerImpl
internal constructor() : ReportMarker
