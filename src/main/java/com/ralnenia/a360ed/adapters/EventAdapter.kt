/*
 * Binds a list of Event records to the feed rows of a RecyclerView. onCreateViewHolder inflates
 * one event_feed_item layout per row, and EventViewHolder keeps its six views. onBindViewHolder
 * then fills those views from the event at that position, and loads the event's picture from
 * Firebase Storage through Glide when the event has one. The adapter stores the list it was given,
 * not a copy, so items the caller adds show up once the caller notifies the adapter.
 */
package com.ralnenia.a360ed.adapters

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.GlideDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.firebase.ui.storage.images.FirebaseImageLoader
import com.google.firebase.storage.FirebaseStorage
import com.google.firebase.storage.StorageReference
import com.ralnenia.a360ed.R
import com.ralnenia.a360ed.models.Event

class EventAdapter(private var context: Context,
                   private val events: ArrayList<Event>)
    : RecyclerView.Adapter<EventAdapter.EventViewHolder>() {

    /**
     * One storage handle per adapter turns each bound event's image name into a storage reference.
     */
    private val storage = FirebaseStorage.getInstance()

    /**
     * Looks up each row's views once, when the row is created, so rebinding a recycled row does
     * not search the layout again.
     */
    class EventViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var imgProfilePic: ImageView = view.findViewById(R.id.imgProfilePic)
        var tvName: TextView = view.findViewById(R.id.tvName)
        var tvTimestamp: TextView = view.findViewById(R.id.tvTimestamp)
        var tvStatusMessage: TextView = view.findViewById(R.id.tvStatusMessage)
        var tvUrl: TextView = view.findViewById(R.id.tvUrl)
        var imgFeedImage: ImageView = view.findViewById(R.id.imgFeedImage)
    }

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int):
            EventAdapter.EventViewHolder {
        // Passing false with the parent gives the row the parent's layout params and leaves
        // attaching it to the RecyclerView.
        val view = LayoutInflater.from(context)
                .inflate(R.layout.event_feed_item, parent, false)
        return EventViewHolder(view)
    }

    override fun onBindViewHolder(holder: EventAdapter.EventViewHolder,
                                  position: Int) {
        val event = events[position]

        // Only a non-empty image name starts a load. The name becomes the file part of a .jpg path
        // under the event folder, so the name abc loads event/abc.jpg.
        if (event.image != "") {
            val storageReference = this.storage.getReferenceFromUrl(
                    "gs://launch-event-bucket.example/event/" + event.image + ".jpg")
            // FirebaseImageLoader lets Glide fetch the image bytes from a storage reference rather
            // than from a plain URL.
            Glide.with(context)
                    .using(FirebaseImageLoader())
                    .load(storageReference)
                    .listener(object : RequestListener<StorageReference, GlideDrawable> {
                        // Returning false from both callbacks leaves Glide's normal handling in
                        // place: it sets the image on success and applies its own error handling
                        // on failure.
                        override fun onResourceReady(resource: GlideDrawable?, model: StorageReference?, target: Target<GlideDrawable>?, isFromMemoryCache: Boolean, isFirstResource: Boolean): Boolean {
                            return false
                        }

                        override fun onException(e: Exception?, model: StorageReference?, target: Target<GlideDrawable>?, isFirstResource: Boolean): Boolean {
                            return false
                        }
                    })
                    .into(holder.imgFeedImage)
        }

        // The picture and name are the same on every row; only the timestamp, message and link
        // come from the event.
        holder.imgProfilePic.setImageResource(R.drawable.logo)
        holder.tvName.text = "Organizer"
        holder.tvTimestamp.text = event.timestamp
        holder.tvStatusMessage.text = event.message

        holder.tvUrl.text = event.linkText
        // The listener captures this row's event, and a rebind replaces it. A click hands
        // linkText, parsed as a URI, to whatever app handles ACTION_VIEW.
        holder.tvUrl.setOnClickListener(View.OnClickListener {
            // handle the URL click event
            val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(event.linkText))
            context.startActivity(browserIntent)
        })
    }

    /**
     * The count follows the list's size at each call, so new rows appear only after items are
     * added and the adapter is notified.
     */
    override fun getItemCount() = events.size
}
