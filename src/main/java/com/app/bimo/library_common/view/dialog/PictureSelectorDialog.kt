/*
 * Bottom popup with a camera entry and an album entry that launches PictureSelector, with Glide
 * loading the picker's images. onCreate builds one selector on the host activity and wires both
 * entries. A tap closes the popup first and then starts the chosen mode for a result.
 */
package com.app.bimo.library_common.view.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.ImageView
import com.app.bimo.library_common.R
import com.bumptech.glide.Glide
import com.luck.picture.lib.PictureSelectionModel
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.engine.ImageEngine
import com.luck.picture.lib.listener.OnImageCompleteCallback
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView
import com.lxj.xpopup.core.BottomPopupView

/**
 * Camera or album (up to [maxSelectedNum] pictures; [showCamera] adds a camera tile to the album).
 * The pictures reach the host activity's onActivityResult under [PictureConfig.CHOOSE_REQUEST].
 */
@SuppressLint("ViewConstructor")
class PictureSelectorDialog(context: Context, private val maxSelectedNum: Int, private val showCamera: Boolean) :
    BottomPopupView(context) {

    override fun getImplLayoutId() = R.layout.dialog_picture_selector

    override fun onCreate() {
        super.onCreate()
        // The popup's context is cast to Activity, so building the dialog with any other context
        // throws a ClassCastException when the popup is created.
        val selector = PictureSelector.create(context as Activity)
        popupImplView.findViewById<View>(R.id.tvCamera).setOnClickListener { open(selector.openCamera(PictureMimeType.ofImage())) }
        popupImplView.findViewById<View>(R.id.tvAlbum).setOnClickListener {
            // The album allows at most maxSelectedNum pictures and shows a camera tile only when
            // showCamera is true.
            open(selector.openGallery(PictureMimeType.ofImage()).maxSelectNum(maxSelectedNum).isCamera(showCamera))
        }
    }

    private fun open(model: PictureSelectionModel) {
        // The popup is dismissed before the picker starts, so it is gone when the picker returns
        // to the activity.
        dismiss()
        model.imageEngine(GlideEngine).forResult(PictureConfig.CHOOSE_REQUEST)
    }

    /**
     * Every loading path ends in one plain Glide load into imageView: folder covers, grid cells
     * and the long-image variant. longImageView and callback are ignored.
     */
    private object GlideEngine : ImageEngine {
        override fun loadImage(context: Context, url: String, imageView: ImageView) {
            Glide.with(context).load(url).into(imageView)
        }

        override fun loadImage(
            context: Context, url: String, imageView: ImageView,
            longImageView: SubsamplingScaleImageView?, callback: OnImageCompleteCallback?
        ) = loadImage(context, url, imageView)

        override fun loadFolderImage(context: Context, url: String, imageView: ImageView) = loadImage(context, url, imageView)

        override fun loadGridImage(context: Context, url: String, imageView: ImageView) = loadImage(context, url, imageView)
    }
}
