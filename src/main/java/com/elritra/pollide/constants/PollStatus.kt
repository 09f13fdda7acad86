package com.elritra.pollide.constants

/**
 * Plain integer codes 0 to 3, compared directly with numeric status values.
 */
object PollStatus {
    // 수정이 가능한 상태.
    val NORMAL = 0
    // 완료된 설문.
    val COMPLETED = 1
    // 비활성화 된 설문. 스케줄러에 의해서 완료되었다가 설문작성자에 의해서 수정된설문
    val DISABLE = 2
    // 종료,삭제된 설문. 운영자 임의로 비공개,삭제처리
    val TERMINATED = 3

}
