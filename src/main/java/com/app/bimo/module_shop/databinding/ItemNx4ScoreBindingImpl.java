/*
 * Shows a book's cover, name and average score on a card: setNovel stores the book, sets dirty bit
 * 0x1 and requests a rebind, and executeBindings writes all three views from a single read of the
 * book. The views have no ids and come by position from a four-slot array that mapBindings fills
 * from the root. The flags start at -1 and invalidateAll sets 0x2, so the first pass always writes
 * the views, with nulls when no book is set.
 */
package com.app.bimo.module_shop.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.app.bimo.library_common.model.bean.NovelBean;
import com.app.bimo.library_common.view.BookCover;
import com.app.bimo.module_shop.BR;

public class ItemNx4ScoreBindingImpl extends ItemNx4ScoreBinding {
    @NonNull
    private final BookCover mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    // dirty flags: 0x1 novel, 0x2 invalidate all
    private long mDirtyFlags = -1L;

    public ItemNx4ScoreBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root plus the cover, name and score views, with no include table and no
        // id map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }
    private ItemNx4ScoreBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        this.mboundView1 = (BookCover) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        // Each bound view's tag is cleared once the view has been taken from its slot.
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 only; the 0x3 mask in executeBindings includes it, so all three views
            // refresh.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True whenever any bit is set, including the initial -1.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts only the novel id and returns false for any other.
        if (BR.novel != variableId) return false;
        setNovel((NovelBean) variable);
        return true;
    }

    @Override
    public void setNovel(@Nullable NovelBean Novel) {
        this.mNovel = Novel;
        synchronized(this) {
            // ORs in 0x1 so a pending invalidate-all request survives.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.novel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and zeroing the flags under the lock leaves a setNovel made during this pass
            // marked for the next one.
            mDirtyFlags = 0;
        }
        NovelBean novel = mNovel;
        // Mask 0x3 catches 0x1 from setNovel and 0x2 from invalidateAll; flags of 0 leave the
        // views as they are.
        if ((dirtyFlags & 0x3L) != 0) {
            BookCover.imageUrl(this.mboundView1, novel != null ? novel.getCover() : null);
            TextViewBindingAdapter.setText(this.mboundView2, novel != null ? novel.getNovelName() : null);
            // A null book gives null for the cover url, the name and the score alike.
            TextViewBindingAdapter.setText(this.mboundView3, novel != null ? novel.getAverageScore() : null);
        }
    }
}
