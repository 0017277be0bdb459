/*
 * Holds one immutable property group: its list of Property items, nested Basic, Blocks and Lines
 * parts, and the text styling for keys and values.
 */
package com.zalrimex.app.entity

/**
 * No field is nullable, so every one of the fourteen values must be supplied; equality and copy
 * cover all of them.
 */
data class PropertyModel(val basic: Basic,
                         val blocks: Blocks,
                         val data: List<Property>,
                         val display_tpl: Int,
                         val fontSize: Int,
                         val isSelected: Boolean,
                         val keyColor: String,
                         val keyWeight: String,
                         val lines: Lines,
                         val name: String,
                         val remark: String,
                         val uuid: Int,
                         val valueColor: String,
                         val valueWeight: String)
