package com.elritra.pollide.constants

/**
 * From 2 up, the value equals the number of choices. Types 0 and 1 are both two-choice.
 */
object PollType {

    /* 질문 양자택일  */
    val TYPE_POLL_NORMAL = 0

    /* 질문이미지+양자택일 */
    val TYPE_POLL_CHOICE_2_QUESTION_IMG = 1

    /* 양자택일 이미지 */
    val TYPE_POLL_CHOICE_2 = 2

    /* 삼자택일 이미지 */
    val TYPE_POLL_CHOICE_3 = 3


    /* 사자택일 이미지 */
    val TYPE_POLL_CHOICE_4 = 4
}
