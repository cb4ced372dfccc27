/*
 * Shows the event feed by reading every document of the Firestore event collection once, turning
 * each into an Event and listing the results through EventAdapter. onCreate starts the read and
 * then builds the RecyclerView. Both steps share eventUpdates, which the adapter reads directly,
 * so the callback only adds to that list and asks the adapter to redraw. A failed read leaves the
 * list empty and shows a toast.
 */
package com.ralnenia.a360ed.controllers

import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.widget.Toast

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.QuerySnapshot
import com.ralnenia.a360ed.R
import com.ralnenia.a360ed.adapters.EventAdapter
import com.ralnenia.a360ed.models.Event
import kotlinx.android.synthetic.main.activity_event.*

class EventActivity : AppCompatActivity() {
    private var mAdapter: RecyclerView.Adapter<*>? = null
    private var mLayoutManager: RecyclerView.LayoutManager? = null
    // The adapter holds this same list. Only the read callback fills it, and nothing clears it.
    private var eventUpdates = ArrayList<Event>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_event)
        getEventData()

        // A fixed size tells the RecyclerView that its own bounds do not change with the item
        // count, so adding rows does not measure it again.
        this.rv_event.setHasFixedSize(true)
        mLayoutManager = LinearLayoutManager(this@EventActivity)
        rv_event.layoutManager = mLayoutManager
        mAdapter = EventAdapter(this@EventActivity, eventUpdates)
        rv_event.adapter = mAdapter
    }

    fun getEventData() {
        val db = FirebaseFirestore.getInstance()

        db.collection("event")
                .get().addOnCompleteListener(object : OnCompleteListener<QuerySnapshot> {
            override fun onComplete(task: Task<QuerySnapshot>) {
                if (task.isSuccessful) {
                    // Each document becomes one Event keyed by its id. A missing field is read as "".
                    for (document in task.result) {
                        eventUpdates.add(
                                Event(
                                    document.id,
                                    document.getString("timestamp") ?: "",
                                    document.getString("message") ?: "",
                                    document.getString("linkText") ?: "",
                                    document.getString("image") ?: ""
                                )
                        )
                        // This runs after each added document, so the list redraws once per
                        // document. The mAdapter?. call does nothing while no adapter is set.
                        mAdapter?.notifyDataSetChanged()
                    }
                } else {
                    Toast.makeText(this@EventActivity, "Can't load data. Please check your internet connection.", Toast.LENGTH_SHORT).show()
                }
            }
        })
    }
}
