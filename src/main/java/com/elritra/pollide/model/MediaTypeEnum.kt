/*
 * Lists media kinds; Choice compares its mediaType string against these names.
 */
package com.elritra.pollide.model

enum class MediaTypeEnum {
    YOUTUBE, VIDEO
}
