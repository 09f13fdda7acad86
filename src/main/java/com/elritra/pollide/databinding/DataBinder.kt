/*
 * Supplies data binding adapters that load a URL into an ImageView with Glide, bound through the
 * XML attributes imageUrl and profileImageUrl.
 */
package com.elritra.pollide.databinding

import android.widget.ImageView

import androidx.databinding.BindingAdapter

import com.bumptech.glide.Glide

object DataBinder {


    @JvmStatic
    @BindingAdapter("imageUrl")
    fun setImageUrl(imageView: ImageView, url: String?) {
        Glide.with(imageView.context).load(url).into(imageView)
    }

    @JvmStatic
    @BindingAdapter("profileImageUrl")
    fun setProfileImageUrl(imageView: ImageView, url: String?) {
        // A null profile URL returns early and leaves the current image in place.
        if (url == null) {
            return
        }
        Glide.with(imageView.context).load(url).centerCrop().circleCrop().into(imageView)
    }
}
