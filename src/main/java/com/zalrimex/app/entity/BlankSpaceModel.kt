/*
 * Holds one blank spacer entry's colour, height, selection state, name and id.
 */
package com.zalrimex.app.entity

data class BlankSpaceModel(
    val background_color: String,
    val blank_height: Int,
    val isSelected: Boolean,
    val name: String,
    val remark: String,
    val uuid: Int
)
