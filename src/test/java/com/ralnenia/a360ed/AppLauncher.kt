package com.ralnenia.a360ed

import android.app.Activity
import android.view.*
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*

/** README's start command, not a test: launches the app as a launcher would and prints its screen's texts. */
@RunWith(RobolectricTestRunner::class)
class AppLauncher {
    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val screen = Class.forName(launch.component!!.className).asSubclass(Activity::class.java)
        printTexts(Robolectric.buildActivity(screen, launch).setup().get().window.decorView)
    }

    private fun printTexts(view: View) {
        if (view is TextView && view.isShown) println(view.text)
        if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i))
    }
}
