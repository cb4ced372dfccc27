/*
 * Collects an RSVP and stores it in Firestore. btnSubmit shows the progress bar, checks for a
 * network and requires a name and phone, then writes a five-field map to the rsvps collection.
 * Every path, including the asynchronous success and failure callbacks, hides the bar again and
 * shows a toast. btnClear empties the same five text fields, and isNetworkAvailable backs the
 * connectivity check.
 */
package com.ralnenia.a360ed.controllers

import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.view.View
import android.widget.Toast

import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.firestore.FirebaseFirestore
import com.ralnenia.a360ed.R
import kotlinx.android.synthetic.main.activity_team.*

class TeamActivity : AppCompatActivity() {
    // Created with the activity and reused by every submit.
    var db: FirebaseFirestore = FirebaseFirestore.getInstance()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_team)
    }

    // Resets only the form fields. It neither cancels a pending write nor changes the progress
    // bar.
    fun btnClear(view: View) {
        this.name.setText("")
        this.company.setText("")
        this.role.setText("")
        this.email.setText("")
        this.phone.setText("")
    }

    fun btnSubmit(view: View) {
        val progressBar = this.pb_rsvp
        progressBar.visibility = View.VISIBLE

        if (isNetworkAvailable()) {
            val rsvpName = name.text.toString()
            val rsvpCompany = company.text.toString()
            val rsvpRole = role.text.toString()
            val rsvpEmail = email.text.toString()
            val rsvpPhone = phone.text.toString()

            // Only an exactly empty string counts as missing. Company, role and email may be blank
            // and are then stored as empty strings.
            if (rsvpName == "" || rsvpPhone == "") {
                Toast.makeText(this@TeamActivity, "Name and Contact Number fields are required!", Toast.LENGTH_SHORT).show()
                progressBar.visibility = View.INVISIBLE
            } else {
                // The map keys become the Firestore field names, such as Name and Phone, and every
                // value is stored as a string.
                val rsvp = hashMapOf<String, Any>(
                        "Name" to rsvpName,
                        "Company" to rsvpCompany,
                        "Role" to rsvpRole,
                        "Email" to rsvpEmail,
                        "Phone" to rsvpPhone
                )

                // The name, "/" as "_", is the document id, so a second RSVP under the same name
                // overwrites the earlier one.
                db.collection("rsvps").document(rsvpName.replace("/", "_"))
                        .set(rsvp)
                        .addOnSuccessListener(object : OnSuccessListener<Void> {
                            // The toast and the hidden bar wait for the write to finish, so the
                            // bar stays visible while the write is pending.
                            override fun onSuccess(result: Void?) {
                                Toast.makeText(this@TeamActivity, "Successfully registered!", Toast.LENGTH_SHORT).show()
                                progressBar.visibility = View.INVISIBLE
                            }
                        })
                        .addOnFailureListener(object : OnFailureListener {
                            override fun onFailure(e: Exception) {
                                Toast.makeText(this@TeamActivity, "Error occurred! Please try again!", Toast.LENGTH_SHORT).show()
                                progressBar.visibility = View.INVISIBLE
                            }
                        })
            }
        } else {
            Toast.makeText(this@TeamActivity, "No internet connection.", Toast.LENGTH_SHORT).show()
            progressBar.visibility = View.INVISIBLE
        }
    }

    // True only when an active network exists and reports itself connected. It does not test
    // whether Firestore can be reached.
    private fun isNetworkAvailable() : Boolean{
        val conManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo = conManager.activeNetworkInfo

        return (networkInfo != null) && (networkInfo.isConnected)
    }
}
