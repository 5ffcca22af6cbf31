/*
 * Draws the ENCODE tab caption, in primaryCyan and bold when saltyAppTab reads tab 0 from
 * currentTab, otherwise in lightGray at medium weight.
 */
package com.renviro.salty

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.font.FontWeight
import com.renviro.salty.ui.theme.lightGray
import com.renviro.salty.ui.theme.primaryCyan

@Composable
internal fun EncodeTabLabel(currentTab: MutableState<Int>) {
    Text(
        "ENCODE",
        color = if (saltyAppTab(currentTab) == 0) {
            primaryCyan
        } else {
            lightGray
        },
        fontWeight = if (saltyAppTab(currentTab) == 0) {
            FontWeight.Bold
        } else {
            FontWeight.Medium
        },
    )
}
