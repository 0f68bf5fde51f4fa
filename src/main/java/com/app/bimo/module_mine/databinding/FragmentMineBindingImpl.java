/*
 * Binds the profile screen to a MineViewModel. The view model's user LiveData supplies the avatar,
 * nickname, phone, ID and coin balances, plus a group of texts, colors and drawables chosen by
 * whether the user is a VIP. A long press on the ID view is forwarded to the view model's copyId.
 * setVm and changes to the observed LiveData set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits, re-reads the user and pushes every value to
 * the views, re-registering the LiveData observer on each pass.
 */
package com.app.bimo.module_mine.databinding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.app.bimo.library_common.model.bean.User;
import com.app.bimo.module_mine.BR;
import com.app.bimo.module_mine.R;
import com.app.bimo.module_mine.viewmodel.MineViewModel;

/**
 * Implements the generated long-click Listener so the shared OnLongClickListener instance can
 * route presses back into _internalCallbackOnLongClick.
 */
public class FragmentMineBindingImpl extends FragmentMineBinding implements com.app.bimo.module_mine.generated.callback.OnLongClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * Bit 0x1 means the user LiveData changed, 0x2 means a new view model was set, and 0x4 means a
     * full invalidation. Higher bits exist only in the local copy inside executeBindings. The
     * initial -1 is replaced with 0x4 by the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Maps the ids of views that have no binding expressions to array slots 12 to 23. Slots 0
        // to 11 are filled from binding tags placed on views in the layout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.nested_scrollView, 12);
        sViewsWithIds.put(R.id.ll_root, 13);
        sViewsWithIds.put(R.id.background_cl, 14);
        sViewsWithIds.put(R.id.v_go_setting, 15);
        sViewsWithIds.put(R.id.iv_right, 16);
        sViewsWithIds.put(R.id.cl_deal, 17);
        sViewsWithIds.put(R.id.tv_book_coin, 18);
        sViewsWithIds.put(R.id.v_line, 19);
        sViewsWithIds.put(R.id.tv_book_ticket, 20);
        sViewsWithIds.put(R.id.v_book_coin_ticket, 21);
        sViewsWithIds.put(R.id.tv_charge, 22);
        sViewsWithIds.put(R.id.user_rv, 23);
    }
    @Nullable
    private final android.view.View.OnLongClickListener mCallback5;

    public FragmentMineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 is the total number of slots, matching the highest index used below (23) plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private FragmentMineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable slots: slot 0 is the user LiveData. Each array index
        // picks the view for the matching base-class field, so the indices must stay in step with
        // the sViewsWithIds table and the layout's tags.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.core.widget.NestedScrollView) bindings[12]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[23]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[19]
            );
        // Clears the binding tags that data binding used to locate these views, so they no longer
        // carry layout bookkeeping.
        this.clOpenVip.setTag(null);
        this.ivAvatar.setTag(null);
        this.ivVip.setTag(null);
        this.srl.setTag(null);
        this.tvBookCoinVal.setTag(null);
        this.tvBookTicketVal.setTag(null);
        this.tvId.setTag(null);
        this.tvLogin.setTag(null);
        this.tvNickname.setTag(null);
        this.tvOpenVip.setTag(null);
        this.tvPhone.setTag(null);
        this.tvVipExpire.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new com.app.bimo.module_mine.generated.callback.OnLongClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x4 alone is enough because every view update is gated
                // on mask 0x7, and the listener attachment is gated on 0x4.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flags under the same lock the setters and executeBindings use, so a
            // half-finished update is never seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.vm is accepted. Any other id returns false, telling the caller that nothing was
        // stored.
        if (BR.vm == variableId) {
            setVm((com.app.bimo.module_mine.viewmodel.MineViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.app.bimo.module_mine.viewmodel.MineViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Marks the view-model bit, which falls inside mask 0x7, so the next executeBindings
            // re-reads everything from the new view model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the user LiveData that executeBindings registers through
                // updateLiveDataRegistration(0, ...). Other slots do not exist here, so they
                // return false.
                return onChangeUser((androidx.lifecycle.MutableLiveData<com.app.bimo.library_common.model.bean.User>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUser(androidx.lifecycle.MutableLiveData<com.app.bimo.library_common.model.bean.User> User, int fieldId) {
        // Returning true makes the base class schedule a rebind. Other field ids are ignored
        // because the whole user object is re-read anyway.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear happen together under the lock. A change that arrives while views
            // are being updated therefore sets fresh bits and triggers another pass instead of
            // being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MineViewModel vm = mVm;
        LiveData<User> vmUser = null;
        User vmUserValue = null;
        String vmUserMobile = null;
        String vmUserNickname = null;
        int vmUserIsVip = 0;
        String vmUserAvatar = null;
        Long vmUserUuid = null;
        int vmUserBookCoin = 0;
        int vmUserGiftCoin = 0;
        String vmUserMobileToString = null;
        boolean vmUserMobileIsEmpty = false;
        boolean vmUserMobileIsNotEmpty = false;
        boolean vmUserIsVipInt1 = false;
        String vmUserIdToString = null;
        String vmUserBookCoinToString = null;
        String vmUserGiftCoinToString = null;
        String openVipText = null;
        Drawable openVipBackground = null;
        int vipExpireTextColor = 0;
        int openVipTextColor = 0;
        Drawable clOpenVipBackground = null;
        Drawable ivVipDrawable = null;
        String vmUserVipTips = null;
        String vipExpireText = null;

        // Mask 0x7 covers a user change, a view-model change and a full invalidation. Any one of
        // them recomputes every value below.
        if ((dirtyFlags & 0x7L) != 0) {



                if (vm != null) {
                    // read vm.user
                    vmUser = vm.getUser();
                }
                // Runs even when vmUser is null, which drops the observer from any previously
                // registered LiveData. A non-null LiveData gets an observer whose changes arrive
                // through onChangeUser.
                updateLiveDataRegistration(0, vmUser);


                if (vmUser != null) {
                    // read vm.user.getValue()
                    vmUserValue = vmUser.getValue();
                }


                // With no view model or no user value, the locals keep their defaults. The texts
                // built below then become their fixed prefixes followed by "null", coin texts read
                // "0", and the mobile counts as empty because TextUtils.isEmpty(null) is true.
                if (vmUserValue != null) {
                    // read vm.user.getValue().mobile
                    vmUserMobile = vmUserValue.getMobile();
                    // read vm.user.getValue().nickname
                    vmUserNickname = vmUserValue.getNickname();
                    // read vm.user.getValue().isVip()
                    vmUserIsVip = vmUserValue.isVip();
                    // read vm.user.getValue().avatar
                    vmUserAvatar = vmUserValue.getAvatar();
                    // read vm.user.getValue().uuid
                    vmUserUuid = vmUserValue.getUuid();
                    // read vm.user.getValue().bookCoin
                    vmUserBookCoin = vmUserValue.getBookCoin();
                    // read vm.user.getValue().giftCoin
                    vmUserGiftCoin = vmUserValue.getGiftCoin();
                }


                // read ("手机号：") + (vm.user.getValue().getMobile())
                vmUserMobileToString = ("手机号：") + (vmUserMobile);
                // read TextUtils.isEmpty(vm.user.getValue().mobile)
                vmUserMobileIsEmpty = TextUtils.isEmpty(vmUserMobile);
                // read vm.user.getValue().isVip() == 1
                vmUserIsVipInt1 = vmUserIsVip == 1;
                // read ("ID：") + (vm.user.getValue().getUuid())
                vmUserIdToString = ("ID：") + (vmUserUuid);


                // read String.valueOf(vm.user.getValue().getBookCoin())
                vmUserBookCoinToString = String.valueOf(vmUserBookCoin);
                // read String.valueOf(vm.user.getValue().getGiftCoin())
                vmUserGiftCoinToString = String.valueOf(vmUserGiftCoin);
            // Records which side of isVip() == 1 was taken, as local flag bits. Of these bits,
            // only 0x100 (the VIP side) is tested later, to decide whether vipTips is read. For
            // example, isVip 1 sets 0x100 and the tips are fetched; isVip 0 or 2 sets 0x200
            // instead, leaving vmUserVipTips null.
            if ((dirtyFlags & 0x7L) != 0) {
                if(vmUserIsVipInt1) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x8000L;
                }
            }
                // read !TextUtils.isEmpty(vm.user.getValue().mobile)
                vmUserMobileIsNotEmpty = !vmUserMobileIsEmpty;
                // read (vm.user.getValue().isVip() == 1) ? (tvOpenVip.getResources().getString(R.string.recharge)) : (tvOpenVip.getResources().getString(R.string.immediately_open))
                openVipText = ((vmUserIsVipInt1) ? (tvOpenVip.getResources().getString(R.string.recharge)) : (tvOpenVip.getResources().getString(R.string.immediately_open)));
                // read AppCompatResources.getDrawable(tvOpenVip.getContext(), (vm.user.getValue().isVip() == 1) ? (R.drawable.shape_rec_corners_12_solid_242120) : (R.drawable.shape_rec_corners_12_solid_9a9ca8))
                openVipBackground = AppCompatResources.getDrawable(tvOpenVip.getContext(), ((vmUserIsVipInt1) ? (R.drawable.shape_rec_corners_12_solid_242120) : (R.drawable.shape_rec_corners_12_solid_9a9ca8)));
                // read (vm.user.getValue().isVip() == 1) ? (ViewDataBinding.getColorFromResource(tvVipExpire, R.color.textThird)) : (ViewDataBinding.getColorFromResource(tvVipExpire, R.color.white))
                vipExpireTextColor = ((vmUserIsVipInt1) ? (ViewDataBinding.getColorFromResource(tvVipExpire, R.color.textThird)) : (ViewDataBinding.getColorFromResource(tvVipExpire, R.color.white)));
                // read ViewDataBinding.getColorFromResource(tvOpenVip, (vm.user.getValue().isVip() == 1) ? (R.color.textThird) : (R.color.white))
                openVipTextColor = ViewDataBinding.getColorFromResource(tvOpenVip, ((vmUserIsVipInt1) ? (R.color.textThird) : (R.color.white)));
                // read (vm.user.getValue().isVip() == 1) ? (AppCompatResources.getDrawable(clOpenVip.getContext(), R.drawable.shape_rec_corners_12_5_gradient_black)) : (AppCompatResources.getDrawable(clOpenVip.getContext(), R.drawable.shape_rec_corners_12_5_gradient_gray))
                clOpenVipBackground = ((vmUserIsVipInt1) ? (AppCompatResources.getDrawable(clOpenVip.getContext(), R.drawable.shape_rec_corners_12_5_gradient_black)) : (AppCompatResources.getDrawable(clOpenVip.getContext(), R.drawable.shape_rec_corners_12_5_gradient_gray)));
                // read (vm.user.getValue().isVip() == 1) ? (AppCompatResources.getDrawable(ivVip.getContext(), R.drawable.vip_yellow)) : (AppCompatResources.getDrawable(ivVip.getContext(), R.drawable.no_vip))
                ivVipDrawable = ((vmUserIsVipInt1) ? (AppCompatResources.getDrawable(ivVip.getContext(), R.drawable.vip_yellow)) : (AppCompatResources.getDrawable(ivVip.getContext(), R.drawable.no_vip)));
        }
        // getVipTips is called only on the VIP side, since the non-VIP text comes from a string
        // resource.
        if ((dirtyFlags & 0x100L) != 0) {



                if (vmUserValue != null) {
                    // read vm.user.getValue().vipTips
                    vmUserVipTips = vmUserValue.getVipTips();
                }
        }
        // A VIP sees the user's vipTips, which may be null. Everyone else, including the no-user
        // case where isVip defaults to 0, sees the book_store_free_read string.
        if ((dirtyFlags & 0x7L) != 0) {

                // read (vm.user.getValue().isVip() == 1) ? (vm.user.getValue().getVipTips()) : (R.string.book_store_free_read)
                vipExpireText = ((vmUserIsVipInt1) ? (vmUserVipTips) : (tvVipExpire.getResources().getString(R.string.book_store_free_read)));
        }
        // Every bound view is rewritten on any 0x7 bit, with no per-field diffing, so each value
        // computed above must be valid even when vm or the user is null.
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.clOpenVip, clOpenVipBackground);
            // Passes the avatar string, which may be null, together with the default_head_img
            // drawable to the shared circleImg adapter.
            com.app.bimo.library_common.binding.ImageBinding.circleImg(this.ivAvatar, vmUserAvatar, androidx.appcompat.content.res.AppCompatResources.getDrawable(ivAvatar.getContext(), R.drawable.default_head_img));
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivVip, ivVipDrawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBookCoinVal, vmUserBookCoinToString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBookTicketVal, vmUserGiftCoinToString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvId, vmUserIdToString);
            // tvLogin receives the empty flag while tvPhone (below) receives its negation, so the
            // two views always get opposite values.
            com.app.bimo.library_common.binding.ViewBinding.showHide(this.tvLogin, vmUserMobileIsEmpty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNickname, vmUserNickname);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tvOpenVip, openVipBackground);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOpenVip, openVipText);
            tvOpenVip.setTextColor(openVipTextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPhone, vmUserMobileToString);
            com.app.bimo.library_common.binding.ViewBinding.showHide(this.tvPhone, vmUserMobileIsNotEmpty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvVipExpire, vipExpireText);
            tvVipExpire.setTextColor(vipExpireTextColor);
        }
        // The listener object never changes, so it is attached only on a full invalidation rather
        // than on every data change.
        if ((dirtyFlags & 0x4L) != 0) {

            this.tvId.setOnLongClickListener(mCallback5);
        }
    }
    /**
     * Reads mVm once into a local. When it is null, the method returns false so the long press is
     * not consumed; otherwise copyId's result decides. sourceId is not examined because 1 is the
     * only callback id created.
     */
    @Override
    public final boolean _internalCallbackOnLongClick(int sourceId , android.view.View callbackView) {
        // localize variables for thread safety
        // vm != null
        boolean vmNotNull = false;
        // vm
        com.app.bimo.module_mine.viewmodel.MineViewModel vm = mVm;



        vmNotNull = (vm) != (null);
        if (vmNotNull) {




            return vm.copyId(callbackView);
        }
        return false;
    }
}
