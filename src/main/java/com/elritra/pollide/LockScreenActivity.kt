/*
 * Shows one poll, picked at random from the shared lock-screen list, over the keyguard. The user
 * answers by dragging a button onto one of up to four choice views. Each choice view gets a
 * DragEventListener built with this activity, and onDrag is its DragListener callback. onDrag
 * records which target got the drop, and a shared CountDownLatch waits until every shown target
 * has seen the drag end before the answer is submitted. The server's ranking is merged into the
 * bound poll and a result map goes to MainActivity. The poll is then removed from the shared list,
 * and the screen closes after a short delay.
 */
package com.elritra.pollide

import android.content.ClipData
import android.content.ClipDescription
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.preference.PreferenceManager
import android.util.Log
import android.view.DragEvent
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.google.android.gms.ads.AdRequest
import com.elritra.pollide.data.Polls
import com.elritra.pollide.databinding.ActivityLockscreenBinding
import com.elritra.pollide.dialog.ReportDialog
import com.elritra.pollide.dragListener.DragEventListener
import com.elritra.pollide.manager.APITokenManager
import com.elritra.pollide.model.Answer
import com.elritra.pollide.model.Question
import com.elritra.pollide.model.QuestionResultListResponse
import com.elritra.pollide.network.ServiceGenerator
import com.elritra.pollide.network.service.PollService
import com.elritra.pollide.preferences.SharedPrefKeys
import com.elritra.pollide.util.Util
import java.util.Random
import java.util.concurrent.CountDownLatch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LockScreenActivity : AppCompatActivity(), DragEventListener.DragListener {

    companion object {
        /**
         * Lives in the companion object, so every instance of this activity shares it. A null
         * latch or a count of zero means no drag is being processed.
         */
        var countDownLatch: CountDownLatch? = null

        /**
         * FLAG_ACTIVITY_NEW_TASK lets callers that are not activities, such as services, start
         * this screen.
         */
        fun newIntent(context: Context): Intent {
            val intent = Intent(context, LockScreenActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            return intent
        }
    }

    lateinit var binding: ActivityLockscreenBinding

    var reportDialog: ReportDialog? = null

    /**
     * These are the tags put on the four choice views. A drop copies the tag into selectionState,
     * so each value is also an index into poll.choices.
     */
    val SELECTION_1: Int = 0
    val SELECTION_2: Int = 1
    val SELECTION_3: Int = 2
    val SELECTION_4: Int = 3

    /**
     * -1 means no drop has landed on a choice in the current drag. It is reset at each accepted
     * drag start.
     */
    var selectionState: Int = -1

    /**
     * Set in onCreate, then changed in place with the vote result and bound to the layout again.
     */
    var poll: Question? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_lockscreen)
        binding.lockDraggableBtn.tag = "lockDragBtn"
        // Any touch action, not only a press, reaches this code and starts a drag. Returning true
        // consumes the touch.
        binding.lockDraggableBtn.setOnTouchListener { v, _ ->
            if (v != null) {
                val item = ClipData.Item(v.tag.toString())
                val dragData = ClipData(
                    v.tag.toString(),
                    arrayOf(ClipDescription.MIMETYPE_TEXT_PLAIN),
                    item
                )
                val myShadow = View.DragShadowBuilder(v)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    // The view is passed as local state. With flags 0 the drag stays inside this
                    // app's windows.
                    v.startDragAndDrop(dragData, myShadow, v, 0)
                } else {
                    @Suppress("DEPRECATION")
                    v.startDrag(
                        dragData,  // data to be dragged
                        myShadow,  // drag shadow
                        v,  // local data about the drag and drop operation
                        0 // no needed flags
                    )
                }
            }
            true
        }

        binding.lockSelectionFirst.tag = SELECTION_1
        binding.lockSelectionFirst.setOnDragListener(DragEventListener(this))
        binding.lockSelectionSecond.tag = SELECTION_2
        binding.lockSelectionSecond.setOnDragListener(DragEventListener(this))
        binding.lockSelectionThird.tag = SELECTION_3
        binding.lockSelectionThird.setOnDragListener(DragEventListener(this))
        binding.lockSelectionFourth.tag = SELECTION_4
        binding.lockSelectionFourth.setOnDragListener(DragEventListener(this))

        // content must not be null here, or the !! throws.
        val pagedLockPollList = Polls.lockScreenPollList
        if (pagedLockPollList.content?.size!! > 0) {
            val random = Random()
            // nextInt(size) returns a value from 0 to size-1; for example, size 3 gives index 0, 1
            // or 2.
            poll =
                pagedLockPollList.content?.get(random.nextInt(pagedLockPollList.content!!.size))
            // A null entry in the list closes the screen without showing anything.
            if (poll == null) {
                finish()
                return
            }
            binding.poll = poll

            // The preference counts as on when it has never been set.
            val isOnLockScreen =
                PreferenceManager.getDefaultSharedPreferences(this)
                    .getBoolean(SharedPrefKeys.PREF_KEY_LOCK_SCREEN, true)
            // The service runs only while an access token exists and the lock-screen option is on.
            // Otherwise it is stopped, so turning the option off ends the service the next time
            // this screen is created.
            if (APITokenManager.token.accessToken != null &&
                isOnLockScreen
            ) {
                val intent = Intent(this, ScreenService::class.java)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // From API 26, a service started from the background must use
                    // startForegroundService.
                    startForegroundService(intent)
                } else {
                    startService(intent)
                }
            } else {
                val intent = Intent(this, ScreenService::class.java)
                stopService(intent)
            }

            binding.adView?.loadAd(AdRequest.Builder().build())
            return
        }

        // Reached when the shared list is empty.
        finish()
    }

    /**
     * Back removes the current poll from the shared list before closing, so it is not offered
     * again. Every key, Back included, returns false.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            deletePoll()
            finish()
        }
        return false
    }

    override fun onResume() {
        super.onResume()
        // Lets the window show over the lock screen and asks the system to dismiss a keyguard that
        // is not secure. The flags are added again on each resume.
        window.addFlags(
            WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or
                    WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
        )
    }

    /**
     * v is the choice view that got the event. The first STARTED of a drag creates the latch, and
     * the STARTED events the other targets get for that same drag then find a count above zero and
     * are skipped.
     */
    override fun onDrag(v: View?, event: DragEvent?): Boolean {
        return when (event?.action) {
            DragEvent.ACTION_DRAG_STARTED -> {
                // Ignore a new drag while the previous one is still being processed
                if (countDownLatch == null || countDownLatch?.count == 0L) {
                    Util.log("DRAG", "ACTION_DRAG_STARTED")
                    // The button is hidden while its drag shadow is moving.
                    binding.lockDraggableBtn.visibility = View.INVISIBLE
                    // One countdown per shown drop target, as only those get STARTED and ENDED. The
                    // layout shows two to four of them, whatever the number of choices.
                    countDownLatch = CountDownLatch(listOf(binding.lockSelectionFirst, binding.lockSelectionSecond,
                        binding.lockSelectionThird, binding.lockSelectionFourth).count { it.isShown })
                    selectionState = -1
                }
                // A view has to return true for STARTED to receive the later events of that drag.
                true
            }
            DragEvent.ACTION_DRAG_LOCATION -> {
                true
            }
            DragEvent.ACTION_DROP -> {
                if (v != null) {
                    // Only the target under the finger gets DROP, so its tag (0 to 3) becomes the
                    // chosen index.
                    selectionState = v.tag as Int
                }
                true
            }
            DragEvent.ACTION_DRAG_ENDED -> {
                // Each shown target gets ENDED once. For example, with three shown targets the
                // count goes 3, 2, 1, 0, and only the third ENDED goes on to submit.
                countDownLatch?.countDown()
                if (countDownLatch?.count == 0L) {
                    // No drop (-1), or an index past the poll's choices such as 3 on a
                    // three-choice poll, skips the submit.
                    if (selectionState > -1 &&
                        selectionState < (poll?.choices?.size ?: 0)
                    ) {
                        if (v?.tag != null) {
                            if (poll != null &&
                                poll?.choices != null
                            ) {
                                poll?.choices?.get(selectionState)?.id?.let { choiceId ->
                                    poll?.id?.let { pollId ->
                                        submitAnswer(
                                            selectionState,
                                            pollId,
                                            choiceId,
                                            poll?.category?.name ?: ""
                                        )
                                        // Returns with the button still hidden. The callbacks of
                                        // submitAnswer decide whether it is shown again.
                                        return true
                                    }
                                }
                            }
                        }
                    }
                    // Posted to the view's message queue, so it runs after the current drag event
                    // has been dispatched.
                    binding.lockDraggableBtn.post {
                        binding.lockDraggableBtn.visibility = View.VISIBLE
                    }
                }
                true
            }
            DragEvent.ACTION_DRAG_ENTERED -> {
                // The selected state marks the target the finger is over; EXITED clears it.
                v?.isSelected = true
                true
            }
            DragEvent.ACTION_DRAG_EXITED -> {
                v?.isSelected = false
                true
            }
            else -> {
                false
            }
        }
    }

    /**
     * The dialog is built once and reused. Its listeners are set again on every call.
     */
    fun showReportDialog(v: View) {
        poll?.let {
            if (reportDialog == null) {
                // it.id!! throws if the poll has no id.
                reportDialog = ReportDialog(this, it.id!!, null)
            }
            reportDialog?.show()
            // Back dismisses the dialog instead of cancelling it, so the lock screen stays open.
            // Only a cancel runs terminateLockScreen.
            reportDialog?.setOnKeyListener { dialogInterface, keyCode, _ ->
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dialogInterface.dismiss()
                    return@setOnKeyListener true
                }
                return@setOnKeyListener false
            }
            reportDialog?.setCanceledOnTouchOutside(false)
            reportDialog?.setOnCancelListener {
                terminateLockScreen()
            }
        }
    }

    /**
     * Sends the chosen choice id for the poll, using the bearer token. The call runs
     * asynchronously, and Retrofit on Android delivers the callbacks on the main thread, which is
     * why they touch binding directly.
     */
    private fun submitAnswer(
        which: Int,
        pollId: Long,
        choiceId: Long,
        category: String
    ) {
        val client = ServiceGenerator.createService(
            PollService::class.java,
            APITokenManager.token.bearer
        )

        client.answerQuestion(pollId, Answer(choiceId))
            .enqueue(object : Callback<QuestionResultListResponse> {
                // A failed call removes the poll and shows the button again for the rest of the
                // delay before the screen finishes.
                override fun onFailure(call: Call<QuestionResultListResponse>, t: Throwable) {
                    terminateLockScreen()
                    binding.lockDraggableBtn.visibility = View.VISIBLE
                    return
                }

                override fun onResponse(
                    call: Call<QuestionResultListResponse>,
                    response: Response<QuestionResultListResponse>
                ) {
                    // An error code or an empty body only shows the button again, and the screen
                    // still closes below.
                    if (response.isSuccessful &&
                        response.body() != null
                    ) {
                        val res = response.body()

                        // Nothing is sent to MainActivity when the response has no userAnswerInfo.
                        res?.userAnswerInfo?.let { userAnswerInfo ->
                            Handler(Looper.getMainLooper()).post {
                                // The two daily counters are converted with toLong before going
                                // into the map.
                                val data = HashMap<String, Any>().apply {
                                    set(
                                        "pollId",
                                        res.pollId!!
                                    )
                                    set(
                                        "point",
                                        userAnswerInfo.point
                                    )
                                    set(
                                        "category",
                                        category
                                    )
                                    set(
                                        "todayAnsCnt",
                                        userAnswerInfo.todayAnsCnt.toLong()
                                    )
                                    set(
                                        "todayEarnedPoint",
                                        userAnswerInfo.todayEarnedPoint.toLong()
                                    )
                                }
                                Util.log(
                                    "",
                                    "pollId : ${res.pollId} / " +
                                            "point : ${userAnswerInfo.point} / " +
                                            "todayAnsCnt : ${userAnswerInfo.todayAnsCnt} / " +
                                            "todayEarnedPoint : ${userAnswerInfo.todayEarnedPoint}"
                                )
                                MainActivity.invokeMethodChannelNotifyLockScreenPoll(data)
                            }
                        }

                        // The result is merged into the same poll object, which is then bound
                        // again so the layout shows the vote.
                        poll?.let {
                            it.voted = true
                            // which is the index taken from the drop target's tag, so the tag
                            // order must match the order of the choices list.
                            poll?.choices?.get(which)?.isSelected = true
                            poll?.ranking = res?.rankingInfo

                            val rankingInfo = res?.rankingInfo

                            // The first entry is treated as the leader; a single entry leads alone.
                            if (rankingInfo?.rankingDetailList?.size ?: 0 > 0) {
                                var topChoiceId =
                                    rankingInfo?.rankingDetailList?.get(0)?.choiceId
                                // A tie for first place leaves no top choice
                                if (rankingInfo?.rankingDetailList?.get(0)?.cnt ==
                                    rankingInfo?.rankingDetailList?.getOrNull(1)?.cnt
                                ) {
                                    // For example, counts 5 and 5 leave no top choice, while 5 and
                                    // 3 mark the first entry's choice.
                                    topChoiceId = null
                                }

                                // A choice with no matching ranking entry keeps its previous
                                // percent and isTop.
                                poll?.choices?.let { arr ->
                                    arr.forEach { choice ->
                                        val rankingDetail =
                                            rankingInfo?.rankingDetailList?.firstOrNull { detail ->
                                                detail.choiceId == choice.id
                                            }

                                        rankingDetail?.let { detail ->
                                            choice.percent = detail.percent

                                            if (choice.id == topChoiceId) {
                                                choice.isTop = true
                                            }
                                        }
                                    }
                                }
                            }

                            binding.poll = it
                        }
                    } else {
                        binding.lockDraggableBtn.visibility = View.VISIBLE
                    }
                    // Runs for both successful and error responses: the poll is removed and the
                    // screen closes 800 ms later.
                    terminateLockScreen()
                    return
                }
            })
    }

    /**
     * The poll is removed at once, but finishing waits 800 ms so the result stays on screen. The
     * isDestroyed check covers an activity that has already closed, for example through Back.
     */
    private fun terminateLockScreen() {
        deletePoll()
        Handler().postDelayed({
            if (!isDestroyed) {
                finish()
            }
        }, 800)
    }

    /**
     * Entries are matched by id, and only the first match is removed. When none matches,
     * deleteTarget is null and no entry with an id is removed.
     */
    private fun deletePoll() {
        val pagedLockPollList = Polls.lockScreenPollList
        val deleteTarget =
            pagedLockPollList.content?.firstOrNull {
                it.id == poll?.id
            }
        pagedLockPollList.content?.remove(deleteTarget)
        Log.e("LockScreenActivity", "deleted pagedLockPollList.content?.size : ${pagedLockPollList.content?.size}")
    }
}
