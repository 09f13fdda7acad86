/*
 * Binds a Question poll onto the lock-screen layout: it maps the inflated views into fields,
 * records pending changes as bits in one long, and on each rebind reads the poll once and pushes
 * text, visibility, image URLs, background colors and a type icon into the views. setPoll and
 * invalidateAll set a bit and ask for a rebind; executeBindings later takes and clears the bits
 * under the object's lock and, when bit 0x1 or 0x2 is set, recomputes every value from the current
 * poll. Up to four choices are shown, each with text, a percent label, an image or placeholder, a
 * selected marker and a colored background, and the ranking widgets appear only when the poll has
 * a ranking.
 */
package com.elritra.pollide.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.elritra.pollide.BR;
import com.elritra.pollide.R;
import com.elritra.pollide.model.InterestEnum;
import com.elritra.pollide.model.Question;
import com.elritra.pollide.model.QuestionChoices;
import com.elritra.pollide.model.Ranking;

import java.util.List;

/**
 * Keeps final references to the bound views the parent class does not name (mboundViewN is the
 * view mapped into slot N of the bindings array) next to the named views inherited from the
 * parent, plus the dirty bits that decide how much executeBindings recomputes.
 */
public class ActivityLockscreenBindingImpl extends ActivityLockscreenBinding {

