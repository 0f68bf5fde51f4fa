/*
 * Binds one NovelBean to a smaller book row: author name, cover, title, and a category label from
 * the first entry of the category list. setNovel and invalidateAll set bits in mDirtyFlags and
 * request a rebind. executeBindings swaps those bits out under the lock, derives all values from
 * the novel, and pushes them to the bound views only when 0x1 or 0x2 was pending. The higher bits
 * are scratch markers for which null or empty branch of the category list was taken in that pass.
 */
package com.app.bimo.module_shop.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.bimo.module_shop.BR;

public class ItemNx2BindingImpl extends ItemNx2Binding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // No view is looked up by id, so all 5 slots of the bindings array come from the views'
        // binding tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // dirty flags: 0x1 novel, 0x2 invalidate all, higher bits mark evaluated branches
    private long mDirtyFlags = -1L;

    public ItemNx2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: index 0 is the root layout, and indexes 1 to 4 go to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemNx2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (com.app.bimo.library_common.view.BookCover) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        this.author.setTag(null);
        this.book.setTag(null);
        this.bookName.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvClassify.setTag(null);
        setRootTag(root);
        // Queues the initial bind, which writes null texts and an empty label while no novel is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replacing the bits with 0x2 is enough, because executeBindings treats 0x2 like
                // 0x1 for every view.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True for any bit, including the initial -1 before the constructor's invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any variable id other than novel returns false.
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
        // Stored before the flag is raised so the scheduled pass sees this novel; a null novel
        // makes that pass write null texts and an empty label.
        this.mNovel = Novel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.novel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable child objects are registered, so this never requests a rebind.
        return false;
    }

    @Override
    @SuppressWarnings("deprecation")
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Read and reset under the lock; a setNovel that races with binding raises a new bit
            // and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.app.bimo.library_common.model.bean.NovelBean novel = mNovel;
        java.lang.String novelAuthorName = null;
        java.lang.String novelNovelName = null;
        java.util.List<com.app.bimo.library_common.model.bean.CategoryNameBean> novelCategoryNames = null;
        java.lang.String novelCover = null;
        int novelCategoryNamesSize = 0;
        boolean novelCategoryNamesNull = false;
        boolean novelCategoryNamesEmpty = false;
        boolean novelCategoryNamesNotEmpty = false;
        boolean novelCategoryNamesNotNull = false;
        boolean classifyVisible = false;
        java.lang.String classifyValue = null;

        // Skipped entirely when neither 0x1 nor 0x2 is set, leaving every view as it was.
        if ((dirtyFlags & 0x3L) != 0) {


            if (novel != null) {
                // read novel.authorName
                novelAuthorName = novel.getAuthorName();
                // read novel.novelName
                novelNovelName = novel.getNovelName();
                // read novel.categoryNames
                novelCategoryNames = novel.getCategoryNames();
                // read novel.cover
                novelCover = novel.getCover();
            }


            // read (novelCategoryNames) == (null)
            novelCategoryNamesNull = (novelCategoryNames) == (null);
            // A null list sets 0x8 and 0x40; otherwise 0x4 and 0x80 are set, always as a pair.
            if((dirtyFlags & 0x3L) != 0) {
                if(novelCategoryNamesNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read (novelCategoryNames) != (null)
                novelCategoryNamesNotNull = (novelCategoryNames) != (null);
            if((dirtyFlags & 0x3L) != 0) {
                if(novelCategoryNamesNotNull) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
        }

        // 0x84 can only be reached through a non-null list.
        if ((dirtyFlags & 0x84L) != 0) {

                if (novel != null) {
                    // read novel.categoryNames
                    novelCategoryNames = novel.getCategoryNames();
                }


                if ((dirtyFlags & 0x80L) != 0) {
                    // read novel.categoryNames.size()
                    if (novelCategoryNames != null) {
                        novelCategoryNamesSize = novelCategoryNames.size();
                    }
                    // Example: size 3 gives true, size 0 gives false.
                    novelCategoryNamesNotEmpty = novelCategoryNamesSize != 0;
                }
            if((dirtyFlags & 0x4L) != 0) {
                // read novel.categoryNames.isEmpty()
                if (novelCategoryNames != null) {
                    novelCategoryNamesEmpty = novelCategoryNames.isEmpty();
                }
                // 0x10 (non-empty) is the only path into get(0).
                if(novelCategoryNamesEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }

        // shown only when the list exists and is not empty
        classifyVisible = ((dirtyFlags & 0x3L) != 0) && novelCategoryNamesNotNull && novelCategoryNamesNotEmpty;

        // Takes the first entry's categoryName; a null entry leaves the value null.
        if ((dirtyFlags & 0x10L) != 0) {
                // read novel.categoryNames.get(0).categoryName
                com.app.bimo.library_common.model.bean.CategoryNameBean firstCategory = null;
                if (novelCategoryNames != null) {
                    firstCategory = novelCategoryNames.get(0);
                }
                if (firstCategory != null) {
                    classifyValue = firstCategory.getCategoryName();
                }
        }
        // Empty ends at "", non-empty at the first name, and a missing list at null, which the
        // ternary below shows as "".
        if ((dirtyFlags & 0x4L) != 0) {
            if (novelCategoryNamesEmpty) {
                classifyValue = "";
            }
        }
        else {
            classifyValue = null;
        }

        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.author, novelAuthorName);
            com.app.bimo.library_common.view.BookCover.imageUrl(this.book, novelCover);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bookName, novelNovelName);
            // The flag goes to ViewBinding.isVisible; it is false for a missing or empty list.
            com.app.bimo.library_common.binding.ViewBinding.isVisible(this.tvClassify, classifyVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvClassify, (novelCategoryNamesNull) ? "" : classifyValue);
        }
    }
}
