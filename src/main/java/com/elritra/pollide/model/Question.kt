/*
 * Gson-mapped poll question, with @SerializedName tying server keys such as pollId and questText
 * to fields. Its helpers read imgUrlStr and the choices list to answer image checks and pick a
 * PollType layout constant.
 */
package com.elritra.pollide.model

import com.google.gson.annotations.SerializedName
import com.elritra.pollide.constants.PollType

data class Question(
        @SerializedName("pollId")
        var id: Long? = null,
        @SerializedName("questText")
        var text: String? = null,
        var plusPoint: Int = 1,
        @SerializedName("result")
        var ranking: Ranking? = null,
        @SerializedName("questImg")
        var imgUrlStr: String? = null,
        var voted: Boolean = false,
        @SerializedName("category")
        var category: InterestEnum? = null,
        var commentCnt: Int = 0,
        @SerializedName("pollChoices")
        var choices: List<QuestionChoices>? = null,
        var nickName: String? = null
) {

    fun hasChoiceImage(index: Int): Boolean {
        if (choices != null) {
            // An index past the last choice returns false instead of reading out of range; with
            // three choices, index 3 gives false.
            if (choices!!.size - 1 < index) {
                return false
            }
            return !choices!![index].imgUrlStr.isNullOrEmpty()
        } else {
            return false
        }
    }

    fun hasTitleImage(): Boolean {
        return !this.imgUrlStr.isNullOrEmpty()
    }

    fun getPollType(): Int {
        // Two-choice polls split on a non-null imgUrlStr, so an empty string counts as a title
        // image here. Three or four choices ignore the image, and other counts or a null list give
        // TYPE_POLL_NORMAL.
        if (imgUrlStr != null && choices?.size == 2) {
            return PollType.TYPE_POLL_CHOICE_2_QUESTION_IMG
        }
        if (imgUrlStr == null && choices?.size == 2) {
            return PollType.TYPE_POLL_CHOICE_2
        }
        if (choices?.size == 3) {
            return PollType.TYPE_POLL_CHOICE_3
        }
        if (choices?.size == 4) {
            return PollType.TYPE_POLL_CHOICE_4
        }

        return PollType.TYPE_POLL_NORMAL
    }

    fun getPollChoiceCount(): Int {
        // A null choices list counts as zero.
        return choices?.size ?: 0
    }
}
