/*
 * Holds one choice's answer count and rate, both zero when absent from the JSON.
 */
package com.elritra.pollide.model

import com.google.gson.annotations.SerializedName

data class AdRankingDetail(
        @SerializedName("id") val id: Long? = null,
        @SerializedName("ansCnt") val cnt: Int = 0,
        @SerializedName("rate") val percent: Int = 0
)
