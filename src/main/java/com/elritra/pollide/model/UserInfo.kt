/*
 * Mutable account state: points, premium flag with optional expiry text, items, today's answer and
 * point tallies.
 */
package com.elritra.pollide.model

data class UserInfo(
    var point: Long = 0L,
    var premium: Boolean = false,
    var premiumExpiredAt: String? = null,
    var item: Int = 0,
    var todayAnsCnt : Int = 0,
    var todayEarnedPoint : Int = 0
)
