/*
 * Gson-mapped poll ranking: total answer count plus optional per-choice breakdown list.
 */
package com.elritra.pollide.model

import com.google.gson.annotations.SerializedName

data class Ranking(
    @SerializedName("totalAnsCnt")
    val totalAnsCnt: Int = 0,
    @SerializedName("ranking")
    val rankingDetailList: List<RankingDetail>? = null
)
