package com.renviro.salty

import androidx.compose.runtime.MutableState

// The selected tab: 0 encode, 1 decode.
internal fun saltyAppTab(currentTab: MutableState<Int>): Int = currentTab.value

internal fun setSaltyAppTab(currentTab: MutableState<Int>, tab: Int) {
    currentTab.value = tab
}
