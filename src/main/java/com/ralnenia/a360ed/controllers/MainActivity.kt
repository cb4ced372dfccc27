/*
 * Home screen whose three click handlers each open one screen: events, the invitation and the RSVP
 * form.
 */
package com.ralnenia.a360ed.controllers

import android.content.Intent
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.view.View

import com.ralnenia.a360ed.R

class MainActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
    }

    /**
     * Each handler takes a View so that a layout onClick attribute can call it by name; the view
     * itself is not used.
     */
    fun eventClicked(view: View) {
        val eventIntent = Intent(this, EventActivity::class.java)
        startActivity(eventIntent)
    }

    fun venueClicked(view: View) {
        val venueIntent = Intent(this, InvitationActivity::class.java)
        startActivity(venueIntent)
    }

    fun teamClicked(view: View) {
        val teamIntent = Intent(this, TeamActivity::class.java)
        startActivity(teamIntent)
    }
}
