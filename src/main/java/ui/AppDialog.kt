package ui

typealias AppDialog = android.app.Dialog
