/*
 * Bundles the title, description, gallery, properties, ad images and blank-space parts into one
 * immutable value.
 */
package com.zalrimex.app.entity

data class ProductDescriptionModel (
    val title: TitleModel,
    val description: DescriptionModel,
    val gallery: GalleryModel,
    val properties: PropertyModel,
    val ads: AdImagesModel,
    val blankSpace: BlankSpaceModel,
)
