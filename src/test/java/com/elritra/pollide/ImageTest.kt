/*
 * Checks which images the lock screens ask Glide to load, without going through a screen-off
 * refill. Polls and ads are put straight into the queues, the activity is built and its bindings
 * are run. The tests then read the requested URL from the tag that Glide's custom view target
 * stores on each view. A choice without an image URL must show the placeholder colour, and a null
 * profile URL must leave the view untouched.
 */
package com.elritra.pollide

import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.ImageView
import com.elritra.pollide.data.Polls
import com.elritra.pollide.model.Ad
import com.elritra.pollide.model.AdChoice
import com.elritra.pollide.model.AdUser
import com.elritra.pollide.model.InterestEnum
import com.elritra.pollide.model.Question
import com.elritra.pollide.model.QuestionChoices
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ImageTest : AppTest() {
    private val url get() = server.baseUrl() + "images/"

    /** The URL that Glide was asked to load into the view, if any. */
    private fun requested(view: ImageView): String? =
        view.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag)?.toString()
            ?.substringAfter("[model=")?.substringBefore(", ")?.takeIf { it != "null" }

    /**
     * Counts the shown views whose drawable is a ColorDrawable of the placeholder colour, which is
     * how a choice without an image is drawn.
     */
    private fun shownPlaceholders(root: View) = images(root).count {
        it.isShown && (it.drawable as? ColorDrawable)?.color == app.getColor(R.color.placeholder)
    }

    @Test
    fun pollAndChoiceImagesAreLoadedAndAChoiceWithoutOneShowsThePlaceholder() {
        Polls.addLockScreenPoll(listOf(Question(id = 1L, imgUrlStr = url + "poll.png", category = InterestEnum.FOOD,
            choices = listOf(QuestionChoices(id = 11L, imgUrlStr = url + "a.png"), QuestionChoices(id = 12L)))))
        val activity = Robolectric.buildActivity(LockScreenActivity::class.java).setup().get()
        activity.binding.executePendingBindings()
        val root = activity.binding.root
        // Only shown views count, and the set drops duplicates, so the poll image and the one
        // choice image must each be requested at least once.
        assertEquals(setOf(url + "poll.png", url + "a.png"), images(root).filter { it.isShown }.mapNotNull { requested(it) }.toSet())
        // Choice 12 has no image URL, so exactly one placeholder is expected.
        assertEquals(1, shownPlaceholders(root))
    }

    @Test
    fun theAdUsersProfileIsLoadedAndANullOneLeavesTheViewAsItIs() {
        Polls.addLockScreenAd(listOf(Ad(id = 1L, category = InterestEnum.FOOD, adUser = AdUser(thumbnails = listOf(url + "me.png")),
            adChoices = listOf(AdChoice(id = 1L), AdChoice(id = 2L)))))
        val activity = Robolectric.buildActivity(LockScreenAdActivity::class.java).setup().get()
        activity.binding.executePendingBindings()
        assertEquals(View.VISIBLE, activity.binding.adUserProfile.visibility)
        assertEquals(url + "me.png", requested(activity.binding.adUserProfile))

        val view = ImageView(activity).apply { setImageDrawable(ColorDrawable(1)) }
        val before = view.drawable
        // Calling the binder directly with a null URL must neither change the drawable nor start a
        // Glide request.
        com.elritra.pollide.databinding.DataBinder.setProfileImageUrl(view, null)
        assertEquals(before, view.drawable)
        assertNull(requested(view))
    }
}
