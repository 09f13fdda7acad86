package com.elritra.pollide.model

import com.google.gson.annotations.SerializedName

/**
 * 问题答案model
 */
data class AdAnswer(
        @SerializedName("adChoiceId")
        private val choiceId: Long? = null
)
