/*
 * Fills the item_type_detail views from a single NovelBean. setNovel stores the bean, sets dirty
 * bit 0x1 and requests a rebind; invalidateAll sets 0x2 instead, and the constructor calls it so
 * the first pass runs even with no bean. executeBindings takes and clears the flags under the
 * lock, reads every getter once, and derives the texts, visibility flags and VIP styling. It
 * writes them to the views only when 0x1 or 0x2 was set. A null bean takes the same path with
 * nulls and zeros, so the views are reset rather than skipped.
 */
package com.app.bimo.module_detail.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.app.bimo.library_common.binding.TextViewBinding;
import com.app.bimo.library_common.binding.ViewBinding;
import com.app.bimo.library_common.model.bean.LastChapter;
import com.app.bimo.library_common.model.bean.NovelBean;
import com.app.bimo.library_common.view.BookCover;
import com.app.bimo.module_detail.BR;
import com.app.bimo.module_detail.R;

public class ItemTypeDetailBindingImpl extends ItemTypeDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views that carry only an id get slots 18 to 34; slot 0 is the root and slots 1 to 17 are
        // the views written in executeBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_detail, 18);
        sViewsWithIds.put(R.id.cl_score, 19);
        sViewsWithIds.put(R.id.tv_score, 20);
        sViewsWithIds.put(R.id.cl_read, 21);
        sViewsWithIds.put(R.id.hotInfoHint, 22);
        sViewsWithIds.put(R.id.cl_hot, 23);
        sViewsWithIds.put(R.id.tv_hot, 24);
        sViewsWithIds.put(R.id.line4, 25);
        sViewsWithIds.put(R.id.cl_ticket, 26);
        sViewsWithIds.put(R.id.cl_summary, 27);
        sViewsWithIds.put(R.id.summaryHint, 28);
        sViewsWithIds.put(R.id.tv_sumary_tip, 29);
        sViewsWithIds.put(R.id.line2, 30);
        sViewsWithIds.put(R.id.view_chapter, 31);
        sViewsWithIds.put(R.id.chapterHint, 32);
        sViewsWithIds.put(R.id.limit_time_ll, 33);
        sViewsWithIds.put(R.id.count_down_tv, 34);
    }
    /**
     * Root view from slot 0; it and the two views below have no field in the base class, so their
     * references are kept private here.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Slot 12; executeBindings passes it the status-0 flag.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView statusText;
    @NonNull
    private final androidx.constraintlayout.widget.Group statusGroup;

    // bit 0x1: novel changed, bit 0x2: full rebind; higher bits select branches inside executeBindings
    private long mDirtyFlags = -1L;

    public ItemTypeDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 35 slots because the highest index used is 34.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    private ItemTypeDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (com.app.bimo.library_common.view.BookCover) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[32]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (androidx.constraintlayout.widget.Group) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[34]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[33]
            , (android.view.View) bindings[30]
            , (android.view.View) bindings[25]
            , (com.willy.ratingbar.BaseRatingBar) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[28]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[29]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (android.view.View) bindings[31]
            );
        // Once a view's slot is taken, its tag is reset to null.
        this.auther.setTag(null);
        this.book.setTag(null);
        this.bookClass.setTag(null);
        this.bookName.setTag(null);
        this.chapter.setTag(null);
        this.copyright.setTag(null);
        this.hotInfo.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.statusText = (androidx.appcompat.widget.AppCompatTextView) bindings[12];
        this.statusText.setTag(null);
        this.statusGroup = (androidx.constraintlayout.widget.Group) bindings[17];
        this.statusGroup.setTag(null);
        this.ratingBar.setTag(null);
        this.starNum.setTag(null);
        this.summary.setTag(null);
        this.tvHeat.setTag(null);
        this.tvStar.setTag(null);
        this.tvTicket.setTag(null);
        this.tvUserVip.setTag(null);
        this.upLoadTime.setTag(null);
        setRootTag(root);
        // Schedules the first full pass; with no bean set yet, executeBindings writes the null and
        // zero defaults.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Either this bit or setNovel's 0x1 passes the 0x3 checks in executeBindings, so
                // both lead to the same full pass.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the novel variable is accepted; any other id returns false so the caller can tell
        // it was ignored. A value that is not a NovelBean fails the cast with a
        // ClassCastException.
        if (BR.novel == variableId) {
            setNovel((NovelBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNovel(@Nullable NovelBean Novel) {
        this.mNovel = Novel;
        synchronized(this) {
            // OR-ed in, so a pending 0x2 from invalidateAll is kept.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of BR.novel on this binding; the views themselves change only when
        // the scheduled rebind runs.
        notifyPropertyChanged(BR.novel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so changes inside a NovelBean do not refresh the
        // views; setNovel has to be called again.
        return false;
    }
    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Copy and clear under the lock, so a setNovel that arrives during this pass sets fresh
        // bits and schedules another rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so every value in this pass comes from the same bean.
        NovelBean novel = mNovel;
        float novelStarRateValue = 0.0F;
        LastChapter novelLastChapter;
        boolean lastChapterMissing;
        boolean statusOne;
        String averageScoreText;
        String novelCover;
        boolean vipClickable;
        int novelStatus;
        String novelReadInfo;
        int vipTextColor;
        String novelAuthorName;
        String novelSortText;
        String novelSummary;
        String vipText;
        String novelChapterSort;
        String voteNumText;
        Drawable vipBackground;
        String novelNovelName;
        String scoreNumText;
        boolean statusZero;
        String novelHotInfo;
        if ((dirtyFlags & 0x3L) != 0) {
            int novelVoteNum;
            Integer novelScoreNum;
            Float novelStarRate;
            String novelAverageScore;
            int novelVipUser;
            if (novel != null) {
                novelVoteNum = novel.getVoteNum();
                novelSortText = novel.getSortText(" / ");
                novelAuthorName = novel.getAuthorName();
                novelReadInfo = novel.getReadInfo();
                novelSummary = novel.getSummary();
                novelVipUser = novel.isVipUser();
                novelHotInfo = novel.getHotInfo();
                novelScoreNum = novel.getScoreNum();
                novelChapterSort = novel.getChapterSort();
                novelLastChapter = novel.getLastChapter();
                novelStarRate = novel.getStarRate();
                novelNovelName = novel.getNovelName();
                novelStatus = novel.getStatus();
                novelCover = novel.getCover();
                novelAverageScore = novel.getAverageScore();
            } else {
                novelAverageScore = null;
                novelSortText = null;
                novelAuthorName = null;
                novelHotInfo = null;
                novelCover = null;
                novelReadInfo = null;
                novelSummary = null;
                novelScoreNum = null;
                novelChapterSort = null;
                novelLastChapter = null;
                novelStarRate = null;
                novelNovelName = null;
                novelVoteNum = 0;
                novelVipUser = 0;
                novelStatus = 0;
            }
            voteNumText = String.valueOf(novelVoteNum);
            // Any value other than 1 counts as non-VIP; for example, 0 and 2 both give a clickable
            // label, the second drawable and white text.
            vipClickable = novelVipUser != 1;
            boolean isVipUser = novelVipUser == 1;
            // String.format renders a null score count as "null", so with no bean this text starts
            // with "null".
            scoreNumText = String.format("%s人评分", novelScoreNum);
            lastChapterMissing = novelLastChapter == null;
            // safeUnbox turns a null rate into 0.0f, so the bar is set to 0 instead of throwing on
            // unboxing.
            novelStarRateValue = ViewDataBinding.safeUnbox(novelStarRate);
            statusOne = novelStatus == 1;
            statusZero = novelStatus == 0;
            // String.valueOf on a null score yields the text "null", not an empty string.
            averageScoreText = String.valueOf(novelAverageScore);
            if ((dirtyFlags & 0x3L) != 0) {
                if (isVipUser) {
                    dirtyFlags |= 0x8L | 0x20L | 0x80L;
                }
                else {
                    dirtyFlags |= 0x4L | 0x10L | 0x40L;
                }
            }
            // 0x100 marks that a last chapter exists and gates the getDecTime call below, so that
            // call is made only on a non-null chapter.
            if ((dirtyFlags & 0x3L) != 0) {
                if (lastChapterMissing) {
                    dirtyFlags |= 0x200L;
                }
                else {
                    dirtyFlags |= 0x100L;
                }
            }
            // 0x400 marks a status other than 1; only then is the status-3 test below evaluated.
            if ((dirtyFlags & 0x3L) != 0) {
                if (statusOne) {
                    dirtyFlags |= 0x800L;
                }
                else {
                    dirtyFlags |= 0x400L;
                }
            }
            // Both drawables are loaded through tvUserVip's own context, so they resolve against
            // that view's theme.
            vipBackground = isVipUser
                    ? AppCompatResources.getDrawable(this.tvUserVip.getContext(), R.drawable.shape_rec_corners_3_solid_f8cb3e)
                    : AppCompatResources.getDrawable(this.tvUserVip.getContext(), R.drawable.shape_rec_corners_3_solid_cfd3d8);
            vipText = isVipUser ? "全年免费阅读书城小说" : "开通VIP所有小说免费阅读>";
            // getColorFromResource resolves the color id through tvUserVip; the VIP case uses an
            // app color and every other case uses the platform white.
            vipTextColor = getColorFromResource(this.tvUserVip, isVipUser ? R.color.color_864A06 : android.R.color.white);
        } else {
            averageScoreText = null;
            novelNovelName = null;
            novelChapterSort = null;
            novelSummary = null;
            novelSortText = null;
            novelAuthorName = null;
            novelReadInfo = null;
            novelHotInfo = null;
            novelCover = null;
            vipText = null;
            vipBackground = null;
            voteNumText = null;
            novelLastChapter = null;
            scoreNumText = null;
            statusZero = false;
            lastChapterMissing = false;
            novelStatus = 0;
            vipTextColor = 0;
            statusOne = false;
            vipClickable = false;
        }
        // Example: a bean with a last chapter sets 0x100 and yields that chapter's getDecTime();
        // without one the value stays null and the text below becomes empty.
        String upLoadTimeDecTime = (dirtyFlags & 0x100L) != 0 && novelLastChapter != null ? novelLastChapter.getDecTime() : null;
        // Example: status 3 is not 1, so 0x400 is set and this is true; status 1 never reaches
        // this test.
        boolean statusThree = (dirtyFlags & 0x400L) != 0 && novelStatus == 3;
        String upLoadTimeText;
        boolean copyrightVisible;
        if ((dirtyFlags & 0x3L) != 0) {
            upLoadTimeText = lastChapterMissing ? "" : upLoadTimeDecTime;
            // True for status 1 or 3 and false for every other status, such as 0 or 2.
            copyrightVisible = statusOne ? true : statusThree;
        } else {
            upLoadTimeText = null;
            copyrightVisible = false;
        }
        // Every view is written in one pass, with no per-value dirty check, so any change of bean
        // rewrites all of them.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.auther, novelAuthorName);
            BookCover.imageUrl(this.book, novelCover);
            TextViewBindingAdapter.setText(this.bookClass, novelSortText);
            TextViewBindingAdapter.setText(this.bookName, novelNovelName);
            TextViewBindingAdapter.setText(this.chapter, novelChapterSort);
            ViewBinding.showHide(this.copyright, copyrightVisible);
            // hotInfo is fed the bean's read info while tvHeat below gets its hot info, both
            // through fixWanNum.
            TextViewBinding.fixWanNum(this.hotInfo, novelReadInfo);
            ViewBinding.showHide(this.statusText, statusZero);
            ViewBinding.showHide(this.statusGroup, copyrightVisible);
            this.ratingBar.setRating(novelStarRateValue);
            TextViewBindingAdapter.setText(this.starNum, averageScoreText);
            TextViewBinding.formatSummary(this.summary, novelSummary);
            TextViewBinding.fixWanNum(this.tvHeat, novelHotInfo);
            TextViewBindingAdapter.setText(this.tvStar, scoreNumText);
            TextViewBindingAdapter.setText(this.tvTicket, voteNumText);
            ViewBindingAdapter.setBackground(this.tvUserVip, vipBackground);
            // The label is clickable only for non-VIP users.
            this.tvUserVip.setClickable(vipClickable);
            TextViewBindingAdapter.setText(this.tvUserVip, vipText);
            this.tvUserVip.setTextColor(vipTextColor);
            TextViewBindingAdapter.setText(this.upLoadTime, upLoadTimeText);
        }
    }
}
