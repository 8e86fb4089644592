package com.example.myapplication

import org.junit.Test
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start: `mvn -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false` launches the app from its launcher
 * intent against the stand-in backend, runs it until the screen settles, prints the resumed activity and saves
 * target/screen.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp : AppTest() {
    @Test
    fun start() {
        AppDriver.launch<android.app.Activity>(AppDriver.launcherIntent())
        var quiet = 0
        AppDriver.runUntil(20000) {
            if (AppDriver.follow() == null) quiet++ else quiet = 0
            quiet > 40
        }
        val activity = AppDriver.current!!
        println("Resumed activity: " + activity.javaClass.name)
        AppDriver.savePng(activity, File("target/screen.png"))
        println("Screen saved to target/screen.png")
    }
}
