package com.elritra.pollide.model

/**
 * 用户model
 */
data class AdUser(
        var id: Int? = null,
        var name: String? = null,
        var thumbnails: List<String>? =null // 头像缩略图合集
)
