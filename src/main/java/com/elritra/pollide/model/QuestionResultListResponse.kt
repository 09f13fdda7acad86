/*
 * Gson-mapped poll result page holding the questions, user and ranking info; linkId, pollId and
 * nextPollId use their own names as JSON keys.
 */
package com.elritra.pollide.model

import com.google.gson.annotations.SerializedName

data class QuestionResultListResponse(
        @SerializedName("polls") val questionList: List<Question>? = null,
        @SerializedName("userInfo") val userAnswerInfo: UserInfo? = null,
        @SerializedName("ranking") val rankingInfo: Ranking? = null,
        val linkId: String? = null,
        val pollId: Long? = null,
        val nextPollId: Long? = null
)
