/*
 * Holds one answer option of a poll; Gson maps the annotated fields to differently named JSON
 * keys, and the other fields hold local selection and display state.
 */
package com.elritra.pollide.model

import android.net.Uri
import android.text.TextUtils
import com.google.gson.annotations.SerializedName

data class Choice(var id: Long,
                  @SerializedName("choiceText") var text: String,
                  @SerializedName("choiceImgUrl") var imgUrlStr: String? = null,
                  @SerializedName("ansCnt") var ansCnt: Int = 0,
                  var imgUri: Uri? = null,
                  var isSelected: Boolean = false,
                  var isActivated: Boolean = false,
                  var percent: Int,
                  var any: Int = 0,
                  @SerializedName("ctype") var mediaType: String? = null,
                  var url: String? = null) {
    /**
     * For example, a percent of 42 gives "42%".
     */
    fun getPercentStr() = percent.toString() + "%"
    /**
     * This is true only when mediaType exactly equals "YOUTUBE" and url is neither null nor empty.
     */
    fun hasYouTubeMedia() = mediaType == MediaTypeEnum.YOUTUBE.name && !TextUtils.isEmpty(url)
}
