/*
 * Fills a book row from a NovelBean. Author, name, summary and average score go straight to text
 * views, the cover URL goes to BookCover.imageUrl, and the first category name goes to the
 * category label. setNovel records a change bit and asks for a rebind. executeBindings snapshots
 * the bits, reads the bean, then adds internal bits that split the category case into null, empty
 * and non-empty lists before writing every view. A null novel is treated like a null category
 * list: the text setters get null and the category label is hidden.
 */
package com.app.bimo.module_shop.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.app.bimo.library_common.binding.ViewBinding;
import com.app.bimo.library_common.model.bean.CategoryNameBean;
import com.app.bimo.library_common.model.bean.NovelBean;
import com.app.bimo.library_common.view.BookCover;
import com.app.bimo.module_shop.BR;
import com.app.bimo.module_shop.R;

import java.util.List;

public class ItemBookListBindingImpl extends ItemBookListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout mboundView0;

    // 0x1: novel changed, 0x2: full rebind; higher bits mark which branches of the category text apply
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the score view is found by id, at slot 7. Slots 1 to 6 hold the bound views cast in
        // the constructor, and slot 0 is the root.
        sViewsWithIds.put(R.id.tv_score, 7);
    }

    public ItemBookListBindingImpl(
            @Nullable DataBindingComponent bindingComponent,
            @NonNull View root
    ) {
        this(bindingComponent, root, mapBindings(
                bindingComponent,
                root,
                8,
                sIncludes,
                sViewsWithIds
        ));
    }

    private ItemBookListBindingImpl(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        super(
                bindingComponent,
                root,
                0
                , (AppCompatTextView) bindings[5]

                , (BookCover) bindings[1]

                , (AppCompatTextView) bindings[4]

                , (AppCompatTextView) bindings[2]

                , (AppCompatTextView) bindings[3]

                , (AppCompatTextView) bindings[6]

                , (AppCompatTextView) bindings[7]

        );
        this.auther.setTag(null);
        this.book.setTag(null);
        this.bookDescribe.setTag(null);
        this.bookName.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvAverageScore.setTag(null);
        this.tvClassify.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 so the first executeBindings writes every view, even before a novel is set.
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(
            int localFieldId,
            Object object,
            int fieldId
    ) {
        return false;
    }

    @Override
    public void setNovel(@Nullable NovelBean novel) {
        this.mNovel = novel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.novel);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending, including the initial -1 that is in place until
        // invalidateAll replaces it.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only the novel variable belongs to this row; any other id returns false and changes
        // nothing.
        boolean variableSet = true;
        if (BR.novel == variableId) {
            setNovel((NovelBean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final NovelBean novel = mNovel;

        String novelAuthorName = null;
        String novelNovelName = null;
        String novelSummary = null;
        List<CategoryNameBean> novelCategoryNames = null;
        String novelCover = null;
        String novelAverageScore = null;
        boolean novelCategoryNamesNull = false;
        boolean novelCategoryNamesNotNull = false;
        boolean novelCategoryNamesNotEmpty = false;
        boolean novelCategoryNamesEmpty = false;

        // Bit 0x1 or 0x2 means the row must be rewritten. The bean getters are read here, and the
        // null check on the category list adds 0x4 and 0x80 for a non-null list, or 0x8 and 0x40
        // for a null one.
        if ((dirtyFlags & 0x3L) != 0) {
            if (novel != null) {
                novelAuthorName = novel.getAuthorName();
                novelNovelName = novel.getNovelName();
                novelSummary = novel.getSummary();
                novelCategoryNames = novel.getCategoryNames();
                novelCover = novel.getCover();
                novelAverageScore = novel.getAverageScore();
            }
            novelCategoryNamesNull = novelCategoryNames == null;
            novelCategoryNamesNotNull = novelCategoryNames != null;
            if ((dirtyFlags & 0x3L) != 0) {
                if (novelCategoryNamesNull) {
                    dirtyFlags |= 0x8L;
                }
                else {
                    dirtyFlags |= 0x4L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (novelCategoryNamesNotNull) {
                    dirtyFlags |= 0x80L;
                }
                else {
                    dirtyFlags |= 0x40L;
                }
            }
        }

        // Runs only for a non-null list. notEmpty comes from size() != 0 and empty from isEmpty().
        // Bit 0x10 then allows the first item to be read, and 0x20 marks an empty list, so get(0)
        // is never reached on an empty list.
        if ((dirtyFlags & 0x84L) != 0) {
            if (novel != null) {
                novelCategoryNames = novel.getCategoryNames();
            }
            novelCategoryNamesNotEmpty = (dirtyFlags & 0x80L) != 0
                    && (novelCategoryNames != null ? novelCategoryNames.size() : 0) != 0;
            if ((dirtyFlags & 0x4L) != 0) {
                novelCategoryNamesEmpty = novelCategoryNames != null ? novelCategoryNames.isEmpty() : false;
                if (novelCategoryNamesEmpty) {
                    dirtyFlags |= 0x20L;
                }
                else {
                    dirtyFlags |= 0x10L;
                }
            }
        }

        // the category label is shown only for a non-empty list
        final boolean showClassify = (dirtyFlags & 0x3L) != 0 && novelCategoryNamesNotNull && novelCategoryNamesNotEmpty;

        // Example: a list whose first item has categoryName Fantasy sets 0x4, 0x80 and 0x10, so
        // the label reads Fantasy and is shown. An empty list sets 0x20 instead, so the text
        // becomes empty and the label is hidden.
        String novelCategoryNamesGetZeroItemCategoryName = null;
        if ((dirtyFlags & 0x10L) != 0) {
            CategoryNameBean novelCategoryNamesGetZeroItem = null;
            if (novelCategoryNames != null) {
                novelCategoryNamesGetZeroItem = novelCategoryNames.get(0);
            }
            // A null first item leaves the name null, and that null is the text the label
            // receives.
            if (novelCategoryNamesGetZeroItem != null) {
                novelCategoryNamesGetZeroItemCategoryName = novelCategoryNamesGetZeroItem.getCategoryName();
            }
        }

        String tvClassifyText = null;
        if ((dirtyFlags & 0x4L) != 0) {
            tvClassifyText = novelCategoryNamesEmpty ? "" : novelCategoryNamesGetZeroItemCategoryName;
        }
        // A null list, including one caused by a null novel, forces empty text. With no rewrite
        // bits the text stays null, but nothing is written to the views in that case.
        if ((dirtyFlags & 0x3L) != 0) {
            if (novelCategoryNamesNull) {
                tvClassifyText = "";
            }
        }
        else {
            tvClassifyText = null;
        }

        // Every view is written on any novel change or full rebind, and the label's visibility is
        // set before its text.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.auther, novelAuthorName);
            BookCover.imageUrl(this.book, novelCover);
            TextViewBindingAdapter.setText(this.bookDescribe, novelSummary);
            TextViewBindingAdapter.setText(this.bookName, novelNovelName);
            TextViewBindingAdapter.setText(this.tvAverageScore, novelAverageScore);
            ViewBinding.showHide(this.tvClassify, showClassify);
            TextViewBindingAdapter.setText(this.tvClassify, tvClassifyText);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replacing the flags with 0x2 drops any pending 0x1, which loses nothing because a
            // full rebind rewrites the same views.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
