/*
 * A desktop Compose window with two tabs. Tab 0 encrypts a typed message and lists each result as
 * a card, newest first; tab 1 decrypts a pasted message with a pasted key. SaltyApp keeps the tab
 * index, the card list and the decode fields in remember. Because of that, they outlive tab
 * switches, while state remembered inside a screen resets whenever that screen leaves composition.
 * Every COPY button reaches the clipboard through the onCopy lambda built once in SaltyApp.
 */
package com.renviro.salty

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.*
import androidx.compose.foundation.layout.*
import androidx.compose.foundation.shape.*
import androidx.compose.material3.*
import androidx.compose.runtime.*
import androidx.compose.ui.*
import androidx.compose.ui.platform.*
import androidx.compose.ui.text.*
import androidx.compose.ui.unit.*
import androidx.compose.ui.window.*
import com.renviro.salty.data.MessageEntry
import com.renviro.salty.ui.theme.*

fun main() = application {
    Window(onCloseRequest = ::exitApplication, title = "Salty") {
        SaltyApp()
    }
}

internal fun saltyAppTab(currentTab: MutableState<Int>): Int = currentTab.value

internal fun setSaltyAppTab(currentTab: MutableState<Int>, tab: Int) {
    currentTab.value = tab
}

@Composable
internal fun SaltyApp() {
    // 0 shows EncodeScreen; any other value shows DecodeScreen.
    val currentTab = remember { mutableStateOf(0) }
    // Kept here rather than in EncodeScreen, so encoded cards survive a trip to the decode tab and
    // back.
    val messages = remember { mutableStateListOf<MessageEntry>() }
    // Here, so DECODE keeps its fields while ENCODE is open.
    val encoded = remember { mutableStateOf("") }
    val key = remember { mutableStateOf("") }
    // Read from the composition local, so a test can provide its own clipboard manager in place of
    // the system one.
    val clipboard = LocalClipboardManager.current
    val onCopy: (String) -> Unit = { clipboard.setText(AnnotatedString(it)) }
    MaterialTheme(colorScheme = darkColorScheme()) {
        Surface(modifier = Modifier.fillMaxSize()) {
            Column {
                TabRow(selectedTabIndex = saltyAppTab(currentTab)) {
                    Tab(
                        selected = saltyAppTab(currentTab) == 0,
                        onClick = SelectEncodeTab(currentTab),
                        text = { EncodeTabLabel(currentTab) }
                    )
                    Tab(
                        selected = saltyAppTab(currentTab) == 1,
                        onClick = SelectDecodeTab(currentTab),
                        text = { DecodeTabLabel(currentTab) }
                    )
                }
                // The screen scrolls because the list of cards grows with every encode and has no
                // limit.
                Column(
                    modifier = Modifier.verticalScroll(rememberScrollState()).padding(16.dp),
                    verticalArrangement = Arrangement.spacedBy(12.dp)
                ) {
                    if (saltyAppTab(currentTab) == 0) {
                        EncodeScreen(messages, onCopy)
                    } else {
                        DecodeScreen(encoded, key)
                    }
                }
            }
        }
    }
}

@Composable
internal fun EncodeScreen(messages: MutableList<MessageEntry>, onCopy: (String) -> Unit) {
    // Remembered inside EncodeScreen, so a half-typed message and notes are dropped when the
    // decode tab is opened.
    val message = remember { mutableStateOf("") }
    val notes = remember { mutableStateOf("") }
    SaltyField("Message", message)
    SaltyField("Notes", notes)
    // Each click makes a new key and IV, so encoding the same text twice gives two cards with
    // different ciphertext and key. Inserting at index 0 puts the newest card first. The check is
    // isNotEmpty, so a message of only spaces is still encoded.
    Button(
        onClick = {
            val (encoded, key) = encode(message.value)
            messages.add(0, MessageEntry(message.value, encoded, key, notes.value))
            message.value = ""
            notes.value = ""
        },
        enabled = message.value.isNotEmpty()
    ) {
        Text("Encode")
    }
    // Keyed, so an open card stays open when a newer one goes first.
    messages.forEach { key(it) { MessageCard(it, onCopy) } }
}

@Composable
internal fun DecodeScreen(encoded: MutableState<String>, key: MutableState<String>) {
    // Local to DecodeScreen, so the result clears on a tab switch while the shared encoded and key
    // fields keep their text.
    var decoded by remember { mutableStateOf("") }
    SaltyField("Encoded Message", encoded)
    SaltyField("Key", key)
    // runCatching catches every failure from decode, including bad Base64, input shorter than the
    // IV, and a failed tag check, and shows the same message for each.
    Button(
        onClick = {
            decoded = runCatching { decode(encoded.value, key.value) }
                .getOrDefault("Wrong key or damaged message")
        },
        enabled = encoded.value.isNotBlank() && key.value.isNotBlank()
    ) {
        Text("Decode")
    }
    Text(decoded)
}

@Composable
internal fun MessageCard(message: MessageEntry, onCopy: (String) -> Unit) {
    // Each card holds its own open state; the key() in EncodeScreen ties this state to its entry
    // rather than to its position in the list.
    var expanded by remember { mutableStateOf(false) }
    Surface(
        modifier = Modifier.fillMaxWidth().clickable { expanded = !expanded },
        shape = RoundedCornerShape(12.dp),
        color = MaterialTheme.colorScheme.surfaceVariant
    ) {
        Column(modifier = Modifier.padding(16.dp)) {
            Text(message.originalMessage)
            AnimatedVisibility(expanded) {
                MessageCardAnimatedContent(message, onCopy, 0)
            }
        }
    }
}

@Composable
private fun SaltyField(label: String, text: MutableState<String>) {
    // Every edit is written straight into the caller's state, so the owner of that state sees the
    // current text without a separate callback.
    OutlinedTextField(
        value = text.value,
        onValueChange = { text.value = it },
        modifier = Modifier.fillMaxWidth(),
        label = { Text(label) }
    )
}

/**
 * These three wrappers each pass one field of the entry to MessageCardValue; dirtyFlags plays no
 * part in what they show.
 */
@Composable
internal fun MessageCardOriginal(message: MessageEntry, onCopy: (String) -> Unit, dirtyFlags: Int) =
    MessageCardValue(message.originalMessage, onCopy)

@Composable
internal fun MessageCardEncoded(message: MessageEntry, onCopy: (String) -> Unit, dirtyFlags: Int) =
    MessageCardValue(message.encodedMessage, onCopy)

@Composable
internal fun MessageCardKey(message: MessageEntry, onCopy: (String) -> Unit, dirtyFlags: Int) =
    MessageCardValue(message.key, onCopy)

@Composable
private fun MessageCardValue(value: String, onCopy: (String) -> Unit) {
    Row(
        modifier = Modifier.padding(start = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            value,
            modifier = Modifier.weight(1f),
            color = lightGray
        )
        // Copies exactly the string shown in the row, with no trimming.
        TextButton(onClick = { onCopy(value) }) {
            Text("COPY", color = primaryCyan)
        }
    }
}
