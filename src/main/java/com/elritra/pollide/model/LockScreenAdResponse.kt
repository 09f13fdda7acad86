/*
 * Pairs a result status with an optional ad list whose data defaults to null.
 */
package com.elritra.pollide.model

data class LockScreenAdResponse(var result: BaseResult,
                                var data: List<Ad>? = null
)
