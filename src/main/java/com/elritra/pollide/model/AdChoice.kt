package com.elritra.pollide.model

import com.google.gson.annotations.SerializedName

/**
 * 问题选项model
 */

data class AdChoice(
        var id: Long? = null,//选项id
        @SerializedName("choiceText") var text: String? = null,//选项文字
        @SerializedName("choiceImg") var imgUrlStr: String? = null,//选项图片Url
        @SerializedName("ansCnt") var ansCnt: Int? = null,//选择这个选项的人数
        var isSelected: Boolean = false,//当前用户是否选择了这个答案
        var percent: Int? = null//百分比
)
