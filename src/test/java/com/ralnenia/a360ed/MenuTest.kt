/*
 * Checks MainActivity's menu buttons and the venue path to the Unity player under Robolectric.
 * launch runs an activity through setup; content takes the first child of android.R.id.content,
 * the root set by setContentView; started reads the component of the next intent the activity
 * started and throws if there is none.
 */
package com.ralnenia.a360ed

import android.app.Activity
import android.view.ViewGroup
import com.ralnenia.a360ed.controllers.*
import com.ralnenia.invitation.UnityPlayerActivity
import com.unity3d.player.UnityPlayer
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MenuTest {
    private fun launch(screen: Class<out Activity>) = Robolectric.buildActivity(screen).setup().get()
    private fun Activity.content() = findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
    private fun Activity.started() = shadowOf(this).nextStartedActivity.component!!.className

    @Test
    fun eachButtonStartsItsScreen() {
        val main = launch(MainActivity::class.java)
        val buttons = main.content() as ViewGroup
        // The i-th child of the layout root must open the i-th screen here, so button order in the
        // layout matters.
        listOf(EventActivity::class, InvitationActivity::class, TeamActivity::class).forEachIndexed { i, screen ->
            buttons.getChildAt(i).performClick()
            assertEquals(screen.java.name, main.started())
        }
    }

    @Test
    fun venueShowsTheUnityPlayer() {
        assertEquals(UnityPlayerActivity::class.java.name, launch(InvitationActivity::class.java).started())
        val player = launch(UnityPlayerActivity::class.java).content()
        assertTrue(player is UnityPlayer && player.isFocused)
    }
}
