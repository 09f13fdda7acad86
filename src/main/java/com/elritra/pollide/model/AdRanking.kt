package com.elritra.pollide.model

import com.google.gson.annotations.SerializedName

/**
 * 排行model
 */

data class AdRanking(
        @SerializedName("totalAnsCnt") val totalAnsCnt: Int = 0,
        @SerializedName("adChoices") val adRankingDetailList: List<AdRankingDetail>? = null
)
