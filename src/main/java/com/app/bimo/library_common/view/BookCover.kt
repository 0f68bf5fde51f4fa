/*
 * Image view for book covers that layouts fill through the imageUrl binding attribute, which
 * passes the URL to ImageBinding.loadBanner.
 */
package com.app.bimo.library_common.view

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.BindingAdapter

import com.app.bimo.library_common.binding.ImageBinding

/**
 * A book's cover image.
 */
class BookCover @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs) {
    companion object {
        /**
         * JvmStatic is needed because data binding calls binding adapters as static methods.
         */
        @JvmStatic
        @BindingAdapter("imageUrl")
        fun imageUrl(view: BookCover, url: String?) = ImageBinding.loadBanner(view, url)
    }
}
