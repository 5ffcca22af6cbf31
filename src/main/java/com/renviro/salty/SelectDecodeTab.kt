/*
 * Click handler object that marks the decode tab, index 1, as current through setSaltyAppTab.
 */
package com.renviro.salty

import androidx.compose.runtime.MutableState

internal class SelectDecodeTab(
    private val currentTab: MutableState<Int>
) : () -> Unit {
    override fun invoke() {
        setSaltyAppTab(currentTab, 1)
    }
}
