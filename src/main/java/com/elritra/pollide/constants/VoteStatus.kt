package com.elritra.pollide.constants

/**
 * PUBLIC and NOTSTART apply to ads. The other values are poll voting states.
 */
enum class VoteStatus {
    /* 투표를 할수 있는 상태*/
    OK,
    /* 투표중지(삭제됨) */
    DEL,
    /* 투표중지(비공개 전환됨) */
    PRIVATE,
    /* 투표중지(투표기간이 끝난 설문) */
    VOTE,
    /* 투표함 */
    VOTED,
    /* 투표중지(투표가 종료된 설문) */
    FINISHED,
    /* 투표대상 없음 */
    NOTARGET,

    /* 광고용 */
    /* 투표를 할수있는상태  */
    PUBLIC,
    /* 투표가 시작되지 않은 설문  */
    NOTSTART
}
