/*
 * One choice's share of answers, with count and percent defaulting to zero when absent.
 */
package com.elritra.pollide.model

import com.google.gson.annotations.SerializedName

data class RankingDetail(
    @SerializedName("choiceId")
    val choiceId: Long? = null,
    @SerializedName("cnt")
    val cnt : Int = 0,
    @SerializedName("percent")
    val percent : Int = 0
)
