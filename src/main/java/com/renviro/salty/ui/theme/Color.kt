package com.renviro.salty.ui.theme

import androidx.compose.ui.graphics.Color

// lightGray text reads on darkSurface and on the dark cards.
val primaryCyan = Color(0xFF4DD0E1)
val secondaryTeal = Color(0xFF26A69A)
/**
 * Card values use this beside COPY in primaryCyan.
 */
val lightGray = Color(0xFFE0E0E0)
val darkGray = Color(0xFF303030)
val darkSurface = Color(0xFF1E1E1E)