    /**
     * No included layouts, so mapBindings has no nested bindings to create.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to fixed slots 38 to 45 of the 46-slot bindings array; these views are found
     * by id, and the constructor reads them back from exactly these slots.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Filled once in the static initializer, before any binding instance exists, and only read
        // after that.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.lockScreenLayout, 38);
        sViewsWithIds.put(R.id.lockTimeClock, 39);
        sViewsWithIds.put(R.id.lockDateClock, 40);
        sViewsWithIds.put(R.id.lockSelectionFirst, 41);
        sViewsWithIds.put(R.id.lockSelectionSecond, 42);
        sViewsWithIds.put(R.id.lockSelectionThird, 43);
        sViewsWithIds.put(R.id.lockDraggableBtn, 44);
        sViewsWithIds.put(R.id.adView, 45);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Shows the poll's nick name.
     */
    @NonNull
    private final TextView mboundView1;
    /**
     * Ranking row for choice 0; it takes the same visibility as the other ranking views, so all of
     * them appear or hide together.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView10;
    @NonNull
    private final android.widget.ImageView mboundView11;
    @NonNull
    private final TextView mboundView13;
    @NonNull
    private final android.widget.ImageView mboundView14;
    @NonNull
    private final android.widget.ImageView mboundView15;
    /**
     * Background frame for choice 1; the binding sets both its color and its visibility.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView16;
    @NonNull
    private final android.widget.LinearLayout mboundView17;
    @NonNull
    private final android.widget.ImageView mboundView18;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView20;
    @NonNull
    private final android.widget.LinearLayout mboundView21;
    @NonNull
    private final android.widget.ImageView mboundView22;
    @NonNull
    private final android.widget.ImageView mboundView23;
    @NonNull
    private final android.widget.FrameLayout mboundView24;
    @NonNull
    private final android.widget.LinearLayout mboundView25;
    @NonNull
    private final android.widget.ImageView mboundView26;
    @NonNull
    private final TextView mboundView28;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final android.widget.ImageView mboundView30;
    @NonNull
    private final android.widget.ImageView mboundView31;
    @NonNull
    private final android.widget.FrameLayout mboundView32;
    @NonNull
    private final android.widget.LinearLayout mboundView33;
    @NonNull
    private final android.widget.ImageView mboundView34;
    @NonNull
    private final TextView mboundView36;
    /**
     * Shows the poll-type icon chosen at the end of executeBindings.
     */
    @NonNull
    private final android.widget.ImageView mboundView37;
    /**
     * Placeholder shown in place of the title image; its visibility is always the inverse of
     * mboundView5.
     */
    @NonNull
    private final android.widget.ImageView mboundView4;
    @NonNull
    private final android.widget.ImageView mboundView5;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final android.widget.ImageView mboundView7;
    @NonNull
    private final android.widget.ImageView mboundView8;
    /**
     * Background frame for choice 0, paired with mboundView16, mboundView24 and mboundView32 for
     * choices 1 to 3.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView9;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks the view tree under root and fills a 46-slot array, placing the id-mapped
     * views at the slots given in sViewsWithIds; the private constructor then casts each slot to
     * its view type.
     */
    public ActivityLockscreenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 46, sIncludes, sViewsWithIds));
    }
    /**
     * Any slot cast here must hold a view of the matching type, or the cast throws a
     * ClassCastException while the binding is being built.
     */
    private ActivityLockscreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the parent that no observable fields are tracked; the views follow in the
        // parent's constructor order, for example the ad view from slot 45 and the two clocks from
        // slots 40 and 39.
        super(bindingComponent, root, 0
            , (com.google.android.gms.ads.AdView) bindings[45]
            , (android.widget.TextClock) bindings[40]
            , (android.widget.ImageView) bindings[44]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[35]
            , (android.widget.LinearLayout) bindings[38]
            , (android.widget.FrameLayout) bindings[41]
            , (android.widget.FrameLayout) bindings[29]
            , (android.widget.FrameLayout) bindings[42]
            , (android.widget.FrameLayout) bindings[43]
            , (android.widget.TextClock) bindings[39]
            );
        // Clears the tags on the named bound views once they have been mapped, so the tag slot of
        // each view is empty again.
        this.lockScreenExRank1.setTag(null);
        this.lockScreenExRank2.setTag(null);
        this.lockScreenExRank3.setTag(null);
        this.lockScreenExRank4.setTag(null);
        this.lockSelectionFourth.setTag(null);
        // Slot 0 is the root layout of the inflated tree.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.ImageView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView13 = (TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.ImageView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.ImageView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.FrameLayout) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.LinearLayout) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.ImageView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView20 = (TextView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (android.widget.LinearLayout) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (android.widget.ImageView) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (android.widget.ImageView) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView24 = (android.widget.FrameLayout) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView25 = (android.widget.LinearLayout) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView26 = (android.widget.ImageView) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView28 = (TextView) bindings[28];
        this.mboundView28.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView30 = (android.widget.ImageView) bindings[30];
        this.mboundView30.setTag(null);
        this.mboundView31 = (android.widget.ImageView) bindings[31];
        this.mboundView31.setTag(null);
        this.mboundView32 = (android.widget.FrameLayout) bindings[32];
        this.mboundView32.setTag(null);
        this.mboundView33 = (android.widget.LinearLayout) bindings[33];
        this.mboundView33.setTag(null);
        this.mboundView34 = (android.widget.ImageView) bindings[34];
        this.mboundView34.setTag(null);
        this.mboundView36 = (TextView) bindings[36];
        this.mboundView36.setTag(null);
        this.mboundView37 = (android.widget.ImageView) bindings[37];
        this.mboundView37.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.ImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.FrameLayout) bindings[9];
        this.mboundView9.setTag(null);
        // Stores this binding on the root view so the binding can be looked up again from the
        // view.
        setRootTag(root);
        // Schedules a first full bind right away; if no poll is set by then, texts come out null,
        // both image slots show placeholders and the ranking and extra choice rows are hidden.
        invalidateAll();
    }

    /**
     * Replaces every pending bit with 0x2, the bit meaning everything must be rebound; because
     * executeBindings tests the mask 0x3, this has the same effect as a changed poll.
     */
    @Override
    public void invalidateAll() {
        // Runs in the constructor, so the all-ones start value of mDirtyFlags is overwritten with
        // 0x2 before any bind runs.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * True while any bit is set, meaning either setPoll or invalidateAll has run since the last
     * executeBindings cleared the bits.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Generic entry used by callers that only know the variable id; the poll is the one variable
     * this layout declares.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than the poll variable's returns false so the caller can tell the variable
        // was not taken.
        if (BR.poll == variableId) {
            // The cast throws a ClassCastException if the value passed for the poll id is not a
            // Question; null is accepted and shows the empty state.
            setPoll((com.elritra.pollide.model.Question) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x1 so the next executeBindings recomputes every view from the new poll, then
     * notifies listeners of BR.poll and schedules the rebind.
     */
    @Override
    public void setPoll(@Nullable com.elritra.pollide.model.Question Poll) {
        // The field is written outside the lock, while the bit is set inside it; executeBindings
        // reads mPoll only after taking the bits, so it sees a poll at least as new as the bit.
        this.mPoll = Poll;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.poll);
        super.requestRebind();
    }

    /**
     * No fields are observed, so changes made inside a Question after setPoll reach the views only
     * after another setPoll or invalidateAll.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Pushes the current poll into all views; every value is derived inside the 0x3 block, so when
     * neither bit 0x1 nor 0x2 is set, nothing is touched.
     */
    @Override
    protected void executeBindings() {
        // Copies and clears the pending bits under the lock, so a setPoll arriving during this
        // pass sets a fresh bit and leads to another pass rather than being lost.
        long dirtyFlags = 0;
        // The same lock guards mDirtyFlags in invalidateAll, hasPendingBindings and setPoll.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Works on one local copy, so a concurrent setPoll cannot swap the poll halfway through
        // this pass.
        Question poll = mPoll;

        // These defaults only matter when the poll or a choice is null; note that 0 equals
        // View.VISIBLE, but every visibility used below is reassigned inside the 0x3 block before
        // use.
        java.lang.String pollNickName = null;
        java.lang.String pollText = null;
        java.lang.String pollImgUrlStr = null;
        int pollType = 0;
        int categoryStringResId = 0;
        java.lang.String plusPointText = null;
        boolean pollTypeOne = false;
        boolean pollTypeTwo = false;
        boolean pollTypeThree = false;
        int titleImageVisibility = 0;
        int titlePlaceholderVisibility = 0;
        int rankingVisibility = 0;
        int fourthChoiceVisibility = 0;
        int thirdRowVisibility = 0;

        java.lang.String choice0Text = null;
        java.lang.String choice0ImgUrlStr = null;
        java.lang.String choice0PercentText = null;
        int choice0ImageVisibility = 0;
        int choice0PlaceholderVisibility = 0;
        int choice0SelectedVisibility = 0;
        int choice0Color = 0;

        java.lang.String choice1Text = null;
        java.lang.String choice1ImgUrlStr = null;
        java.lang.String choice1PercentText = null;
        int choice1ImageVisibility = 0;
        int choice1PlaceholderVisibility = 0;
        int choice1SelectedVisibility = 0;
        int choice1Color = 0;

        java.lang.String choice2Text = null;
        java.lang.String choice2ImgUrlStr = null;
        java.lang.String choice2PercentText = null;
        int choice2ImageVisibility = 0;
        int choice2PlaceholderVisibility = 0;
        int choice2SelectedVisibility = 0;
        int choice2Color = 0;

        java.lang.String choice3Text = null;
        java.lang.String choice3ImgUrlStr = null;
        java.lang.String choice3PercentText = null;
        int choice3ImageVisibility = 0;
        int choice3PlaceholderVisibility = 0;
        int choice3SelectedVisibility = 0;
        int choice3Color = 0;

        Drawable pollTypeThreeIcon = null;
        Drawable pollTypeTwoIcon = null;
        Drawable pollTypeIcon = null;

        // Bit 0x1 comes from setPoll and bit 0x2 from invalidateAll; either one makes every value
        // below be recomputed from the poll.
        if ((dirtyFlags & 0x3L) != 0) {
            boolean pollHasTitleImage = false;
            boolean pollHasChoiceImage0 = false;
            boolean pollHasChoiceImage1 = false;
            boolean pollHasChoiceImage2 = false;
            boolean pollHasChoiceImage3 = false;
            Ranking pollRanking = null;
            int pollPlusPoint = 0;
            int pollChoiceCount = 0;
            InterestEnum pollCategory = null;
            List<QuestionChoices> pollChoices = null;

            // With a null poll all flags stay false, the counts stay 0 and the references stay
            // null, which gives the empty state described for the first bind.
            if (poll != null) {
                // read poll.hasTitleImage()
                pollHasTitleImage = poll.hasTitleImage();
                // read poll.hasChoiceImage(0)
                pollHasChoiceImage0 = poll.hasChoiceImage(0);
                // read poll.imgUrlStr
                pollImgUrlStr = poll.getImgUrlStr();
                // read poll.choices
                pollChoices = poll.getChoices();
                // read poll.ranking
                pollRanking = poll.getRanking();
                // read poll.plusPoint
                pollPlusPoint = poll.getPlusPoint();
                // read poll.hasChoiceImage(3)
                pollHasChoiceImage3 = poll.hasChoiceImage(3);
                // read poll.hasChoiceImage(1)
                pollHasChoiceImage1 = poll.hasChoiceImage(1);
                // read poll.pollType
                pollType = poll.getPollType();
                // read poll.text
                pollText = poll.getText();
                // read poll.pollChoiceCount
                pollChoiceCount = poll.getPollChoiceCount();
                // read poll.nickName
                pollNickName = poll.getNickName();
                // read poll.hasChoiceImage(2)
                pollHasChoiceImage2 = poll.hasChoiceImage(2);
                // read poll.category
                pollCategory = poll.getCategory();
            }
            // Always true inside this block; each branch ORs one bit pair into the local copy to
            // record which side was taken, and only bits 0x100000 and 0x1000000 are tested again
            // further down.
            if((dirtyFlags & 0x3L) != 0) {
                if(pollHasTitleImage) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40000L;
                }
            }
            // Choice image flags follow the same pattern for indexes 0, 3, 1 and 2, each recording
            // its own pair of bits.
            if((dirtyFlags & 0x3L) != 0) {
                if(pollHasChoiceImage0) {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000000000L;
                }
                else {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000000000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(pollHasChoiceImage3) {
                        dirtyFlags |= 0x8000000L;
                        dirtyFlags |= 0x80000000000L;
                }
                else {
                        dirtyFlags |= 0x4000000L;
                        dirtyFlags |= 0x40000000000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(pollHasChoiceImage1) {
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x800000000000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x400000000000L;
                }
            }
            // Index 2 records its choice in low bits 0x4 and 0x8, which lie outside the 0x3 mask
            // and so do not change which blocks run.
            if((dirtyFlags & 0x3L) != 0) {
                if(pollHasChoiceImage2) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10000L;
                }
            }

            // read poll.hasTitleImage() ? View.VISIBLE : View.GONE
            titleImageVisibility = ((pollHasTitleImage) ? (View.VISIBLE) : (View.GONE));
            // read poll.hasTitleImage() ? View.GONE : View.VISIBLE
            titlePlaceholderVisibility = ((pollHasTitleImage) ? (View.GONE) : (View.VISIBLE));
            // read poll.hasChoiceImage(0) ? View.VISIBLE : View.GONE
            choice0ImageVisibility = ((pollHasChoiceImage0) ? (View.VISIBLE) : (View.GONE));
            // read poll.hasChoiceImage(0) ? View.GONE : View.VISIBLE
            choice0PlaceholderVisibility = ((pollHasChoiceImage0) ? (View.GONE) : (View.VISIBLE));
            // read (poll.ranking == null)
            boolean pollRankingIsNull = (pollRanking) == (null);
            // read String.format(@string/plus_point, poll.plusPoint)
            plusPointText = java.lang.String.format(mboundView3.getResources().getString(R.string.plus_point), pollPlusPoint);
            // read poll.hasChoiceImage(3) ? View.VISIBLE : View.GONE
            choice3ImageVisibility = ((pollHasChoiceImage3) ? (View.VISIBLE) : (View.GONE));
            // read poll.hasChoiceImage(3) ? View.GONE : View.VISIBLE
            choice3PlaceholderVisibility = ((pollHasChoiceImage3) ? (View.GONE) : (View.VISIBLE));
            // read poll.hasChoiceImage(1) ? View.GONE : View.VISIBLE
            choice1PlaceholderVisibility = ((pollHasChoiceImage1) ? (View.GONE) : (View.VISIBLE));
            // read poll.hasChoiceImage(1) ? View.VISIBLE : View.GONE
            choice1ImageVisibility = ((pollHasChoiceImage1) ? (View.VISIBLE) : (View.GONE));
            // read (poll.pollType == 1)
            pollTypeOne = (pollType) == (1);
            // read (poll.pollChoiceCount == 4)
            boolean pollChoiceCountIsFour = (pollChoiceCount) == (4);
            // read (poll.pollChoiceCount > 2)
            boolean pollChoiceCountMoreThanTwo = (pollChoiceCount) > (2);
            // read poll.hasChoiceImage(2) ? View.VISIBLE : View.GONE
            choice2ImageVisibility = ((pollHasChoiceImage2) ? (View.VISIBLE) : (View.GONE));
            // read poll.hasChoiceImage(2) ? View.GONE : View.VISIBLE
            choice2PlaceholderVisibility = ((pollHasChoiceImage2) ? (View.GONE) : (View.VISIBLE));
            // The ranking test drives one shared visibility: with no ranking every percent frame
            // and ranking row is GONE, otherwise all of them are VISIBLE.
            if((dirtyFlags & 0x3L) != 0) {
                if(pollRankingIsNull) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            // Bit 0x100000 means the type is not 1 and opens the block that tests for type 2; type
            // 1 sets 0x200000 instead, so that block is skipped.
            if((dirtyFlags & 0x3L) != 0) {
                if(pollTypeOne) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }
            // Exactly 4 choices shows the fourth selection, so a count of 5 would hide it.
            if((dirtyFlags & 0x3L) != 0) {
                if(pollChoiceCountIsFour) {
                        dirtyFlags |= 0x20000000L;
                }
                else {
                        dirtyFlags |= 0x10000000L;
                }
            }
            // A count above 2 shows the third row; for example 3 shows the third row but hides the
            // fourth selection, while 2 hides both.
            if((dirtyFlags & 0x3L) != 0) {
                if(pollChoiceCountMoreThanTwo) {
                        dirtyFlags |= 0x200000000000L;
                }
                else {
                        dirtyFlags |= 0x100000000000L;
                }
            }

            // One slot per displayed choice, filled by index so each view group always shows the
            // same list position.
            QuestionChoices pollChoices1 = null;
            QuestionChoices pollChoices3 = null;
            QuestionChoices pollChoices0 = null;
            QuestionChoices pollChoices2 = null;
            // getFromList returns null for an index past the list end, so a two-item list leaves
            // pollChoices2 and pollChoices3 null instead of throwing.
            if (pollChoices != null) {
                // read poll.choices[1]
                pollChoices1 = getFromList(pollChoices, 1);
                // read poll.choices[3]
                pollChoices3 = getFromList(pollChoices, 3);
                // read poll.choices[0]
                pollChoices0 = getFromList(pollChoices, 0);
                // read poll.choices[2]
                pollChoices2 = getFromList(pollChoices, 2);
            }

            // read poll.category.stringResId
            categoryStringResId = pollCategory != null ? pollCategory.getStringResId() : 0;
            // read (poll.ranking == null) ? View.GONE : View.VISIBLE
            rankingVisibility = ((pollRankingIsNull) ? (View.GONE) : (View.VISIBLE));
            // read (poll.pollChoiceCount == 4) ? View.VISIBLE : View.GONE
            fourthChoiceVisibility = ((pollChoiceCountIsFour) ? (View.VISIBLE) : (View.GONE));
            // read (poll.pollChoiceCount > 2) ? View.VISIBLE : View.GONE
            thirdRowVisibility = ((pollChoiceCountMoreThanTwo) ? (View.VISIBLE) : (View.GONE));

            // A missing choice counts as not selected and has no percent, which gives it the voted
            // color and a hidden marker.
            boolean pollChoices1Selected = false;
            java.lang.Integer pollChoices1Percent = null;
            if (pollChoices1 != null) {
                // read poll.choices[1].imgUrlStr
                choice1ImgUrlStr = pollChoices1.getImgUrlStr();
                // read poll.choices[1].text
                choice1Text = pollChoices1.getText();
                // read poll.choices[1].isSelected()
                pollChoices1Selected = pollChoices1.isSelected();
                // read poll.choices[1].percent
                pollChoices1Percent = pollChoices1.getPercent();
            }
            // Records whether choice 1 is selected; the same pattern repeats for choices 3, 0 and
            // 2 below.
            if((dirtyFlags & 0x3L) != 0) {
                if(pollChoices1Selected) {
                        dirtyFlags |= 0x80000000L;
                        dirtyFlags |= 0x20000000000L;
                }
                else {
                        dirtyFlags |= 0x40000000L;
                        dirtyFlags |= 0x10000000000L;
                }
            }

            // Choice 3 is read like choice 1, but its text and image URL stay null when the list
            // has fewer than four entries.
            boolean pollChoices3Selected = false;
            java.lang.Integer pollChoices3Percent = null;
            if (pollChoices3 != null) {
                // read poll.choices[3].isSelected()
                pollChoices3Selected = pollChoices3.isSelected();
                // read poll.choices[3].imgUrlStr
                choice3ImgUrlStr = pollChoices3.getImgUrlStr();
                // read poll.choices[3].text
                choice3Text = pollChoices3.getText();
                // read poll.choices[3].percent
                pollChoices3Percent = pollChoices3.getPercent();
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(pollChoices3Selected) {
                        dirtyFlags |= 0x200000000L;
                        dirtyFlags |= 0x800000000L;
                }
                else {
                        dirtyFlags |= 0x100000000L;
                        dirtyFlags |= 0x400000000L;
                }
            }

            // Choice 0 feeds the first view group, whose percent label is lockScreenExRank1, one
            // number above the index.
            java.lang.Integer pollChoices0Percent = null;
            boolean pollChoices0Selected = false;
            if (pollChoices0 != null) {
                // read poll.choices[0].text
                choice0Text = pollChoices0.getText();
                // read poll.choices[0].percent
                pollChoices0Percent = pollChoices0.getPercent();
                // read poll.choices[0].isSelected()
                pollChoices0Selected = pollChoices0.isSelected();
                // read poll.choices[0].imgUrlStr
                choice0ImgUrlStr = pollChoices0.getImgUrlStr();
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(pollChoices0Selected) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x8000000000L;
                }
                else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x4000000000L;
                }
            }

            // Choice 2 feeds the third row, which is shown only when the count is above 2.
            boolean pollChoices2Selected = false;
            java.lang.Integer pollChoices2Percent = null;
            if (pollChoices2 != null) {
                // read poll.choices[2].isSelected()
                pollChoices2Selected = pollChoices2.isSelected();
                // read poll.choices[2].text
                choice2Text = pollChoices2.getText();
                // read poll.choices[2].imgUrlStr
                choice2ImgUrlStr = pollChoices2.getImgUrlStr();
                // read poll.choices[2].percent
                pollChoices2Percent = pollChoices2.getPercent();
            }
            // The selected state decides both the marker visibility and the background color of
            // the choice's frame, taken from the selected_choice or voted color resources.
            if((dirtyFlags & 0x3L) != 0) {
                if(pollChoices2Selected) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x400000L;
                }
            }

            // read poll.choices[1].isSelected() ? View.VISIBLE : View.GONE
            choice1SelectedVisibility = ((pollChoices1Selected) ? (View.VISIBLE) : (View.GONE));
            // read poll.choices[1].isSelected() ? @color/selected_choice : @color/voted
            choice1Color = ((pollChoices1Selected) ? (getColorFromResource(mboundView16, R.color.selected_choice)) : (getColorFromResource(mboundView16, R.color.voted)));
            // read poll.choices[3].isSelected() ? View.VISIBLE : View.GONE
            choice3SelectedVisibility = ((pollChoices3Selected) ? (View.VISIBLE) : (View.GONE));
            // read poll.choices[3].isSelected() ? @color/selected_choice : @color/voted
            choice3Color = ((pollChoices3Selected) ? (getColorFromResource(mboundView32, R.color.selected_choice)) : (getColorFromResource(mboundView32, R.color.voted)));
            // read poll.choices[0].isSelected() ? View.VISIBLE : View.GONE
            choice0SelectedVisibility = ((pollChoices0Selected) ? (View.VISIBLE) : (View.GONE));
            // read poll.choices[0].isSelected() ? @color/selected_choice : @color/voted
            choice0Color = ((pollChoices0Selected) ? (getColorFromResource(mboundView9, R.color.selected_choice)) : (getColorFromResource(mboundView9, R.color.voted)));
            // read poll.choices[2].isSelected() ? View.VISIBLE : View.GONE
            choice2SelectedVisibility = ((pollChoices2Selected) ? (View.VISIBLE) : (View.GONE));
            // read poll.choices[2].isSelected() ? @color/selected_choice : @color/voted
            choice2Color = ((pollChoices2Selected) ? (getColorFromResource(mboundView24, R.color.selected_choice)) : (getColorFromResource(mboundView24, R.color.voted)));

            // read poll.choices[n].percent.toString()
            java.lang.String pollChoices1PercentStr = pollChoices1Percent != null ? pollChoices1Percent.toString() : null;
            // A null percent stays null here instead of becoming text, and is then passed as the
            // format argument for the percent string.
            java.lang.String pollChoices3PercentStr = pollChoices3Percent != null ? pollChoices3Percent.toString() : null;
            // Each label is formatted with the resources of its own view, so choice 0 goes to
            // lockScreenExRank1 up to choice 3 going to lockScreenExRank4.
            java.lang.String pollChoices0PercentStr = pollChoices0Percent != null ? pollChoices0Percent.toString() : null;
            java.lang.String pollChoices2PercentStr = pollChoices2Percent != null ? pollChoices2Percent.toString() : null;

            // read String.format(@string/percent, poll.choices[1].percent)
            choice1PercentText = java.lang.String.format(lockScreenExRank2.getResources().getString(R.string.percent), pollChoices1PercentStr);
            // read String.format(@string/percent, poll.choices[3].percent)
            choice3PercentText = java.lang.String.format(lockScreenExRank4.getResources().getString(R.string.percent), pollChoices3PercentStr);
            // read String.format(@string/percent, poll.choices[0].percent)
            choice0PercentText = java.lang.String.format(lockScreenExRank1.getResources().getString(R.string.percent), pollChoices0PercentStr);
            // read String.format(@string/percent, poll.choices[2].percent)
            choice2PercentText = java.lang.String.format(lockScreenExRank3.getResources().getString(R.string.percent), pollChoices2PercentStr);
        }
        // poll type is not 1
        if ((dirtyFlags & 0x100000L) != 0) {

                    // Reads the type again; with a null poll it keeps the 0 set at the top of the
                    // method, which falls through to the last icon.
                    if (poll != null) {
                        // read poll.pollType
                        pollType = poll.getPollType();
                    }

                // read (poll.pollType == 2)
                pollTypeTwo = (pollType) == (2);
                // Bit 0x1000000 means the type is neither 1 nor 2 and opens the block that tests
                // for type 3.
                if((dirtyFlags & 0x100000L) != 0) {
                    if(pollTypeTwo) {
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                    }
                }
        }
        // poll type is neither 1 nor 2
        if ((dirtyFlags & 0x1000000L) != 0) {
            // read (poll.pollType == 3)
            pollTypeThree = (pollType) == (3);
                    // Only reached for types other than 1 and 2, so 0x1000000 is always set here.
                    if((dirtyFlags & 0x1000000L) != 0) {
                        if(pollTypeThree) {
                                dirtyFlags |= 0x2000000000000L;
                        }
                        else {
                                dirtyFlags |= 0x1000000000000L;
                        }
                    }
            // read (poll.pollType == 3) ? @drawable/lockscreen_3_polls_icon : @drawable/lockscreen_4_polls_icon
            pollTypeThreeIcon = AppCompatResources.getDrawable(mboundView37.getContext(), pollTypeThree ? R.drawable.lockscreen_3_polls_icon : R.drawable.lockscreen_4_polls_icon);
        }
        // For example, type 2 takes the two-poll icon here, while type 3 reuses the three-poll
        // icon picked in the block above.
        if ((dirtyFlags & 0x100000L) != 0) {
            // read (poll.pollType == 2) ? @drawable/lockscreen_2_polls_icon : ...
            pollTypeTwoIcon = ((pollTypeTwo) ? (AppCompatResources.getDrawable(mboundView37.getContext(), R.drawable.lockscreen_2_polls_icon)) : (pollTypeThreeIcon));
        }
        // The icon is picked along a chain: type 1 or 2 gives lockscreen_2_polls_icon, 3 gives
        // lockscreen_3_polls_icon and any other value, 0 included, gives lockscreen_4_polls_icon;
        // for example type 7 fails the tests for 1, 2 and 3 and ends on the four-poll icon.
        if ((dirtyFlags & 0x3L) != 0) {
            // read (poll.pollType == 1) ? @drawable/lockscreen_2_polls_icon : ...
            pollTypeIcon = ((pollTypeOne) ? (AppCompatResources.getDrawable(mboundView37.getContext(), R.drawable.lockscreen_2_polls_icon)) : (pollTypeTwoIcon));
        }
        // Every view is written on each full pass, so values left over from an earlier poll are
        // always replaced, even by null.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.lockScreenExRank1, choice0PercentText);
            TextViewBindingAdapter.setText(this.lockScreenExRank2, choice1PercentText);
            TextViewBindingAdapter.setText(this.lockScreenExRank3, choice2PercentText);
            TextViewBindingAdapter.setText(this.lockScreenExRank4, choice3PercentText);
            // Only the fourth selection frame is hidden by count; the third row uses
            // thirdRowVisibility on mboundView21.
            this.lockSelectionFourth.setVisibility(fourthChoiceVisibility);
            TextViewBindingAdapter.setText(this.mboundView1, pollNickName);
            // The same ranking visibility goes to every ranking row and percent frame,
            // mboundView9, 10, 16, 17, 24, 25, 32 and 33.
            this.mboundView10.setVisibility(rankingVisibility);
            this.mboundView11.setVisibility(choice0SelectedVisibility);
            TextViewBindingAdapter.setText(this.mboundView13, choice0Text);
            this.mboundView14.setVisibility(choice1PlaceholderVisibility);
            this.mboundView15.setVisibility(choice1ImageVisibility);
            // The image view gets its URL even when hidden, and the placeholder in mboundView14 is
            // shown in its place whenever the choice has no image.
            DataBinder.setImageUrl(this.mboundView15, choice1ImgUrlStr);
            // The chosen color resource becomes a drawable for the frame behind choice 1.
            ViewBindingAdapter.setBackground(this.mboundView16, Converters.convertColorToDrawable(choice1Color));
            this.mboundView16.setVisibility(rankingVisibility);
            this.mboundView17.setVisibility(rankingVisibility);
            this.mboundView18.setVisibility(choice1SelectedVisibility);
            // A category resource id of 0, either from a null category or from a null poll, clears
            // the text instead of looking up a resource.
            this.mboundView2.setText(categoryStringResId != 0 ? mboundView2.getResources().getText(categoryStringResId) : null);
            TextViewBindingAdapter.setText(this.mboundView20, choice1Text);
            this.mboundView21.setVisibility(thirdRowVisibility);
            this.mboundView22.setVisibility(choice2PlaceholderVisibility);
            this.mboundView23.setVisibility(choice2ImageVisibility);
            DataBinder.setImageUrl(this.mboundView23, choice2ImgUrlStr);
            ViewBindingAdapter.setBackground(this.mboundView24, Converters.convertColorToDrawable(choice2Color));
            this.mboundView24.setVisibility(rankingVisibility);
            this.mboundView25.setVisibility(rankingVisibility);
            this.mboundView26.setVisibility(choice2SelectedVisibility);
            TextViewBindingAdapter.setText(this.mboundView28, choice2Text);
            TextViewBindingAdapter.setText(this.mboundView3, plusPointText);
            this.mboundView30.setVisibility(choice3PlaceholderVisibility);
            this.mboundView31.setVisibility(choice3ImageVisibility);
            DataBinder.setImageUrl(this.mboundView31, choice3ImgUrlStr);
            ViewBindingAdapter.setBackground(this.mboundView32, Converters.convertColorToDrawable(choice3Color));
            this.mboundView32.setVisibility(rankingVisibility);
            this.mboundView33.setVisibility(rankingVisibility);
            this.mboundView34.setVisibility(choice3SelectedVisibility);
            TextViewBindingAdapter.setText(this.mboundView36, choice3Text);
            // Sets the icon chosen by the type chain above.
            ImageViewBindingAdapter.setImageDrawable(this.mboundView37, pollTypeIcon);
            this.mboundView4.setVisibility(titlePlaceholderVisibility);
            this.mboundView5.setVisibility(titleImageVisibility);
            // The title image and its placeholder swap visibility through hasTitleImage, so
            // exactly one of mboundView4 and mboundView5 is shown.
            DataBinder.setImageUrl(this.mboundView5, pollImgUrlStr);
            TextViewBindingAdapter.setText(this.mboundView6, pollText);
            this.mboundView7.setVisibility(choice0PlaceholderVisibility);
            this.mboundView8.setVisibility(choice0ImageVisibility);
            DataBinder.setImageUrl(this.mboundView8, choice0ImgUrlStr);
            ViewBindingAdapter.setBackground(this.mboundView9, Converters.convertColorToDrawable(choice0Color));
            // Last write of the pass; the bits for the next pass can only come from a later
            // setPoll or invalidateAll.
            this.mboundView9.setVisibility(rankingVisibility);
        }
    }
}
