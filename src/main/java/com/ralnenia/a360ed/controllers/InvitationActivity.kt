/*
 * Opens UnityPlayerActivity as soon as it is created and sets no layout of its own. It does not
 * finish itself, so it stays below that screen.
 */
package com.ralnenia.a360ed.controllers

import android.content.Intent
import android.os.Bundle
import android.support.v7.app.AppCompatActivity

import com.ralnenia.invitation.UnityPlayerActivity

class InvitationActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val intent = Intent(this, UnityPlayerActivity::class.java)
        startActivity(intent)
    }
}
