/*
 * Drives SaltyApp with Compose UI tests, swapping in a clipboard manager that stores copied text
 * in copied so tests can read back what a COPY button produced. encodeAndOpen encodes "meet at
 * noon" with the given notes and clicks the card to open it; copy then presses one COPY button.
 * The tests check the opened card, the handling of blank notes, and decoding with the right key
 * and with another key.
 */
package com.renviro.salty

import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.*
import androidx.compose.ui.test.*
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.text.AnnotatedString
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test

class SaltyAppTest {
    @get:Rule
    val rule = createComposeRule()

    // A test has no system clipboard.
    private var copied = ""

    /**
     * Sets the content, so it must run once at the start of each test, before copy.
     */
    private fun encodeAndOpen(notes: String) {
        rule.setContent {
            CompositionLocalProvider(
                LocalClipboardManager provides object : ClipboardManager {
                    override fun setText(annotatedString: AnnotatedString) {
                        copied = annotatedString.text
                    }

                    override fun getText() = null
                }
            ) {
                SaltyApp()
            }
        }
        rule.onNodeWithText("Message").performTextInput("meet at noon")
        rule.onNodeWithText("Notes").performTextInput(notes)
        rule.onNodeWithText("Encode").performClick()
        rule.onNodeWithText("meet at noon").performClick()
    }

    private fun copy(index: Int): String {
        // The tests treat index 1 as the encoded text and index 2 as the key.
        rule.onAllNodesWithText("COPY")[index].performClick()
        return copied
    }

    @Test
    fun encodedCardShowsItsValuesAndCopiesTheKey() {
        encodeAndOpen("for Ann")
        // Once the card is open, the message is expected twice: the card heading plus one more
        // node. The unmerged tree is needed because the clickable Surface merges its children's
        // text.
        rule.onAllNodesWithText("meet at noon", useUnmergedTree = true).assertCountEquals(2)
        rule.onNodeWithText("for Ann").assertExists()
        val encoded = copy(1)
        rule.onNodeWithText(encoded).assertExists()
        // Round-tripping through decode shows that the copied key really belongs to the copied
        // ciphertext.
        assertEquals("meet at noon", decode(encoded, copy(2)))
    }

    @Test
    fun blankNotesLeaveNoNotesSection() {
        // A single space counts as blank notes.
        encodeAndOpen(" ")
        rule.onNodeWithText("Key:").assertExists()
        rule.onNodeWithText("Notes:").assertDoesNotExist()
    }

    @Test
    fun decodeTabReadsBackTheOriginalAndRefusesAnotherKey() {
        encodeAndOpen("")
        val encoded = copy(1)
        val key = copy(2)
        rule.onNodeWithText("DECODE").performClick()
        rule.onNodeWithText("Encoded Message").performTextInput(encoded)
        rule.onNodeWithText("Key").performTextInput(key)
        rule.onNodeWithText("Decode").performClick()
        rule.onNodeWithText("meet at noon").assertExists()
        // A key from a fresh encode has a valid format, so the failure comes from the tag check
        // and not from parsing the key.
        rule.onNodeWithText("Key").performTextReplacement(encode("").second)
        rule.onNodeWithText("Decode").performClick()
        rule.onNodeWithText("Wrong key or damaged message").assertExists()
    }
}
