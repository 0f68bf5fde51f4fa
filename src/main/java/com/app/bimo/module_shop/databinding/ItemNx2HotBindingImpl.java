/*
 * Binds one NovelBean to a ranked book row: author name, cover, title and the novel's hot info
 * text. setNovel and invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings
 * takes and clears the bits under the lock, reads the four values when the novel is non-null, and
 * writes them only when 0x1 or 0x2 was pending. No derived values or branch markers are involved.
 */
package com.app.bimo.module_shop.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.bimo.module_shop.BR;

public class ItemNx2HotBindingImpl extends ItemNx2HotBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // iv_rank is found by id into slot 5 and handed to the superclass; executeBindings never
        // writes it.
        sViewsWithIds.put(com.app.bimo.module_shop.R.id.iv_rank, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The hot info text view in slot 4, held only here and not passed to the superclass.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView4;
    // dirty flags: 0x1 novel, 0x2 invalidate all
    private long mDirtyFlags = -1L;

    public ItemNx2HotBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: root at 0, bound views at 1 to 4, and the id-mapped view at 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemNx2HotBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (com.app.bimo.library_common.view.BookCover) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        this.author.setTag(null);
        this.book.setTag(null);
        this.bookName.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Initial full pass; without a novel it passes null for all four values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 replaces any pending 0x1, since either bit rebinds everything.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // True for any set bit, including the -1 held before the constructor's
                // invalidateAll.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than novel returns false.
        if (BR.novel == variableId) {
            setNovel((com.app.bimo.library_common.model.bean.NovelBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNovel(@Nullable com.app.bimo.library_common.model.bean.NovelBean Novel) {
        // Assigned before flagging so the next executeBindings reads this novel.
        this.mNovel = Novel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.novel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No tracked observables, so this always returns false.
        return false;
    }

    @Override
    @SuppressWarnings("deprecation")
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are swapped out under the lock; a concurrent setNovel raises its bit again for
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.app.bimo.library_common.model.bean.NovelBean novel = mNovel;
        java.lang.String novelHotInfo = null;
        java.lang.String novelAuthorName = null;
        java.lang.String novelNovelName = null;
        java.lang.String novelCover = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null novel leaves all four values null, and null is then passed to every
                // setter.
                if (novel != null) {
                    // read novel.hotInfo
                    novelHotInfo = novel.getHotInfo();
                    // read novel.authorName
                    novelAuthorName = novel.getAuthorName();
                    // read novel.novelName
                    novelNovelName = novel.getNovelName();
                    // read novel.cover
                    novelCover = novel.getCover();
                }
        }

        // Shares the 0x3 test with the reads above, so views are only written after their values
        // were read.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.author, novelAuthorName);
            com.app.bimo.library_common.view.BookCover.imageUrl(this.book, novelCover);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bookName, novelNovelName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, novelHotInfo);
        }
    }
}
