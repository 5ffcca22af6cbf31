/*
 * Click handler object that marks the encode tab, index 0, as current through setSaltyAppTab.
 */
package com.renviro.salty

import androidx.compose.runtime.MutableState

internal class SelectEncodeTab(
    private val currentTab: MutableState<Int>
) : () -> Unit {
    override fun invoke() {
        setSaltyAppTab(currentTab, 0)
    }
}
