/*
 * Lays out the expanded body of a message card inside an animated-visibility scope: a divider,
 * then captioned panels for the original message, the encoded message and the key, then optional
 * notes. Each panel wraps its own composable in a rounded dark surface. Each of those composables
 * gets the same message, copy callback and dirtyFlags. Spacing is fixed: 4 dp between a caption
 * and its content, and 12 dp between sections.
 */
package com.renviro.salty

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.renviro.salty.data.MessageEntry
import com.renviro.salty.ui.theme.darkGray
import com.renviro.salty.ui.theme.darkSurface
import com.renviro.salty.ui.theme.lightGray

@Composable
internal fun AnimatedVisibilityScope.MessageCardAnimatedContent(
    message: MessageEntry,
    onCopy: (String) -> Unit,
    dirtyFlags: Int
) {
    Column(
        modifier = Modifier.padding(top = 12.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The divider's 12 dp vertical padding comes on top of the column's 12 dp top padding,
        // which sets this body apart from whatever is drawn before it.
        HorizontalDivider(
            modifier = Modifier.padding(vertical = 12.dp),
            color = darkGray
        )

        Text(
            "Original Message:",
            color = lightGray,
            fontSize = 12.sp,
            fontWeight = FontWeight.Medium
        )
        Spacer(modifier = Modifier.height(4.dp))
        Surface(
            shape = RoundedCornerShape(8.dp),
            color = darkSurface
        ) {
            MessageCardOriginal(message, onCopy, dirtyFlags)
        }

        Spacer(modifier = Modifier.height(12.dp))

        Text(
            "Encoded Message:",
            color = lightGray,
            fontSize = 12.sp,
            fontWeight = FontWeight.Medium
        )
        Spacer(modifier = Modifier.height(4.dp))
        Surface(
            shape = RoundedCornerShape(8.dp),
            color = darkSurface
        ) {
            MessageCardEncoded(message, onCopy, dirtyFlags)
        }

        Spacer(modifier = Modifier.height(12.dp))

        Text(
            "Key:",
            color = lightGray,
            fontSize = 12.sp,
            fontWeight = FontWeight.Medium
        )
        Spacer(modifier = Modifier.height(4.dp))
        Surface(
            shape = RoundedCornerShape(8.dp),
            color = darkSurface
        ) {
            MessageCardKey(message, onCopy, dirtyFlags)
        }

        // Notes show only when they hold a non-whitespace character, so empty or whitespace-only
        // notes leave no caption. The leading spacer is skipped as well, so no gap trails the key
        // panel.
        if (message.notes.isNotBlank()) {
            Spacer(modifier = Modifier.height(12.dp))
            Text(
                "Notes:",
                color = lightGray,
                fontSize = 12.sp,
                fontWeight = FontWeight.Medium
            )
            Spacer(modifier = Modifier.height(4.dp))
            // Notes are drawn as plain text with no surface around them and no copy callback,
            // unlike the three panels above.
            Text(
                message.notes,
                color = lightGray,
                fontSize = 13.sp
            )
        }
    }
}
