/*
 * Holds one encoded message with its key and notes.
 */
package com.renviro.salty.data

data class MessageEntry(
    val originalMessage: String,
    val encodedMessage: String,
    val key: String,
    val notes: String
)
