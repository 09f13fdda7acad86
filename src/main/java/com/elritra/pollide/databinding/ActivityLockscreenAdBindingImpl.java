/*
 * Binds one poll ad to a lock-screen layout with up to four answer choices, setting texts, images,
 * icons, colors and visibilities. The ad arrives through setAd or setVariable, which store it, set
 * bit 0x1 of mDirtyFlags and request a rebind; invalidateAll sets bit 0x2 instead. executeBindings
 * then takes and clears those bits under the object's lock, reads every needed value from the ad
 * into locals and derives the view values, and finally writes them all to the views in one block.
 * Bits above 0x2 live only in the local copy inside executeBindings, where they record which way a
 * condition went so later steps can test it.
 */
package com.elritra.pollide.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import com.elritra.pollide.BR;
import com.elritra.pollide.R;

/**
 * Works on 48 view slots: slots 0 to 39 hold views with bound expressions, located by their tags,
 * and slots 40 to 47 hold views located by the ids in sViewsWithIds.
 */
public class ActivityLockscreenAdBindingImpl extends ActivityLockscreenAdBinding  {

    /**
     * No layouts are included into this one, so mapBindings receives null for included layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to fixed slots in the bindings array for views that have an id but no bound
     * expression; the private constructor reads slots 40 to 47 from it.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Every slot here is above 39, so the slot count of 48 passed to mapBindings must cover
        // index 47 or these views would not fit.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.lockScreenLayout, 40);
        sViewsWithIds.put(R.id.lockTimeClock, 41);
        sViewsWithIds.put(R.id.lockDateClock, 42);
        sViewsWithIds.put(R.id.lockSelectionFirst, 43);
        sViewsWithIds.put(R.id.lockSelectionSecond, 44);
        sViewsWithIds.put(R.id.lockSelectionThird, 45);
        sViewsWithIds.put(R.id.lockDraggableBtn, 46);
        sViewsWithIds.put(R.id.adView, 47);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The number in each of these field names equals the index of the bindings slot the
     * constructor reads it from, for example mboundView10 comes from bindings[10].
     */
    @NonNull
    private final android.widget.ImageView mboundView10;
    @NonNull
    private final android.widget.FrameLayout mboundView11;
    @NonNull
    private final android.widget.LinearLayout mboundView12;
    @NonNull
    private final android.widget.ImageView mboundView13;
    @NonNull
    private final android.widget.TextView mboundView15;
    @NonNull
    private final android.widget.ImageView mboundView16;
    @NonNull
    private final android.widget.ImageView mboundView17;
    @NonNull
    private final android.widget.FrameLayout mboundView18;
    @NonNull
    private final android.widget.LinearLayout mboundView19;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView20;
    @NonNull
    private final android.widget.TextView mboundView22;
    @NonNull
    private final android.widget.LinearLayout mboundView23;
    @NonNull
    private final android.widget.ImageView mboundView24;
    @NonNull
    private final android.widget.ImageView mboundView25;
    @NonNull
    private final android.widget.FrameLayout mboundView26;
    @NonNull
    private final android.widget.LinearLayout mboundView27;
    @NonNull
    private final android.widget.ImageView mboundView28;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView30;
    @NonNull
    private final android.widget.ImageView mboundView32;
    @NonNull
    private final android.widget.ImageView mboundView33;
    @NonNull
    private final android.widget.FrameLayout mboundView34;
    @NonNull
    private final android.widget.LinearLayout mboundView35;
    @NonNull
    private final android.widget.ImageView mboundView36;
    @NonNull
    private final android.widget.TextView mboundView38;
    @NonNull
    private final android.widget.ImageView mboundView39;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.ImageView mboundView5;
    @NonNull
    private final android.widget.ImageView mboundView6;
    @NonNull
    private final android.widget.ImageView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.ImageView mboundView9;
    /**
     * Starts with all bits set so a bind is pending from the start; bit 0x1 means the ad changed
     * and bit 0x2 means every binding must be redone.
     */
    private long mDirtyFlags = -1L;

