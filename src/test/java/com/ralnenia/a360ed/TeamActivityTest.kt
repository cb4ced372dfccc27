/*
 * Drives TeamActivity's RSVP form under Robolectric against the in-memory FirebaseFirestore. tap
 * fills the five fields in order, clicks a child of the layout root by index, and drains the main
 * looper so posted Task listeners run. It then checks that the progress bar is hidden again before
 * reading the latest toast. JUnit makes a new instance for each test, so each gets a fresh
 * activity, but the store is process-wide.
 */
package com.ralnenia.a360ed

import android.content.Context
import android.net.ConnectivityManager
import android.view.*
import android.widget.EditText
import com.google.firebase.firestore.FirebaseFirestore
import com.ralnenia.a360ed.controllers.TeamActivity
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper.idleMainLooper
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class TeamActivityTest {
    private val activity = Robolectric.buildActivity(TeamActivity::class.java).setup().get()
    private val fields = listOf(R.id.name, R.id.company, R.id.role, R.id.email, R.id.phone)
            .map { activity.findViewById<EditText>(it) }
    /**
     * Child indexes in the layout root, so moving a view in the layout breaks these.
     */
    private val clear = 6
    private val submit = 7

    // Fills the form, taps the button at this place in the layout and returns the toast shown.
    private fun tap(button: Int, vararg values: String): String? {
        // zip stops at the shorter list, so passing fewer values leaves the later fields as they
        // were.
        fields.zip(values).forEach { (field, value) -> field.setText(value) }
        (activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup).getChildAt(button).performClick()
        idleMainLooper()
        assertEquals(View.INVISIBLE, activity.findViewById<View>(R.id.pb_rsvp).visibility)
        return ShadowToast.getTextOfLatestToast()
    }

    /**
     * RSVPs are found by a document id equal to the entered name.
     */
    private fun stored(name: String) =
            FirebaseFirestore.getInstance().collection("rsvps").get().result.firstOrNull { it.id == name }

    @Test
    fun clearEmptiesTheForm() {
        tap(clear, "Ann", "Acme", "Dev", "a@b.c", "555")
        assertEquals(listOf("", "", "", "", ""), fields.map { it.text.toString() })
    }

    @Test
    fun submit() {
        assertEquals("Name and Contact Number fields are required!", tap(submit, "Ann", "Acme", "Dev", "a@b.c", ""))
        assertNull(stored("Ann"))

        assertEquals("Successfully registered!", tap(submit, "Ann", "Acme", "Dev", "a@b.c", "555"))
        val rsvp = stored("Ann")!!
        assertEquals(listOf("Ann", "Acme", "Dev", "a@b.c", "555"),
                listOf("Name", "Company", "Role", "Email", "Phone").map { rsvp.getString(it) })

        FirebaseFirestore.unreachable = true
        val unreachable = tap(submit, "Bob", "", "", "", "556")
        FirebaseFirestore.unreachable = false
        assertEquals("Error occurred! Please try again!", unreachable)

        // With no active network, the activity reports being offline instead of trying the store.
        shadowOf(activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).setActiveNetworkInfo(null)
        assertEquals("No internet connection.", tap(submit, "Cy", "", "", "", "557"))
    }
}
