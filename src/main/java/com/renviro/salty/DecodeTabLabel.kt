/*
 * Draws the DECODE tab caption, in secondaryTeal and bold when saltyAppTab reads tab 1 from
 * currentTab, otherwise in lightGray at medium weight.
 */
package com.renviro.salty

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.font.FontWeight
import com.renviro.salty.ui.theme.lightGray
import com.renviro.salty.ui.theme.secondaryTeal

@Composable
internal fun DecodeTabLabel(currentTab: MutableState<Int>) {
    Text(
        "DECODE",
        color = if (saltyAppTab(currentTab) == 1) {
            secondaryTeal
        } else {
            lightGray
        },
        fontWeight = if (saltyAppTab(currentTab) == 1) {
            FontWeight.Bold
        } else {
            FontWeight.Medium
        },
    )
}
