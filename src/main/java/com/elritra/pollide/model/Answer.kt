package com.elritra.pollide.model

import com.google.gson.annotations.SerializedName

/**
 * 答案model
 */

data class Answer(
        @SerializedName("choiceId") private val choiceId: Long? = null
)
