package com.app.bimo.library_reader.entities

/** One character and its horizontal extent on the line, in px. */
data class TextChar(val charData: String, val start: Float, val end: Float)
