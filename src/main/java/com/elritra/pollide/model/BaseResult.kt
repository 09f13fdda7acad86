package com.elritra.pollide.model

/**
 * 基本返回model
 */

data class BaseResult(
        var status: Int = 0,
        var code: Int = 0,
        var isError: Boolean = false,
        var message: String? = null
)
