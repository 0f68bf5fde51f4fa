/*
 * Declares the typed handle for the item_type_detail layout: one public final reference per view a
 * detail item shows, plus the NovelBean that feeds them. A subclass passes the already mapped
 * views into the constructor and implements setNovel, which stores the bean in mNovel for getNovel
 * to return. The static inflate and bind overloads without a component argument fall back to
 * DataBindingUtil.getDefaultComponent(). They then delegate to the deprecated overloads, which
 * inflate or bind R.layout.item_type_detail and cast the result to this type.
 */
package com.app.bimo.module_detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.bimo.library_common.model.bean.NovelBean;
import com.app.bimo.module_detail.R;

/**
 * Abstract because the code that turns mNovel into view state lives in the subclass; this class
 * holds only the view references and the variable.
 */
abstract public class ItemTypeDetailBinding extends ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView auther;
    /**
     * Cover view; the subclass loads the novel's cover into it through BookCover.imageUrl.
     */
    @NonNull
    public final com.app.bimo.library_common.view.BookCover book;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView bookClass;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView bookName;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView chapter;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView chapterHint;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clDetail;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clHot;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clRead;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clScore;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clSummary;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clTicket;
    /**
     * A ConstraintLayout Group, so a visibility change on it also applies to every view it
     * references.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Group copyright;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView countDownTv;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView hotInfo;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView hotInfoHint;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat limitTimeLl;
    @NonNull
    public final View line2;
    @NonNull
    public final View line4;
    /**
     * Rating widget fed a float; the subclass passes the novel's star rate, or 0 when that rate is
     * null.
     */
    @NonNull
    public final com.willy.ratingbar.BaseRatingBar ratingBar;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView starNum;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView summary;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView summaryHint;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvHeat;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvHot;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvScore;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvStar;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvSumaryTip;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvTicket;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvUserVip;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView upLoadTime;
    @NonNull
    public final View viewChapter;
    @Bindable
    public NovelBean mNovel;

    /**
     * Takes the views in the same order as the fields are declared and assigns each one unchanged.
     * _localFieldCount tells the superclass how many observable fields the binding watches; the
     * subclass passes 0.
     */
    public ItemTypeDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatTextView auther, com.app.bimo.library_common.view.BookCover book
        , androidx.appcompat.widget.AppCompatTextView bookClass, androidx.appcompat.widget.AppCompatTextView bookName
        , androidx.appcompat.widget.AppCompatTextView chapter, androidx.appcompat.widget.AppCompatTextView chapterHint
        , androidx.constraintlayout.widget.ConstraintLayout clDetail, androidx.constraintlayout.widget.ConstraintLayout clHot
        , androidx.constraintlayout.widget.ConstraintLayout clRead, androidx.constraintlayout.widget.ConstraintLayout clScore
        , androidx.constraintlayout.widget.ConstraintLayout clSummary, androidx.constraintlayout.widget.ConstraintLayout clTicket
        , androidx.constraintlayout.widget.Group copyright, androidx.appcompat.widget.AppCompatTextView countDownTv
        , androidx.appcompat.widget.AppCompatTextView hotInfo, androidx.appcompat.widget.AppCompatTextView hotInfoHint
        , androidx.appcompat.widget.LinearLayoutCompat limitTimeLl, View line2
        , View line4, com.willy.ratingbar.BaseRatingBar ratingBar
        , androidx.appcompat.widget.AppCompatTextView starNum, androidx.appcompat.widget.AppCompatTextView summary
        , androidx.appcompat.widget.AppCompatTextView summaryHint, androidx.appcompat.widget.AppCompatTextView tvHeat
        , androidx.appcompat.widget.AppCompatTextView tvHot, androidx.appcompat.widget.AppCompatTextView tvScore
        , androidx.appcompat.widget.AppCompatTextView tvStar, androidx.appcompat.widget.AppCompatTextView tvSumaryTip
        , androidx.appcompat.widget.AppCompatTextView tvTicket, androidx.appcompat.widget.AppCompatTextView tvUserVip
        , androidx.appcompat.widget.AppCompatTextView upLoadTime, View viewChapter
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.auther = auther;
        this.book = book;
        this.bookClass = bookClass;
        this.bookName = bookName;
        this.chapter = chapter;
        this.chapterHint = chapterHint;
        this.clDetail = clDetail;
        this.clHot = clHot;
        this.clRead = clRead;
        this.clScore = clScore;
        this.clSummary = clSummary;
        this.clTicket = clTicket;
        this.copyright = copyright;
        this.countDownTv = countDownTv;
        this.hotInfo = hotInfo;
        this.hotInfoHint = hotInfoHint;
        this.limitTimeLl = limitTimeLl;
        this.line2 = line2;
        this.line4 = line4;
        this.ratingBar = ratingBar;
        this.starNum = starNum;
        this.summary = summary;
        this.summaryHint = summaryHint;
        this.tvHeat = tvHeat;
        this.tvHot = tvHot;
        this.tvScore = tvScore;
        this.tvStar = tvStar;
        this.tvSumaryTip = tvSumaryTip;
        this.tvTicket = tvTicket;
        this.tvUserVip = tvUserVip;
        this.upLoadTime = upLoadTime;
        this.viewChapter = viewChapter;
    }

    /**
     * The implementation stores the bean in mNovel, which getNovel returns, then marks the binding
     * dirty and schedules a rebind; null is accepted and resets the views.
     */
    public abstract void setNovel(@Nullable NovelBean novel);

    @Nullable
    public NovelBean getNovel() {
        return mNovel;
    }

    @NonNull
    public static ItemTypeDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemTypeDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.item_type_detail with the given component and returns
        // its binding, cast here to this type.
        return (ItemTypeDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_type_detail, root, attachToRoot, component);
    }
    @NonNull
    public static ItemTypeDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the new root gets no layout params from a
        // parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemTypeDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ItemTypeDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_type_detail, null, false, component);
    }
    /**
     * Wraps a view already inflated from item_type_detail instead of inflating a new one.
     */
    public static ItemTypeDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemTypeDetailBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemTypeDetailBinding) ViewDataBinding.bind(component, view, R.layout.item_type_detail);
    }
}
