/*
 * Abstract binding for the activity_lockscreen_ad layout, holding final references to its views
 * plus a bindable Ad model. Every static inflate and bind method ends in ViewDataBinding, which
 * asks the mapper for the concrete subclass for this layout id and returns it as this type. The
 * overloads without a component forward to the deprecated overloads, passing DataBindingUtil's
 * default component. setAd is abstract, so the generated subclass decides how a new Ad reaches the
 * views.
 */
package com.elritra.pollide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.AdView;
import com.elritra.pollide.R;
import com.elritra.pollide.model.Ad;

public abstract class ActivityLockscreenAdBinding extends ViewDataBinding {
    @NonNull
    public final ImageView adUserProfile;
    @NonNull
    public final AdView adView;
    @NonNull
    public final TextClock lockDateClock;
    @NonNull
    public final ImageView lockDraggableBtn;
    @NonNull
    public final TextView lockScreenExRank1;
    @NonNull
    public final TextView lockScreenExRank2;
    @NonNull
    public final TextView lockScreenExRank3;
    @NonNull
    public final TextView lockScreenExRank4;
    @NonNull
    public final LinearLayout lockScreenLayout;
    @NonNull
    public final FrameLayout lockSelectionFirst;
    @NonNull
    public final FrameLayout lockSelectionFourth;
    @NonNull
    public final FrameLayout lockSelectionSecond;
    @NonNull
    public final FrameLayout lockSelectionThird;
    @NonNull
    public final TextClock lockTimeClock;
    @Bindable
    protected Ad mAd;

    /**
     * View parameters come in alphabetical order of name, so lockSelectionFourth precedes Second
     * and Third; each is assigned by position, so callers must pass arguments in exactly this
     * order or views are silently swapped.
     */
    protected ActivityLockscreenAdBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView adUserProfile, AdView adView, TextClock lockDateClock, ImageView lockDraggableBtn, TextView lockScreenExRank1, TextView lockScreenExRank2, TextView lockScreenExRank3, TextView lockScreenExRank4, LinearLayout lockScreenLayout, FrameLayout lockSelectionFirst, FrameLayout lockSelectionFourth, FrameLayout lockSelectionSecond, FrameLayout lockSelectionThird, TextClock lockTimeClock) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adUserProfile = adUserProfile;
        this.adView = adView;
        this.lockDateClock = lockDateClock;
        this.lockDraggableBtn = lockDraggableBtn;
        this.lockScreenExRank1 = lockScreenExRank1;
        this.lockScreenExRank2 = lockScreenExRank2;
        this.lockScreenExRank3 = lockScreenExRank3;
        this.lockScreenExRank4 = lockScreenExRank4;
        this.lockScreenLayout = lockScreenLayout;
        this.lockSelectionFirst = lockSelectionFirst;
        this.lockSelectionFourth = lockSelectionFourth;
        this.lockSelectionSecond = lockSelectionSecond;
        this.lockSelectionThird = lockSelectionThird;
        this.lockTimeClock = lockTimeClock;
    }

    /**
     * Returns the stored model as is, which may be null.
     */
    @Nullable
    public Ad getAd() {
        return this.mAd;
    }

    public abstract void setAd(@Nullable Ad ad);

    @NonNull
    public static ActivityLockscreenAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityLockscreenAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The result is of this type because the mapper builds ActivityLockscreenAdBindingImpl for
        // this layout id.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_lockscreen_ad, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityLockscreenAdBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent through the overload below.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityLockscreenAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given and attachToRoot is false, so LayoutInflater ignores the root
        // element's layout_ attributes and the view comes back unattached.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_lockscreen_ad, null, false, component);
    }

    @NonNull
    public static ActivityLockscreenAdBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityLockscreenAdBinding bind(@NonNull View view, @Nullable Object component) {
        // The mapper checks the view's tag first: a missing tag throws RuntimeException and a tag
        // other than "layout/activity_lockscreen_ad_0" throws IllegalArgumentException, so a
        // successful call yields the matching implementation.
        return (ActivityLockscreenAdBinding)bind(component, view, R.layout.activity_lockscreen_ad);
    }
}
