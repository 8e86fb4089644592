package app.util2

import android.app.Application
import com.google.firebase.analytics.FirebaseAnalytics

object AppInitializer {
    /**
     * Creates the analytics instance once at start; utilcode is set up by BaseApplication.
     */
    fun initSdk(app: Application) {
        FirebaseAnalytics.getInstance(app)
    }
}
