package app.util2

import android.os.Bundle
import com.example.myapplication.App
import com.google.firebase.analytics.FirebaseAnalytics

object AnalyticsLogger {
    /**
     * Gets the FirebaseAnalytics instance from App.getContext() on every call.
     */
    fun logEvent(event: String, bundle: Bundle) {
        FirebaseAnalytics.getInstance(App.getContext()).logEvent(event,bundle)
    }
}
