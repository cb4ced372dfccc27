/*
 * Holds one event's id, timestamp, message, link text and image as mutable strings.
 */
package com.ralnenia.a360ed.models

/**
 * Not a data class, so equals and hashCode compare by identity.
 */
class Event (
        var id: String,
        var timestamp: String,
        var message: String,
        var linkText: String,
        var image: String)
