/*
 * Keeps two shared lock-screen page holders, one for questions and one for ads. Each add method
 * creates the content list when it is absent and then appends, so successive batches accumulate in
 * order.
 */
package com.elritra.pollide.data

import com.elritra.pollide.model.Ad
import com.elritra.pollide.model.PageInfo
import com.elritra.pollide.model.Question

object Polls {

    val lockScreenPollList = PageInfo<ArrayList<Question>>()
    val lockScreenAdList = PageInfo<ArrayList<Ad>>()

    fun addLockScreenPoll(polls: List<Question>?) {
        if (lockScreenPollList.content == null) {
            lockScreenPollList.content = ArrayList()
        }
        // A null batch still leaves content as an empty list rather than null.
        if (polls != null) {
            lockScreenPollList.content?.addAll(polls)
        }
    }

    fun addLockScreenAd(ads: List<Ad>?) {
        if (lockScreenAdList.content == null) {
            lockScreenAdList.content = ArrayList()
        }
        if (ads != null) {
            lockScreenAdList.content?.addAll(ads)
        }
    }
}
