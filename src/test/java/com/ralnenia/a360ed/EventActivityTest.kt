/*
 * Tests EventActivity's feed under Robolectric against the in-memory FirebaseFirestore, with
 * storage objects read from files. showFeed writes event documents, builds the activity and drains
 * the main looper, where Task listeners are posted, so rows are bound before it returns. The store
 * and its unreachable flag are static and outlive a test, so reachable() clears the flag
 * afterwards.
 */
package com.ralnenia.a360ed

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.support.v7.widget.RecyclerView
import android.widget.*
import com.bumptech.glide.request.Request
import com.google.firebase.firestore.FirebaseFirestore
import com.ralnenia.a360ed.controllers.EventActivity
import org.junit.*
import org.junit.Assert.*
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper.idleMainLooper
import org.robolectric.shadows.*
import java.io.File

@RunWith(RobolectricTestRunner::class)
class EventActivityTest {
    @get:Rule val buckets = TemporaryFolder()

    @After fun reachable() {
        FirebaseFirestore.unreachable = false
    }

    // Stores events 0, 1... with these images ("" omits the field), over those of an earlier test, and shows the feed.
    private fun showFeed(vararg images: String): RecyclerView {
        // Ids are string indexes, kept in id order, so up to ten events show in index order;
        // images ("missing", "") give event 0 an image field of "missing" and event 1 none.
        images.forEachIndexed { i, image ->
            FirebaseFirestore.getInstance().collection("event").document("$i").set(hashMapOf<String, Any>(
                    "timestamp" to "Day $i", "message" to "Talk $i", "linkText" to "https://example.com/$i", "image" to image).filterValues { it != "" })
        }
        val rows = Robolectric.buildActivity(EventActivity::class.java).setup().get().findViewById<RecyclerView>(R.id.rv_event)
        idleMainLooper()
        return rows
    }

    @Test
    fun eachEventIsARowWithItsLink() {
        // A missing file and a missing image field must each still give a full row.
        val rows = showFeed("missing", "")
        assertEquals(2, rows.childCount)
        for (i in 0..1) assertEquals(listOf("Organizer", "Day $i", "Talk $i", "https://example.com/$i"),
                listOf(R.id.tvName, R.id.tvTimestamp, R.id.tvStatusMessage, R.id.tvUrl)
                        .map { rows.getChildAt(i).findViewById<TextView>(it).text.toString() })

        rows.getChildAt(1).findViewById<TextView>(R.id.tvUrl).performClick()
        val started = shadowOf(rows.context as Activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW to "https://example.com/1", started.action to started.dataString)
    }

    @Test
    fun anUnreachableStoreShowsAToastAndNoRows() {
        FirebaseFirestore.unreachable = true
        assertEquals(0, showFeed().adapter!!.itemCount)
        assertEquals("Can't load data. Please check your internet connection.", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun anEventImageIsLoadedFromItsBucket() {
        val file = File(buckets.root, "launch-event-bucket.example/event/abc.jpg").apply { parentFile.mkdirs() }
        file.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // Not image data; with invalid data disallowed, decoding it fails rather than giving a
        // placeholder bitmap.
        File(file.parent, "bad.jpg").writeText("x")
        ShadowBitmapFactory.setAllowInvalidImageData(false)
        System.setProperty("firebase.storage.dir", buckets.root.path)
        val rows = showFeed("abc", "bad")
        // Glide keeps each view's Request in its tag; the wait below polls it for at most about
        // five seconds.
        val images = (0..1).map { rows.getChildAt(it).findViewById<ImageView>(R.id.imgFeedImage) }
        // Glide decodes on its own thread, then sets the drawable from the main looper.
        for (i in 1..100) if (images[0].drawable == null || !(images[1].tag as Request).isFailed) Thread.sleep(50).also { idleMainLooper() }
        assertNotNull(images[0].drawable)
        assertNull(images[1].drawable)
    }
}