    /**
     * Public entry point: mapBindings walks the view tree under root and returns 48 slots, filled
     * from the tags on bound views and from sViewsWithIds.
     */
    public ActivityLockscreenAdBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 48, sIncludes, sViewsWithIds));
    }
    /**
     * Each slot is cast to its view type, so a layout change that moves or retypes a view makes
     * one of these casts throw ClassCastException.
     */
    private ActivityLockscreenAdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes the views whose fields live in the parent class in the order its constructor
        // expects; the 0 is the number of observable fields tracked, which fits onFieldChange
        // never reacting.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (com.google.android.gms.ads.AdView) bindings[47]
            , (android.widget.TextClock) bindings[42]
            , (android.widget.ImageView) bindings[46]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[37]
            , (android.widget.LinearLayout) bindings[40]
            , (android.widget.FrameLayout) bindings[43]
            , (android.widget.FrameLayout) bindings[31]
            , (android.widget.FrameLayout) bindings[44]
            , (android.widget.FrameLayout) bindings[45]
            , (android.widget.TextClock) bindings[41]
            );
        // Clears the tags that mapBindings used to locate the bound views, now that each view is
        // held in a field.
        this.adUserProfile.setTag(null);
        this.lockScreenExRank1.setTag(null);
        this.lockScreenExRank2.setTag(null);
        this.lockScreenExRank3.setTag(null);
        this.lockScreenExRank4.setTag(null);
        this.lockSelectionFourth.setTag(null);
        // Slot 0 is the root ConstraintLayout of the layout.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.ImageView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.FrameLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.LinearLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.ImageView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.ImageView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.ImageView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.FrameLayout) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (android.widget.LinearLayout) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView20 = (android.widget.ImageView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView22 = (android.widget.TextView) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (android.widget.LinearLayout) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView24 = (android.widget.ImageView) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView25 = (android.widget.ImageView) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView26 = (android.widget.FrameLayout) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView27 = (android.widget.LinearLayout) bindings[27];
        this.mboundView27.setTag(null);
        this.mboundView28 = (android.widget.ImageView) bindings[28];
        this.mboundView28.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView30 = (android.widget.TextView) bindings[30];
        this.mboundView30.setTag(null);
        this.mboundView32 = (android.widget.ImageView) bindings[32];
        this.mboundView32.setTag(null);
        this.mboundView33 = (android.widget.ImageView) bindings[33];
        this.mboundView33.setTag(null);
        this.mboundView34 = (android.widget.FrameLayout) bindings[34];
        this.mboundView34.setTag(null);
        this.mboundView35 = (android.widget.LinearLayout) bindings[35];
        this.mboundView35.setTag(null);
        this.mboundView36 = (android.widget.ImageView) bindings[36];
        this.mboundView36.setTag(null);
        this.mboundView38 = (android.widget.TextView) bindings[38];
        this.mboundView38.setTag(null);
        this.mboundView39 = (android.widget.ImageView) bindings[39];
        this.mboundView39.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.ImageView) bindings[9];
        this.mboundView9.setTag(null);
        // Links this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // Schedules the first bind; without it the views keep their layout values until setAd is
        // called.
        invalidateAll();
    }

    /**
     * Replaces all pending bits with 0x2, which executeBindings treats the same as a changed ad
     * because its main test uses the mask 0x3.
     */
    @Override
    public void invalidateAll() {
        // The lock guards only mDirtyFlags; the same lock is taken in setAd, hasPendingBindings
        // and executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Called outside the lock, since only the flag write must be guarded.
        requestRebind();
    }

    /**
     * Returns true from any setAd or invalidateAll until the next executeBindings has cleared the
     * bits.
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
     * Generic setter keyed by variable id; BR.ad is the only id this layout knows.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.ad == variableId) {
            // A non-null value that is not an Ad throws ClassCastException here instead of
            // returning false.
            setAd((com.elritra.pollide.model.Ad) variable);
        }
        else {
            // Any other id changes nothing and is reported back as not set.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Accepts null; with a null ad every read in executeBindings is skipped, so user and choice
     * texts are cleared, the ranking frames and fourth choice are hidden, choices show their
     * no-image views and the poll icon becomes the four-poll drawable.
     */
    @Override
    public void setAd(@Nullable com.elritra.pollide.model.Ad Ad) {
        this.mAd = Ad;
        synchronized(this) {
            // OR keeps a 0x2 that invalidateAll may already have set, so a full rebind is not
            // downgraded.
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners on this binding that the ad property changed.
        notifyPropertyChanged(BR.ad);
        // Several setAd calls before the bind runs lead to one executeBindings that uses the
        // latest ad.
        super.requestRebind();
    }

    /**
     * No observable fields are registered, so changes made inside an Ad that is already bound are
     * not noticed; call setAd again or invalidateAll to show them.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Order matters here: the ad is read into locals, conditions add branch bits to the local
     * dirtyFlags, blocks that test those bits pick the poll icon and thumbnail, and only the last
     * block writes to views.
     */
    @Override
    protected void executeBindings() {
        // Copying and clearing under the lock means a setAd that arrives during this bind sets a
        // fresh bit and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The field is read once so every value in this pass comes from the same ad even if setAd
        // runs meanwhile.
        com.elritra.pollide.model.Ad mAd = this.mAd;
        int mAdPollType = 0;
        boolean mAdPollTypeOne = false;
        boolean mAdPollTypeTwo = false;
        boolean mAdHasChoiceImage0 = false;
        boolean mAdHasChoiceImage1 = false;
        boolean mAdHasChoiceImage2 = false;
        boolean mAdHasChoiceImage3 = false;
        boolean mAdHasAdUserThumbnails = false;
        boolean mAdIsCouponRewardType = false;
        boolean mAdHasTitleImage = false;
        com.elritra.pollide.model.InterestEnum mAdCategory = null;
        int mAdCategoryStringResId = 0;
        java.lang.Integer mAdRewardPoint = null;
        java.lang.String mAdRewardPointText = null;
        java.util.List<com.elritra.pollide.model.AdChoice> mAdAdChoices = null;
        int mAdAdChoiceCount = 0;
        boolean mAdAdChoiceCountFour = false;
        boolean mAdAdChoiceCountMoreThanTwo = false;
        com.elritra.pollide.model.AdRanking mAdRanking = null;
        boolean mAdRankingNull = false;
        java.lang.String mAdText = null;
        java.lang.String mAdImgUrlStr = null;
        com.elritra.pollide.model.AdUser mAdAdUser = null;
        java.lang.String mAdAdUserName = null;
        java.lang.String mAdAdUserThumbnail = null;
        android.graphics.drawable.Drawable mAdRewardDrawable = null;
        android.graphics.drawable.Drawable mAdPollIcon = null;

        // These hold View.VISIBLE or View.GONE and are applied only when bit 0x1 or 0x2 was
        // pending.
        int profileVisibility = 0;
        int rewardPointVisibility = 0;
        int titleImageVisibility = 0;
        int noTitleImageVisibility = 0;
        int rankingVisibility = 0;
        int fourthChoiceVisibility = 0;
        int moreThanTwoChoicesVisibility = 0;

        // Per-choice values for positions 0 to 3 of the ad's choice list; a missing choice leaves
        // its values at null, false or 0.
        com.elritra.pollide.model.AdChoice mAdAdChoice0 = null;
        com.elritra.pollide.model.AdChoice mAdAdChoice1 = null;
        com.elritra.pollide.model.AdChoice mAdAdChoice2 = null;
        com.elritra.pollide.model.AdChoice mAdAdChoice3 = null;
        boolean mAdAdChoice0Selected = false;
        boolean mAdAdChoice1Selected = false;
        boolean mAdAdChoice2Selected = false;
        boolean mAdAdChoice3Selected = false;
        java.lang.String mAdAdChoice0Text = null;
        java.lang.String mAdAdChoice1Text = null;
        java.lang.String mAdAdChoice2Text = null;
        java.lang.String mAdAdChoice3Text = null;
        java.lang.Integer mAdAdChoice0Percent = null;
        java.lang.Integer mAdAdChoice1Percent = null;
        java.lang.Integer mAdAdChoice2Percent = null;
        java.lang.Integer mAdAdChoice3Percent = null;
        java.lang.String mAdAdChoice0ImgUrlStr = null;
        java.lang.String mAdAdChoice1ImgUrlStr = null;
        java.lang.String mAdAdChoice2ImgUrlStr = null;
        java.lang.String mAdAdChoice3ImgUrlStr = null;
        java.lang.String mAdAdChoice0PercentText = null;
        java.lang.String mAdAdChoice1PercentText = null;
        java.lang.String mAdAdChoice2PercentText = null;
        java.lang.String mAdAdChoice3PercentText = null;
        // Each of these is assigned inside the 0x3 block before the views are written, so the zero
        // defaults are never shown.
        int choice0ImageVisibility = 0;
        int choice1ImageVisibility = 0;
        int choice2ImageVisibility = 0;
        int choice3ImageVisibility = 0;
        int choice0NoImageVisibility = 0;
        int choice1NoImageVisibility = 0;
        int choice2NoImageVisibility = 0;
        int choice3NoImageVisibility = 0;
        int choice0SelectedVisibility = 0;
        int choice1SelectedVisibility = 0;
        int choice2SelectedVisibility = 0;
        int choice3SelectedVisibility = 0;
        int choice0Color = 0;
        int choice1Color = 0;
        int choice2Color = 0;
        int choice3Color = 0;

        // True for a changed ad (0x1) or a full invalidate (0x2); every read and derived value in
        // the bind is computed inside this block.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null ad all reads are skipped, but the derived values below are still
                // computed from the defaults, for example pollType 0 and a choice count of 0.
                if (mAd != null) {
                    // read ad.pollType
                    mAdPollType = mAd.getPollType();
                    // read ad.hasChoiceImage(2)
                    mAdHasChoiceImage2 = mAd.hasChoiceImage(2);
                    // read ad.hasAdUserThumbnails()
                    mAdHasAdUserThumbnails = mAd.hasAdUserThumbnails();
                    // read ad.isCouponRewardType()
                    mAdIsCouponRewardType = mAd.isCouponRewardType();
                    // read ad.hasChoiceImage(0)
                    mAdHasChoiceImage0 = mAd.hasChoiceImage(0);
                    // read ad.getCategory()
                    mAdCategory = mAd.getCategory();
                    // read ad.getRewardPoint()
                    mAdRewardPoint = mAd.getRewardPoint();
                    // read ad.getAdChoices()
                    mAdAdChoices = mAd.getAdChoices();
                    // read ad.hasChoiceImage(1)
                    mAdHasChoiceImage1 = mAd.hasChoiceImage(1);
                    // read ad.hasChoiceImage(3)
                    mAdHasChoiceImage3 = mAd.hasChoiceImage(3);
                    // read ad.getRanking()
                    mAdRanking = mAd.getRanking();
                    // read ad.getText()
                    mAdText = mAd.getText();
                    // read ad.getAdUser()
                    mAdAdUser = mAd.getAdUser();
                    // read ad.hasTitleImage()
                    mAdHasTitleImage = mAd.hasTitleImage();
                    // read ad.getAdChoiceCount()
                    mAdAdChoiceCount = mAd.getAdChoiceCount();
                    // read ad.getImgUrlStr()
                    mAdImgUrlStr = mAd.getImgUrlStr();
            }


                // Each block of this form records in the local dirtyFlags which way a condition
                // went, one bit for true and another for false; the inner test repeats the outer
                // one and is always true here. Of these bits later code tests only 0x20000,
                // 0x100000000000 and the bits set from the latter.
                if ((dirtyFlags & 0x3L) != 0) {
                    if(mAdHasChoiceImage2) {
                            dirtyFlags |= 0x2000000000L;
                            dirtyFlags |= 0x8000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000000L;
                            dirtyFlags |= 0x4000000000000L;
                    }
                }
                if ((dirtyFlags & 0x3L) != 0) {
                    // 0x20000 is set only when the ad reports user thumbnails, and it gates the
                    // read of the first thumbnail further down.
                    if(mAdHasAdUserThumbnails) {
                            dirtyFlags |= 0x20000L;
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x40000L;
                    }
                }
                if ((dirtyFlags & 0x3L) != 0) {
                    // A coupon reward later hides the point text and uses the coupon drawable in
                    // place of the point drawable.
                    if(mAdIsCouponRewardType) {
                            dirtyFlags |= 0x20000000000L;
                            dirtyFlags |= 0x800000000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000000L;
                            dirtyFlags |= 0x400000000000L;
                    }
                }
                if ((dirtyFlags & 0x3L) != 0) {
                    if(mAdHasChoiceImage0) {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x80000000000L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                            dirtyFlags |= 0x40000000000L;
                    }
                }
                if ((dirtyFlags & 0x3L) != 0) {
                    if(mAdHasChoiceImage1) {
                            dirtyFlags |= 0x20000000L;
                            dirtyFlags |= 0x800000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000L;
                            dirtyFlags |= 0x400000000L;
                    }
                }
                if ((dirtyFlags & 0x3L) != 0) {
                    if(mAdHasChoiceImage3) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x100000L;
                    }
                }
                if ((dirtyFlags & 0x3L) != 0) {
                    // The title-image result drives a pair of views, one shown with a title image
                    // and one shown without it.
                    if(mAdHasTitleImage) {
                            dirtyFlags |= 0x2000000L;
                            dirtyFlags |= 0x2000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                            dirtyFlags |= 0x1000000000000L;
                    }
                }


                // read ad.pollType == 1
                mAdPollTypeOne = (mAdPollType) == (1);
                // read ad.hasChoiceImage(2) ? View.VISIBLE : View.GONE
                choice2ImageVisibility = ((mAdHasChoiceImage2) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read ad.hasChoiceImage(2) ? View.GONE : View.VISIBLE
                choice2NoImageVisibility = ((mAdHasChoiceImage2) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read ad.hasAdUserThumbnails() ? View.VISIBLE : View.GONE
                profileVisibility = ((mAdHasAdUserThumbnails) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read ad.isCouponRewardType() ? View.GONE : View.VISIBLE
                rewardPointVisibility = ((mAdIsCouponRewardType) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read ad.isCouponRewardType() ? @drawable/poll_coupon : @drawable/point
                mAdRewardDrawable = AppCompatResources.getDrawable(mboundView5.getContext(), ((mAdIsCouponRewardType) ? (R.drawable.poll_coupon) : (R.drawable.point)));
                // read ad.hasChoiceImage(0) ? View.GONE : View.VISIBLE
                choice0NoImageVisibility = ((mAdHasChoiceImage0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read ad.hasChoiceImage(0) ? View.VISIBLE : View.GONE
                choice0ImageVisibility = ((mAdHasChoiceImage0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read String.format(@string/plus_point, ad.getRewardPoint())
                mAdRewardPointText = java.lang.String.format(mboundView4.getResources().getString(R.string.plus_point), mAdRewardPoint);
                // read ad.hasChoiceImage(1) ? View.VISIBLE : View.GONE
                choice1ImageVisibility = ((mAdHasChoiceImage1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read ad.hasChoiceImage(1) ? View.GONE : View.VISIBLE
                choice1NoImageVisibility = ((mAdHasChoiceImage1) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read ad.hasChoiceImage(3) ? View.VISIBLE : View.GONE
                choice3ImageVisibility = ((mAdHasChoiceImage3) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read ad.hasChoiceImage(3) ? View.GONE : View.VISIBLE
                choice3NoImageVisibility = ((mAdHasChoiceImage3) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read ad.getRanking() == null
                mAdRankingNull = (mAdRanking) == (null);
                // read ad.hasTitleImage() ? View.GONE : View.VISIBLE
                noTitleImageVisibility = ((mAdHasTitleImage) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read ad.hasTitleImage() ? View.VISIBLE : View.GONE
                titleImageVisibility = ((mAdHasTitleImage) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read ad.getAdChoiceCount() == 4
                mAdAdChoiceCountFour = (mAdAdChoiceCount) == (4);
                // read ad.getAdChoiceCount() > 2
                mAdAdChoiceCountMoreThanTwo = (mAdAdChoiceCount) > (2);

                // Bit 0x100000000000 marks pollType other than 1 and is the only gate for the
                // pollType-two test below. Example: pollType 3 takes the else branch and sets it.
                if ((dirtyFlags & 0x3L) != 0) {
                    if(mAdPollTypeOne) {
                            dirtyFlags |= 0x200000000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000000000L;
                    }
                }
                if ((dirtyFlags & 0x3L) != 0) {
                    // A null ranking later hides the result frames and rows of all four choices
                    // together.
                    if(mAdRankingNull) {
                            dirtyFlags |= 0x200000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000000000000L;
                    }
                }
                if ((dirtyFlags & 0x3L) != 0) {
                    // Only a count of exactly 4 shows the fourth selection frame; a count of 5
                    // hides it too.
                    if(mAdAdChoiceCountFour) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                if ((dirtyFlags & 0x3L) != 0) {
                    // Counts of 3 or more show the third choice row; counts of 0 to 2 hide it.
                    if(mAdAdChoiceCountMoreThanTwo) {
                            dirtyFlags |= 0x8000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000L;
                    }
                }

                // read ad.getCategory().getStringResId()
                mAdCategoryStringResId = ((mAdCategory != null) ? (mAdCategory.getStringResId()) : (0));
                // getFromList returns null for an index past the end of the list, so an ad with
                // two choices leaves choices 2 and 3 null; a null list leaves all four null.
                if (mAdAdChoices != null) {
                    // read getFromList(ad.getAdChoices(), index)
                    mAdAdChoice2 = getFromList(mAdAdChoices, 2);
                    mAdAdChoice1 = getFromList(mAdAdChoices, 1);
                    mAdAdChoice3 = getFromList(mAdAdChoices, 3);
                    mAdAdChoice0 = getFromList(mAdAdChoices, 0);
                }
                // read ad.getAdUser().getName()
                mAdAdUserName = ((mAdAdUser != null) ? (mAdAdUser.getName()) : (null));
                // read ad.getRanking() == null ? View.GONE : View.VISIBLE
                rankingVisibility = ((mAdRankingNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read ad.getAdChoiceCount() == 4 ? View.VISIBLE : View.GONE
                fourthChoiceVisibility = ((mAdAdChoiceCountFour) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read ad.getAdChoiceCount() > 2 ? View.VISIBLE : View.GONE
                moreThanTwoChoicesVisibility = ((mAdAdChoiceCountMoreThanTwo) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

                // A missing choice keeps false for selected and null for text, percent and image
                // URL, so its slot shows as not selected, with the voted color and its no-image
                // view.
                if (mAdAdChoice2 != null) {
                    mAdAdChoice2Selected = mAdAdChoice2.isSelected();
                    mAdAdChoice2Text = mAdAdChoice2.getText();
                    mAdAdChoice2Percent = mAdAdChoice2.getPercent();
                    mAdAdChoice2ImgUrlStr = mAdAdChoice2.getImgUrlStr();
                }
                // The selected-state bits recorded here are not tested later; the selected flags
                // themselves drive the color and visibility below.
                if ((dirtyFlags & 0x3L) != 0) {
                    if(mAdAdChoice2Selected) {
                            dirtyFlags |= 0x200000000L;
                            dirtyFlags |= 0x80000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000000L;
                            dirtyFlags |= 0x40000000000000L;
                    }
                }
                if (mAdAdChoice1 != null) {
                    mAdAdChoice1Selected = mAdAdChoice1.isSelected();
                    mAdAdChoice1Text = mAdAdChoice1.getText();
                    mAdAdChoice1ImgUrlStr = mAdAdChoice1.getImgUrlStr();
                    mAdAdChoice1Percent = mAdAdChoice1.getPercent();
                }
                if ((dirtyFlags & 0x3L) != 0) {
                    if(mAdAdChoice1Selected) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x80000000L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x40000000L;
                    }
                }
                if (mAdAdChoice3 != null) {
                    mAdAdChoice3Text = mAdAdChoice3.getText();
                    mAdAdChoice3Percent = mAdAdChoice3.getPercent();
                    mAdAdChoice3ImgUrlStr = mAdAdChoice3.getImgUrlStr();
                    mAdAdChoice3Selected = mAdAdChoice3.isSelected();
                }
                if ((dirtyFlags & 0x3L) != 0) {
                    if(mAdAdChoice3Selected) {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x20000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x10000000000000L;
                    }
                }
                if (mAdAdChoice0 != null) {
                    mAdAdChoice0Text = mAdAdChoice0.getText();
                    mAdAdChoice0Selected = mAdAdChoice0.isSelected();
                    mAdAdChoice0ImgUrlStr = mAdAdChoice0.getImgUrlStr();
                    mAdAdChoice0Percent = mAdAdChoice0.getPercent();
                }
                if ((dirtyFlags & 0x3L) != 0) {
                    if(mAdAdChoice0Selected) {
                            dirtyFlags |= 0x800000L;
                            dirtyFlags |= 0x8000000000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                            dirtyFlags |= 0x4000000000L;
                    }
                }

                // read choice.isSelected() ? @color/selected_choice : @color/voted
                choice2Color = ((mAdAdChoice2Selected) ? (getColorFromResource(mboundView26, R.color.selected_choice)) : (getColorFromResource(mboundView26, R.color.voted)));
                // Each choice has an image view that is shown only while that choice is selected.
                choice2SelectedVisibility = ((mAdAdChoice2Selected) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                choice1SelectedVisibility = ((mAdAdChoice1Selected) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                choice1Color = ((mAdAdChoice1Selected) ? (getColorFromResource(mboundView18, R.color.selected_choice)) : (getColorFromResource(mboundView18, R.color.voted)));
                choice3SelectedVisibility = ((mAdAdChoice3Selected) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                choice3Color = ((mAdAdChoice3Selected) ? (getColorFromResource(mboundView34, R.color.selected_choice)) : (getColorFromResource(mboundView34, R.color.voted)));
                choice0SelectedVisibility = ((mAdAdChoice0Selected) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // Colors are resolved through each choice's frame view and later applied as
                // ColorDrawable backgrounds on the same frame.
                choice0Color = ((mAdAdChoice0Selected) ? (getColorFromResource(mboundView11, R.color.selected_choice)) : (getColorFromResource(mboundView11, R.color.voted)));

                // read String.format(@string/percent, choice.getPercent())
                mAdAdChoice2PercentText = java.lang.String.format(lockScreenExRank3.getResources().getString(R.string.percent), ((mAdAdChoice2Percent != null) ? (mAdAdChoice2Percent.toString()) : (null)));
                // Each percent is turned into a String before formatting, so the percent
                // resource's placeholder has to take a string argument; a missing percent passes
                // null to the format.
                mAdAdChoice1PercentText = java.lang.String.format(lockScreenExRank2.getResources().getString(R.string.percent), ((mAdAdChoice1Percent != null) ? (mAdAdChoice1Percent.toString()) : (null)));
                mAdAdChoice3PercentText = java.lang.String.format(lockScreenExRank4.getResources().getString(R.string.percent), ((mAdAdChoice3Percent != null) ? (mAdAdChoice3Percent.toString()) : (null)));
                mAdAdChoice0PercentText = java.lang.String.format(lockScreenExRank1.getResources().getString(R.string.percent), ((mAdAdChoice0Percent != null) ? (mAdAdChoice0Percent.toString()) : (null)));
        }
        // pollType != 1
        if ((dirtyFlags & 0x100000000000L) != 0) {

                // read null != mAd ? mAd.getPollType() : pollType
                mAdPollType = ((mAd != null) ? (mAd.getPollType()) : (mAdPollType));
                // read mAdPollType == 2
                mAdPollTypeTwo = (mAdPollType) == (2);


                // Reached only when pollType is not 1; pollType is read again from the ad, or
                // stays 0 when the ad is null, and then 0x800 is set for type 2 and 0x400 for any
                // other value.
                if ((dirtyFlags & 0x100000000000L) != 0) {
                    if(mAdPollTypeTwo) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
        }
        // Runs only when the ad reported user thumbnails; the first thumbnail becomes the profile
        // image, and get(0) throws if that list is empty.
        if ((dirtyFlags & 0x20000L) != 0) {

                java.util.List<java.lang.String> mAdAdUserThumbnails = null;
                // read ad.getAdUser().getThumbnails()
                if (mAdAdUser != null) {
                    mAdAdUserThumbnails = mAdAdUser.getThumbnails();
                }
                // read ad.getAdUser().getThumbnails().get(0)
                if (mAdAdUserThumbnails != null) {
                    mAdAdUserThumbnail = mAdAdUserThumbnails.get(0);
                }
        }
        // Drops the thumbnail when nothing is being bound or the ad has no thumbnails, so the
        // profile image is then bound with null.
        if ((dirtyFlags & 0x3L) == 0 || !mAdHasAdUserThumbnails) {
                mAdAdUserThumbnail = null;
        }
        // pollType is neither 1 nor 2
        if ((dirtyFlags & 0x400L) != 0) {

                // read mAdPollType == 3
                boolean mAdPollTypeThree = (mAdPollType) == (3);

                // Reached when pollType is neither 1 nor 2. Example: pollType 3 picks the
                // three-poll icon, while 0 (also the null-ad case), 4 or any other value picks the
                // four-poll icon.
                if ((dirtyFlags & 0x400L) != 0) {
                    if(mAdPollTypeThree) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                mAdPollIcon = AppCompatResources.getDrawable(mboundView39.getContext(), ((mAdPollTypeThree) ? (R.drawable.lockscreen_3_polls_icon) : (R.drawable.lockscreen_4_polls_icon)));
        }
        // For type 2 this sets the two-poll icon; for 3 and other values the icon chosen in the
        // block above is kept.
        if ((dirtyFlags & 0x100000000000L) != 0) {
                if (mAdPollTypeTwo) {
                    mAdPollIcon = AppCompatResources.getDrawable(mboundView39.getContext(), R.drawable.lockscreen_2_polls_icon);
                }
        } else {
                // Reached when pollType is 1 or nothing is pending; the icon is cleared here and
                // set again just below for type 1.
                mAdPollIcon = null;
        }
        // Type 1 gets the same two-poll icon as type 2. Trace for pollType 1: the icon is cleared
        // in the step above, then set to the two-poll drawable here.
        if ((dirtyFlags & 0x3L) != 0) {
                if (mAdPollTypeOne) {
                    mAdPollIcon = AppCompatResources.getDrawable(mboundView39.getContext(), R.drawable.lockscreen_2_polls_icon);
                }
        } else {
                // With no pending 0x1 or 0x2 bit no view is written, so this null never reaches
                // the poll icon view.
                mAdPollIcon = null;
        }

        // Every view write happens in this block, so nothing on screen changes unless bit 0x1 or
        // 0x2 was pending.
        if ((dirtyFlags & 0x3L) != 0) {

                // The profile view is shown only when the ad has user thumbnails; otherwise the
                // image URL passed to it is null.
                this.adUserProfile.setVisibility(profileVisibility);
                DataBinder.setProfileImageUrl(this.adUserProfile, mAdAdUserThumbnail);
                // The four percent labels take choices 0 to 3 in order.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lockScreenExRank1, mAdAdChoice0PercentText);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lockScreenExRank2, mAdAdChoice1PercentText);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lockScreenExRank3, mAdAdChoice2PercentText);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lockScreenExRank4, mAdAdChoice3PercentText);
                // Uses the exactly-four test, so a three-choice ad hides the fourth selection
                // frame.
                this.lockSelectionFourth.setVisibility(fourthChoiceVisibility);
                // For choice 0 the image view and the no-image view (mboundView9) use opposite
                // visibilities, so exactly one of them shows.
                this.mboundView10.setVisibility(choice0ImageVisibility);
                DataBinder.setImageUrl(this.mboundView10, mAdAdChoice0ImgUrlStr);
                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView11, androidx.databinding.adapters.Converters.convertColorToDrawable(choice0Color));
                // The result frame and row of each choice share rankingVisibility, so they appear
                // only when the ad has a ranking.
                this.mboundView11.setVisibility(rankingVisibility);
                this.mboundView12.setVisibility(rankingVisibility);
                this.mboundView13.setVisibility(choice0SelectedVisibility);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView15, mAdAdChoice0Text);
                this.mboundView16.setVisibility(choice1NoImageVisibility);
                this.mboundView17.setVisibility(choice1ImageVisibility);
                DataBinder.setImageUrl(this.mboundView17, mAdAdChoice1ImgUrlStr);
                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView18, androidx.databinding.adapters.Converters.convertColorToDrawable(choice1Color));
                this.mboundView18.setVisibility(rankingVisibility);
                this.mboundView19.setVisibility(rankingVisibility);
                // Null when the ad has no user, which clears the name text.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, mAdAdUserName);
                this.mboundView20.setVisibility(choice1SelectedVisibility);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView22, mAdAdChoice1Text);
                // The row for the third choice follows the more-than-two test.
                this.mboundView23.setVisibility(moreThanTwoChoicesVisibility);
                this.mboundView24.setVisibility(choice2NoImageVisibility);
                this.mboundView25.setVisibility(choice2ImageVisibility);
                DataBinder.setImageUrl(this.mboundView25, mAdAdChoice2ImgUrlStr);
                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView26, androidx.databinding.adapters.Converters.convertColorToDrawable(choice2Color));
                this.mboundView26.setVisibility(rankingVisibility);
                this.mboundView27.setVisibility(rankingVisibility);
                this.mboundView28.setVisibility(choice2SelectedVisibility);
                // The id is 0 when the category is null, and then the text is cleared.
                this.mboundView3.setText(mAdCategoryStringResId != 0 ? mboundView3.getResources().getText(mAdCategoryStringResId) : null);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView30, mAdAdChoice2Text);
                this.mboundView32.setVisibility(choice3NoImageVisibility);
                this.mboundView33.setVisibility(choice3ImageVisibility);
                DataBinder.setImageUrl(this.mboundView33, mAdAdChoice3ImgUrlStr);
                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView34, androidx.databinding.adapters.Converters.convertColorToDrawable(choice3Color));
                this.mboundView34.setVisibility(rankingVisibility);
                this.mboundView35.setVisibility(rankingVisibility);
                this.mboundView36.setVisibility(choice3SelectedVisibility);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView38, mAdAdChoice3Text);
                // The poll icon depends only on pollType: 1 and 2 show the two-poll drawable, 3
                // the three-poll drawable, any other value the four-poll drawable.
                androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView39, mAdPollIcon);
                // The formatted reward text is set even for coupon ads, where the next line hides
                // it.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, mAdRewardPointText);
                this.mboundView4.setVisibility(rewardPointVisibility);
                // Shows the coupon drawable for coupon rewards and the point drawable otherwise.
                androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView5, mAdRewardDrawable);
                // Exactly one of these two views is visible, depending on whether the ad has a
                // title image.
                this.mboundView6.setVisibility(noTitleImageVisibility);
                this.mboundView7.setVisibility(titleImageVisibility);
                // The ad's image URL is bound even when the title image view is hidden.
                DataBinder.setImageUrl(this.mboundView7, mAdImgUrlStr);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, mAdText);
                // The no-image view of choice 0 is the last view written, which completes the bind
                // of the 0x3 block.
                this.mboundView9.setVisibility(choice0NoImageVisibility);
        }
    }
}
