/*
 * Binds one charge-package row. An Item and its Extend drive four views: a price label, a label
 * showing either coin and ticket text or a subtitle, a corner badge image and a hot marker.
 * setItem stores the item, marks bit 0x1 and requests a rebind. executeBindings later takes a copy
 * of mDirtyFlags and clears it under the lock, then walks the item's fields. Each branch it
 * chooses is recorded as a further bit in that local copy, so later steps read only the values
 * their branch needs. Both constructors share the slot order of one mapBindings array.
 */
package com.app.bimo.module_charge.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.app.bimo.library_common.binding.ViewBinding;
import com.app.bimo.module_charge.BR;
import com.app.bimo.module_charge.R;
import com.app.bimo.module_charge.model.bean.Extend;
import com.app.bimo.module_charge.model.bean.Item;

public class ItemComboBindingImpl extends ItemComboBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.cl_main, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView3;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView4;

    /**
     * Starts with every bit set, but the constructor replaces it with 0x4 through invalidateAll,
     * so a new binding always reports pending work.
     */
    private long mDirtyFlags = -1L;

    public ItemComboBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a six-slot array from the inflated root: slot 0 is the root layout, 1
        // and 2 are the text views passed to the superclass, 3 and 4 are the badge and hot images,
        // and 5 is cl_main.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));

    }
    private ItemComboBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings used to find each bound view; setRootTag then ties the
        // root to this binding, and invalidateAll runs last so the first rebind sees every view
        // field assigned.
        this.mboundView0.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.AppCompatImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.tvBookCoinTicket.setTag(null);
        this.tvMoney.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs the flags, because 0x4 alone makes executeBindings
                // take every path guarded by the 0x5 mask, so earlier bits need not survive.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any id other than item or isNight so the caller can tell the variable
        // is not part of this layout; a value of the wrong type throws ClassCastException at the
        // cast.
        if (BR.item == variableId) {
            setItem((com.app.bimo.module_charge.model.bean.Item) variable);
        }
        else if (BR.isNight == variableId) {
            setIsNight((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.app.bimo.module_charge.model.bean.Item Item) {
        // The field is written before the lock is taken, so only the dirty bit is guarded;
        // notifyPropertyChanged reports the item change before the rebind is scheduled.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Override
    public void setIsNight(@Nullable java.lang.Boolean IsNight) {
        this.mIsNight = IsNight;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers zero local fields, so no observable field can report a change
        // here.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing in one locked step means a setter that runs during the rebind
            // sets a fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // bit 0x1 marks a changed item, 0x4 a full rebind; the higher bits mark which branches are needed
        Item item = mItem;
        int itemExtendSuperscript = 0;
        boolean itemTypeIsOne = false;
        String priceText = null;
        boolean superscriptIsTwo = false;
        boolean itemExtendIsHot = false;
        int itemType = 0;

        // With a null item every read falls back to its default (type 0, price null, superscript
        // 0, hot 0), which selects the coin-text branch and the no-superscript branch.
        if ((dirtyFlags & 0x5L) != 0) {
            Extend itemExtend = null;
            String itemPrice = null;
            if (item != null) {
                itemExtend = item.getExtend();
                itemType = item.getType();
                itemPrice = item.getPrice();
            }
            int itemExtendHot = 0;
            if (itemExtend != null) {
                itemExtendSuperscript = itemExtend.getSuperscript();
                itemExtendHot = itemExtend.isHot();
            }
            itemTypeIsOne = itemType == 1;
            // String concatenation turns a null price into the literal text null after the fixed
            // prefix.
            priceText = "\u00a5" + itemPrice;
            // Type 1 (bit 0x1000) later shows the item's subtitle; any other type (bit 0x800)
            // builds the reward coin text instead.
            if (itemTypeIsOne) {
                dirtyFlags |= 0x1000L;
            } else {
                dirtyFlags |= 0x800L;
            }
            superscriptIsTwo = itemExtendSuperscript == 2;
            itemExtendIsHot = itemExtendHot == 1;
            // Superscript 2 (bits 0x10 and 0x100) will pick the all_year_free badge; any other
            // value (bits 0x8 and 0x80) leaves superscript 1 and the first-charge check to be
            // decided below.
            if (superscriptIsTwo) {
                dirtyFlags |= 0x10L;
                dirtyFlags |= 0x100L;
            } else {
                dirtyFlags |= 0x8L;
                dirtyFlags |= 0x80L;
            }
        }

        String itemSubtitle = null;
        String rewardCoinText = null;
        int itemRewardGiftCoin = 0;
        boolean giftCoinNegative = false;
        if ((dirtyFlags & 0x1800L) != 0) {
            if ((dirtyFlags & 0x1000L) != 0 && item != null) {
                itemSubtitle = item.getSubtitle();
            }
            if ((dirtyFlags & 0x800L) != 0) {
                int itemRewardCoin = 0;
                if (item != null) {
                    itemRewardGiftCoin = item.getRewardGiftCoin();
                    itemRewardCoin = item.getRewardCoin();
                }
                // A negative gift amount drops the gift line entirely (bit 0x40); zero or more
                // (bit 0x20) appends it, so a gift of 0 still shows a line with 0.
                giftCoinNegative = itemRewardGiftCoin < 0;
                rewardCoinText = itemRewardCoin + "\u4e66\u5e01";
                if (giftCoinNegative) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
        }

        boolean superscriptIsOne = false;
        // superscriptIsOne is computed only when superscript is not 2; otherwise it stays false,
        // which holds because the value cannot be both.
        if ((dirtyFlags & 0x88L) != 0) {
            superscriptIsOne = itemExtendSuperscript == 1;
            if ((dirtyFlags & 0x8L) != 0) {
                if (superscriptIsOne) {
                    // Bit 0x2000 means the superscript is neither 1 nor 2, which is the only case
                    // where the first-charge badge can be chosen.
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x2000L;
                }
            }
        }

        boolean showBySuperscript = false;
        if ((dirtyFlags & 0x5L) != 0) {
            // Example: superscript 1 or 2 sets 0x40000 and the badge shows regardless of first
            // purchase; superscript 0 sets 0x20000, so isFirst is read below to decide.
            showBySuperscript = superscriptIsTwo || superscriptIsOne;
            if (showBySuperscript) {
                dirtyFlags |= 0x40000L;
            } else {
                dirtyFlags |= 0x20000L;
            }
        }

        boolean itemIsFirst = false;
        // isFirst is read only when no superscript badge applies, so for an item with superscript
        // 1 or 2 its first flag is never looked at.
        if ((dirtyFlags & 0x22000L) != 0) {
            int itemFirst = 0;
            if (item != null) {
                itemFirst = item.isFirst();
            }
            itemIsFirst = itemFirst == 1;
            if (itemIsFirst) {
                dirtyFlags |= 0x400L;
            } else {
                dirtyFlags |= 0x200L;
            }
        }

        String giftCoinText = null;
        if ((dirtyFlags & 0x20L) != 0) {
            // The leading newline puts the gift amount on a second line below the coin amount.
            giftCoinText = "\n\u8d60" + itemRewardGiftCoin + "\u4e66\u52b5";
        }

        String tvBookCoinTicketValue = null;
        if ((dirtyFlags & 0x800L) != 0) {
            // Example: reward coin 100 and gift 20 give the coin line followed by a gift line with
            // 20, while gift -5 gives only the coin line; when type is 1 the next step replaces
            // all of this with the subtitle.
            tvBookCoinTicketValue = rewardCoinText + (giftCoinNegative ? "" : giftCoinText);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            if (itemTypeIsOne) {
                tvBookCoinTicketValue = itemSubtitle;
            }
        } else {
            // Without bit 0x1 or 0x4 nothing is written to the views, so clearing the value here
            // changes nothing on screen.
            tvBookCoinTicketValue = null;
        }

        // first charge badge: first purchase of an item whose type is not 1
        boolean showFirstCharge = (dirtyFlags & 0x400L) != 0
                && (item != null ? item.getType() : itemType) != 1;
        Drawable cornerDrawable = null;
        // Trace: superscript 0, isFirst 1 and type 2 set 0x8, 0x2000, 0x20000 and 0x400, so
        // showFirstCharge stays true and first_charge is loaded; with isFirst 0 it is forced false
        // and the badge is hidden.
        if ((dirtyFlags & 0x22000L) != 0) {
            if (!itemIsFirst) {
                showFirstCharge = false;
            }
            if ((dirtyFlags & 0x2000L) != 0) {
                dirtyFlags |= showFirstCharge ? 0x10000L : 0x8000L;
            }
            if ((dirtyFlags & 0x2000L) != 0 && showFirstCharge) {
                cornerDrawable = AppCompatResources.getDrawable(mboundView3.getContext(), R.drawable.first_charge);
            }
        } else {
            showFirstCharge = false;
        }
        // Superscript 1 replaces any first-charge drawable with recommend; superscript 2 (no 0x8
        // bit) drops the drawable here because all_year_free is chosen at the final step.
        if ((dirtyFlags & 0x8L) != 0) {
            if (superscriptIsOne) {
                cornerDrawable = AppCompatResources.getDrawable(mboundView3.getContext(), R.drawable.recommend);
            }
        } else {
            cornerDrawable = null;
        }

        if ((dirtyFlags & 0x5L) != 0) {
            // The badge shows when the superscript is 1 or 2 or the first-charge rule holds, while
            // the hot marker follows extend.isHot() == 1 on its own.
            boolean showCorner = showBySuperscript || showFirstCharge;
            Drawable corner = superscriptIsTwo
                    ? AppCompatResources.getDrawable(mboundView3.getContext(), R.drawable.all_year_free)
                    : cornerDrawable;
            ImageViewBindingAdapter.setImageDrawable(this.mboundView3, corner);
            ViewBinding.showHide(this.mboundView3, showCorner);
            ViewBinding.showHide(this.mboundView4, itemExtendIsHot);
            TextViewBindingAdapter.setText(this.tvBookCoinTicket, tvBookCoinTicketValue);
            TextViewBindingAdapter.setText(this.tvMoney, priceText);
        }
    }
}
