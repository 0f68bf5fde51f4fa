package com.app.bimo.library_common.binding

import android.graphics.drawable.Drawable
import android.widget.ImageView

import androidx.databinding.BindingAdapter

import com.app.bimo.library_common.R
import com.bumptech.glide.Glide

/**
 * Image adapters that the binding classes call statically.
 */
object ImageBinding {
    /** 0 (a null id unboxed) leaves the image as it is. */
    @JvmStatic
    fun loadLocalImage(iv: ImageView, resId: Int) {
        if (resId != 0) iv.setImageResource(resId)
    }

    /** A round image; [placeholder] shows while loading and when there is none. */
    @JvmStatic
    @BindingAdapter(value = ["circleImg", "placeholder"], requireAll = false)
    fun circleImg(iv: ImageView, url: String?, placeholder: Drawable?) {
        Glide.with(iv).load(url).placeholder(placeholder).error(placeholder).circleCrop().into(iv)
    }

    @JvmStatic
    @BindingAdapter("loadImage")
    fun loadImage(iv: ImageView, url: String?) {
        Glide.with(iv).load(url).into(iv)
    }

    /** Banners and book covers show a placeholder while loading and when there is no image. */
    @JvmStatic
    fun loadBanner(iv: ImageView, url: String?) {
        Glide.with(iv).load(url).placeholder(R.drawable.image_placeholder).error(R.drawable.image_placeholder).into(iv)
    }
}
