package com.renviro.salty

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.renviro.salty.data.MessageEntry
import com.renviro.salty.ui.theme.lightGray
import com.renviro.salty.ui.theme.primaryCyan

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
            color = lightGray,
            fontSize = 13.sp
        )
        TextButton(onClick = { onCopy(value) }) {
            Text("COPY", color = primaryCyan)
        }
    }
}
