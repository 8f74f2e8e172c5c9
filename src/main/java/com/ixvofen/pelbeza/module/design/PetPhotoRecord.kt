/*
 * The constructor's *Value fields are the only stored state. The shorter properties delegate to
 * them through property references, so setting petName writes petNameValue. Because of this,
 * equals, hashCode and copy, which use only constructor properties, already cover every property.
 */
package com.ixvofen.pelbeza.module.design

// One pet card of the pet page, kept as JSON by AlbumCardStore.
data class PetPhotoRecord(
    val id: Long,
    var photoPathValue: String = "",
    var petNameValue: String = "",
    var breedValue: String = "",
    var ageString: String = "",
    var albumIdValue: Long = 0L,
    var albumNameValue: String = ""
) {
    var photoPath: String by this::photoPathValue
    var petName: String by this::petNameValue
    var breed: String by this::breedValue
    var age: String by this::ageString
    /**
     * Read-only, and always the same text as age.
     */
    val ageText: String get() = ageString
    var albumId: Long by this::albumIdValue
    var albumName: String by this::albumNameValue
}

// Older name of the pet card, still used by PhotoPickedCallback and the PetCard*Ref classes.
typealias PetCard = PetPhotoRecord
