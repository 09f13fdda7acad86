/*
 * Pairs a result status with an optional question list whose data defaults to null.
 */
package com.elritra.pollide.model

data class LockScreenPollResponse(var result: BaseResult,
                                  var data: List<Question>? = null
)
