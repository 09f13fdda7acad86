/*
 * Gson-mapped poll choice. The unannotated imgUri, isSelected, percent and isTop use their field
 * names as keys and keep their defaults unless such keys arrive or code sets them.
 */
package com.elritra.pollide.model

import android.net.Uri
import com.google.gson.annotations.SerializedName

data class QuestionChoices(
    @SerializedName("choiceId") var id: Long? = null,
    @SerializedName("choiceText") var text: String? = null,
    @SerializedName("url") var sponsoredUrl: String? = null,
    @SerializedName("choiceImg") var imgUrlStr: String? = null,
    @SerializedName("thumbnail") var thumbImgUrlStr: String? = null,
    @SerializedName("ansCnt") var ansCnt: Int? = null,

    var imgUri: Uri? = null,
    var isSelected: Boolean = false,
    var percent: Int? = null,
    var isTop: Boolean = false
)
