package com.elritra.pollide.model

import android.text.TextUtils
import com.google.gson.annotations.SerializedName
import com.elritra.pollide.constants.PollType
import com.elritra.pollide.util.Util

data class Ad(
        @SerializedName("id")
        var id: Long? = null,

        // questionText == text
        @SerializedName("questionText")
        var text: String? = null,

        // questionSource == imgUrlStr
        @SerializedName("questionSource")
        var imgUrlStr: String? = null,

        var rewardType: String? = null,

        var rewardPoint: Int? = null,

        var adChoices: List<AdChoice>? = null,

        var adUser: AdUser? = null,

        var answerCnt: Int? = null,

        var commentCnt: Int? = null,

        var followStatus: String? = null,

        var selectedChoiceId: Int? = null, // 해당 Ad 를 voting 한 후, 선택한 choice id 를 저장

        var voted: Boolean = false,

        var category: InterestEnum? = null,

        // Ad 에 대한 Vote 결과 데이터를 담은 오브젝트
        @SerializedName("result")
        var ranking: AdRanking? = null
) {

    fun hasAdUserThumbnails(): Boolean {
        var hasProfile = false

        Util.log("ADUSER", (adUser?.thumbnails != null && adUser?.thumbnails!!.isNotEmpty()).toString())

        if (adUser?.thumbnails != null && adUser?.thumbnails!!.isNotEmpty() && adUser?.thumbnails!![0].startsWith("http")) {
            Util.log("ADUSER", adUser?.thumbnails!![0])
        }

        // Only the first thumbnail is checked and must start with "http"; a null or empty list
        // gives false.
        if (adUser?.thumbnails != null && adUser?.thumbnails!!.isNotEmpty() && adUser?.thumbnails!![0].startsWith("http")) {
            hasProfile = true
        }

        return hasProfile
    }

    fun hasChoiceImage(index: Int): Boolean {
        val choices = adChoices ?: return false

        // A null list or an index past the end gives false; index must not be negative.
        return if (choices.size - 1 >= index) {
            !TextUtils.isEmpty(choices[index].imgUrlStr)
        } else {
            false
        }
    }

    fun hasTitleImage(): Boolean {
        return !TextUtils.isEmpty(imgUrlStr)
    }

    // 보기 갯수와 질문 이미지 유무에 따라서 다른 풀의 뷰타입을 내보냄
    fun getPollType(): Int {
        // Null adChoices gives a null count, which matches none of the cases below, so the normal
        // type is returned.
        val choiceLength = adChoices?.size

        // 질문의 이미지가 있고, 선택 폴의 개수가 2개일 때 보여지는 레이아웃
        if (imgUrlStr != null && choiceLength == 2) {
            return PollType.TYPE_POLL_CHOICE_2_QUESTION_IMG
        }

        // 질문의 이미지가 없고, 보기의 개수가 2개일 때 보여지는 레이아웃
        if (imgUrlStr == null && choiceLength == 2) {
            return PollType.TYPE_POLL_CHOICE_2
        }

        // 보기의 개수가 3개일 때 보여지는 레이아웃
        if (choiceLength == 3) {
            return PollType.TYPE_POLL_CHOICE_3
        }

        // 보기의 개수가 4개일 때 보여지는 레이아웃, 그 외에는 기본 레이아웃
        return if (choiceLength == 4) {
            PollType.TYPE_POLL_CHOICE_4
        } else PollType.TYPE_POLL_NORMAL
    }

    fun getAdChoiceCount(): Int {
        // Null adChoices counts as 0.
        return adChoices?.size ?: 0
    }

    fun isCouponRewardType(): Boolean {
        // Exact, case-sensitive match.
        return rewardType == "COUPON"
    }

}
