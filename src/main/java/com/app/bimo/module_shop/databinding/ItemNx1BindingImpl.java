/*
 * Binds one NovelBean to a book row: author text, cover, summary, title, average score, and a
 * category label taken from the first entry of the novel's category list. setNovel or
 * invalidateAll sets bits in mDirtyFlags and requests a rebind. executeBindings later takes and
 * clears those bits under the object lock, computes each displayed value, and writes the views
 * only when bit 0x1 or 0x2 was pending. The higher flag bits record which null or empty branch of
 * the category list was taken during that one pass.
 */
package com.app.bimo.module_shop.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.bimo.module_shop.BR;

public class ItemNx1BindingImpl extends ItemNx1Binding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // tv_score is found by its view id and lands in slot 7 of the bindings array;
        // executeBindings never writes it.
        sViewsWithIds.put(com.app.bimo.module_shop.R.id.tv_score, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // dirty flags: 0x1 novel, 0x2 invalidate all, higher bits mark evaluated branches
    private long mDirtyFlags = -1L;

    public ItemNx1BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an 8-slot array (indexes 0 to 7), which the private constructor
        // unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    /**
     * Each slot is cast to its view type, so a layout whose views have other types fails here with
     * ClassCastException.
     */
    private ItemNx1BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (com.app.bimo.library_common.view.BookCover) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            );
        // Clears the tags the bound views were located by; setRootTag then ties this binding to
        // the root view.
        this.auther.setTag(null);
        this.book.setTag(null);
        this.bookDescribe.setTag(null);
        this.bookName.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvAverageScore.setTag(null);
        this.tvClassify.setTag(null);
        setRootTag(root);
        // Forces a first full bind, so every view is written once even if setNovel is never
        // called, using a null novel in that case.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending 0x1 is dropped; 0x2 alone already makes
                // executeBindings recompute everything.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including the all-ones -1 that the field holds before the
            // constructor's invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the novel variable is accepted; other ids return false. A value of the wrong type
        // for that id fails the cast with ClassCastException.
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
        // The field is written before the flag is raised, so the pass that requestRebind schedules
        // reads this novel.
        this.mNovel = Novel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.novel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never triggers a rebind.
        return false;
    }

    @Override
    @SuppressWarnings("deprecation")
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags in one locked step means a setNovel during binding
            // raises a fresh bit for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.app.bimo.library_common.model.bean.NovelBean novel = mNovel;
        // Holds String.format("%s", authorName); when novel or its author name is null, %s turns
        // it into the text "null".
        java.lang.String novelAuthorNameJavaLangStringStringFormatAuthorNameS = null;
        java.lang.String novelNovelName = null;
        int novelCategoryNamesSize = 0;
        java.util.List<com.app.bimo.library_common.model.bean.CategoryNameBean> novelCategoryNames = null;
        java.lang.String novelCover = null;
        java.lang.String novelSummary = null;
        java.lang.String novelAverageScore = null;
        java.lang.String novelAuthorName = null;
        boolean novelCategoryNamesNull = false;
        boolean novelCategoryNamesEmpty = false;
        java.lang.String classifyValue = null;
        boolean novelCategoryNamesNotEmpty = false;
        boolean novelCategoryNamesNotNull = false;
        boolean classifyVisible = false;

        // 0x3 means the novel changed or everything was invalidated; without either, all values
        // keep their defaults and no view is touched.
        if ((dirtyFlags & 0x3L) != 0) {


            if (novel != null) {
                // read novel.authorName
                novelAuthorName = novel.getAuthorName();
                // read novel.novelName
                novelNovelName = novel.getNovelName();
                // read novel.summary
                novelSummary = novel.getSummary();
                // read novel.categoryNames
                novelCategoryNames = novel.getCategoryNames();
                // read novel.cover
                novelCover = novel.getCover();
                // read novel.averageScore
                novelAverageScore = novel.getAverageScore();
            }


            // read String.format("%s", novel.authorName)
            novelAuthorNameJavaLangStringStringFormatAuthorNameS = java.lang.String.format("%s", novelAuthorName);
                        
            // read (novelCategoryNames) == (null)
            novelCategoryNamesNull = (novelCategoryNames) == (null);
            // A null list sets 0x8 and 0x40, a non-null list sets 0x4 and 0x80, so later tests on
            // 0x4, 0x80 or 0x84 all mean the list exists.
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

        // Reached only with a non-null list, which also implies a non-null novel, so the list can
        // be re-read here.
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
                    // Example: a list of 2 gives size 2 and notEmpty true; an empty list gives 0
                    // and false.
                    novelCategoryNamesNotEmpty = novelCategoryNamesSize != 0;
                }
            if((dirtyFlags & 0x4L) != 0) {
                // read novel.categoryNames.isEmpty()
                if (novelCategoryNames != null) {
                    novelCategoryNamesEmpty = novelCategoryNames.isEmpty();
                }
                // 0x20 marks an empty list and 0x10 a non-empty one; only 0x10 leads to get(0), so
                // an empty list never reaches it.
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

        // Example: categories [A, B] yield A's categoryName; a null first entry leaves
        // classifyValue null.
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
        // An empty list ends at "", a non-empty one keeps the first name, and a null list (0x4
        // unset) ends at null, which the text setter below replaces with "".
        if ((dirtyFlags & 0x4L) != 0) {
            if (novelCategoryNamesEmpty) {
                classifyValue = "";
            }
        }
        else {
            classifyValue = null;
        }

        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.auther, novelAuthorNameJavaLangStringStringFormatAuthorNameS);
            com.app.bimo.library_common.view.BookCover.imageUrl(this.book, novelCover);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bookDescribe, novelSummary);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bookName, novelNovelName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAverageScore, novelAverageScore);
            // The flag is false for a null or empty list, and in both cases the label's text is
            // also "".
            com.app.bimo.library_common.binding.ViewBinding.showHide(this.tvClassify, classifyVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvClassify, (novelCategoryNamesNull) ? "" : classifyValue);
        }
    }
}
