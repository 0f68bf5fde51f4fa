/*
 * Binds one comment row from a CommentBean. setComment stores the bean, sets dirty bit 0x1 and
 * asks for a rebind, and executeBindings then copies the avatar, nickname, time, like count, like
 * colour and content into the views. A full invalidation (0x2) does the same work, so the row is
 * drawn once after construction. The reply list and the view in slot 7 are only located by this
 * class and are never written by it.
 */
package com.app.bimo.module_detail.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.app.bimo.library_common.model.bean.CommentBean;
import com.app.bimo.module_detail.BR;
import com.app.bimo.module_detail.R;

/** Slots: root 0, avatar 1, nickname 2, time 3, like 4, content 5; by id rv_reply 6, lin5 7. */
public class ItemCommentBindingImpl extends ItemCommentBinding {
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rv_reply, 6);
        sViewsWithIds.put(R.id.lin5, 7);
    }
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final AppCompatImageView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView5;
    // 0x1 comment, 0x2 everything
    private long mDirtyFlags = -1L;

    public ItemCommentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: six views with expressions plus the two located only by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private ItemCommentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[4]
            , (RecyclerView) bindings[6]
            );
        // likeBtn is assigned by the super constructor, so its tag is cleared through that field
        // rather than through a local one.
        this.likeBtn.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns 0x2 alone, which is enough for the 0x3 test in executeBindings to pass.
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
            setComment((CommentBean) variable);
            return true;
        }
        // Any other id is refused, so the caller knows this layout has no such variable.
        return false;
    }

    @Override
    public void setComment(@Nullable CommentBean Comment) {
        this.mComment = Comment;
        // Set under the lock the pass uses to copy and clear the flags, so the bit is not lost
        // mid-pass.
        synchronized(this) { mDirtyFlags |= 0x1L; }
        notifyPropertyChanged(BR.comment);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) { dirtyFlags = mDirtyFlags; mDirtyFlags = 0; }
        // Read once into a local so that every view in this pass comes from the same bean, even if
        // setComment runs meanwhile.
        CommentBean comment = mComment;
        // With a null comment nothing is written and the views keep what the previous bean put
        // there, though the flags have still been cleared.
        if ((dirtyFlags & 0x3L) != 0 && comment != null) {
            // circleImg gets the avatar and the default head drawable, which AppCompatResources
            // resolves so that vector drawables also load on older platforms.
            com.app.bimo.library_common.binding.ImageBinding.circleImg(this.mboundView1, comment.getAvatar(), androidx.appcompat.content.res.AppCompatResources.getDrawable(this.mboundView1.getContext(), R.drawable.default_head_img));
            TextViewBindingAdapter.setText(this.mboundView2, comment.getNickname());
            TextViewBindingAdapter.setText(this.mboundView3, comment.getCreateTime());
            // The int count becomes text through String.valueOf, so a like count of 42 shows as
            // 42.
            TextViewBindingAdapter.setText(this.likeBtn, String.valueOf(comment.getLikeNum()));
            // a liked comment shows its count in the accent colour
            this.likeBtn.setTextColor(getColorFromResource(this.likeBtn, comment.isLike() == 1 ? R.color.colorPrimary : R.color.textGray));
            TextViewBindingAdapter.setText(this.mboundView5, comment.getContent());
        }
    }
}
