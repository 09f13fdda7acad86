package com.elritra.pollide.model

import com.google.gson.annotations.SerializedName

/**
 * Pairs the user's answer info with the choice ranking, read from userInfo and choiceResult.
 */
data class AdResult(
        @SerializedName("userInfo") val userAnswerInfo: UserInfo? = null,
        @SerializedName("choiceResult") val rankingInfo: AdRanking? = null
)
