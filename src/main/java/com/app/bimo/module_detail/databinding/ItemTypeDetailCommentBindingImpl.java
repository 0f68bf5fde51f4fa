/*
 * Binds the comment section heading. setComment stores a BookCommentBean and raises dirty bit 0x1,
 * and executeBindings formats the bean's total into the heading text. Only the heading is written;
 * rv_comment is located by id and exposed, but never filled here. A full invalidation (0x2)
 * redraws the heading too, so after construction it shows a count even before any bean is set.
 */
package com.app.bimo.module_detail.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.app.bimo.library_common.model.bean.BookCommentBean;
import com.app.bimo.module_detail.BR;
import com.app.bimo.module_detail.R;

/** Slots: root 0, the title with the comment count 1, rv_comment 2 (by id). */
public class ItemTypeDetailCommentBindingImpl extends ItemTypeDetailCommentBinding {
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rv_comment, 2);
    }
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    // 0x1 comment, 0x2 everything
    private long mDirtyFlags = -1L;

    public ItemTypeDetailCommentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root, the heading, and the list found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private ItemTypeDetailCommentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // 0x2 alone passes the 0x3 test, so the first pass draws the heading with a count of 0 if
        // no bean has been set yet.
        synchronized(this) { mDirtyFlags = 0x2L; }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) { return mDirtyFlags != 0; }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        if (BR.comment == variableId) {
            setComment((BookCommentBean) variable);
            return true;
        }
        // Any other id is refused, which tells the caller the layout has no such variable.
        return false;
    }

    @Override
    public void setComment(@Nullable BookCommentBean Comment) {
        this.mComment = Comment;
        synchronized(this) { mDirtyFlags |= 0x1L; }
        notifyPropertyChanged(BR.comment);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears under the lock, so a setComment that races this pass keeps its bit for
        // the next one.
        synchronized(this) { dirtyFlags = mDirtyFlags; mDirtyFlags = 0; }
        if ((dirtyFlags & 0x3L) != 0) {
            // read comment.total; a null comment counts as 0
            int commentTotal = mComment != null ? mComment.getTotal() : 0;
            // With a getTotal() of 12, detail_comments is formatted with 12 as its only argument,
            // so the resource's placeholder must accept an int.
            TextViewBindingAdapter.setText(this.mboundView1,
                    this.mboundView1.getResources().getString(R.string.detail_comments, commentTotal));
        }
    }
}
