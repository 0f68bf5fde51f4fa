/*
 * Holds the views of the reader's footer menu as final fields, which the Impl class fills from the
 * views it finds by id.
 */
package com.app.bimo.module_read.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** The reader's footer menu: chapter seek bar, previous/next chapter and the four entries. */
public abstract class DialogFooterBinding extends ViewDataBinding {
    /**
     * Each field is set once in the constructor and typed to its widget class; a view of another
     * type fails the cast in the Impl constructor.
     */
    @NonNull
    public final android.widget.SeekBar sbChapter;
    @NonNull
    public final android.widget.TextView tvBrightness;
    @NonNull
    public final android.widget.TextView tvChapter;
    @NonNull
    public final android.widget.TextView tvChapterName;
    @NonNull
    public final android.widget.TextView tvChapterNext;
    @NonNull
    public final android.widget.TextView tvChapterPrev;
    @NonNull
    public final android.widget.TextView tvDayNight;
    @NonNull
    public final android.widget.TextView tvSetting;

    /**
     * The parameters are in alphabetical order, which differs from the slot order in the Impl
     * class, so the Impl reorders its array to match.
     */
    public DialogFooterBinding(Object bindingComponent, View root, int localFieldCount,
            android.widget.SeekBar sbChapter, android.widget.TextView tvBrightness,
            android.widget.TextView tvChapter, android.widget.TextView tvChapterName,
            android.widget.TextView tvChapterNext, android.widget.TextView tvChapterPrev,
            android.widget.TextView tvDayNight, android.widget.TextView tvSetting) {
        super(bindingComponent, root, localFieldCount);
        this.sbChapter = sbChapter;
        this.tvBrightness = tvBrightness;
        this.tvChapter = tvChapter;
        this.tvChapterName = tvChapterName;
        this.tvChapterNext = tvChapterNext;
        this.tvChapterPrev = tvChapterPrev;
        this.tvDayNight = tvDayNight;
        this.tvSetting = tvSetting;
    }
}
