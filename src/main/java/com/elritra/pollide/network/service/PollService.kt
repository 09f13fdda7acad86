/*
 * Declares the Retrofit calls for lock-screen content. A caller can fetch a random poll or ad,
 * answer it by id, or report it. Paths are relative to the base URL set in ServiceGenerator, and
 * each id fills its {id} segment.
 */
package com.elritra.pollide.network.service

import com.elritra.pollide.model.AdAnswer
import com.elritra.pollide.model.AdResultResponse
import com.elritra.pollide.model.Answer
import com.elritra.pollide.model.BaseResult
import com.elritra.pollide.model.LockScreenAdResponse
import com.elritra.pollide.model.LockScreenPollResponse
import com.elritra.pollide.model.QuestionResultListResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface PollService {
  /**
   * Only the random-poll path carries a v2 prefix; every other path here is unversioned.
   */
  @GET(PollService.GET_RANDOM_QUESTION)
  fun getRandomQuestion(): Call<LockScreenPollResponse?>

  @PUT(PollService.REPORT_QUESTION)
  fun reportQuestion(@Path("id") pollId: Long?):Call<Void>

  @POST(PollService.ANSWER_QUESTION)
  fun answerQuestion(@Path("id") pollId: Long, @Body answerBody:Answer):Call<QuestionResultListResponse>

  @GET(PollService.GET_RANDOM_AD)
  fun getRandomAd(): Call<LockScreenAdResponse?>

  @PUT(PollService.REPORT_AD)
  fun reportAd(@Path("id") adId: Long?):Call<BaseResult>

  @POST(PollService.ANSWER_AD)
  fun answerAd(@Path("id") adId: Long, @Body answerBody: AdAnswer):Call<AdResultResponse>

  companion object {
    const val GET_RANDOM_QUESTION = "v2/polls/random"
    const val ANSWER_QUESTION = "polls/{id}/answer"
    const val REPORT_QUESTION = "polls/{id}/report"
    const val GET_RANDOM_AD = "ad/random"
    const val REPORT_AD = "ad/{id}/report"
    const val ANSWER_AD = "ad/{id}/answer"
  }
}
