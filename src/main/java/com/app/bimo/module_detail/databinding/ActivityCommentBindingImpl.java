/*
 * Binds the comment screen: a title taken from the view model's novel data, a circular avatar
 * image, back and send clicks routed to the screen object, and an included default-page layout
 * that receives an error callback and a resource. Each setter stores its value, sets one bit in
 * mDirtyFlags and requests a rebind. executeBindings later takes a snapshot of the bits and
 * updates only the views whose masks they match, then runs the included binding. The novel live
 * data is observed as local field 0, so its changes set bit 0x1 through onFieldChange.
 */
package com.app.bimo.module_detail.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.bimo.module_detail.BR;
import com.app.bimo.module_detail.R;

public class ActivityCommentBindingImpl extends ActivityCommentBinding implements com.app.bimo.module_detail.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ten binding slots; the include sits inside the view at slot 3 (the frame layout), and
        // its binding goes into slot 6 using the shared default-page layout.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(3, 
            new String[] {"view_default_page"},
            new int[] {6},
            new int[] {com.app.bimo.library_common.R.layout.view_default_page});
        // Views found by id take slots 7 to 9, above the root, the include container and the other
        // bound views in the lower slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tb, 7);
        sViewsWithIds.put(R.id.srl, 8);
        sViewsWithIds.put(R.id.rv, 9);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.FrameLayout frameLayout;
    @Nullable
    private final com.app.bimo.library_common.databinding.ViewDefaultPageBinding defaultPage;
    @Nullable
    private final android.view.View.OnClickListener sendClickListener;
    @Nullable
    private final android.view.View.OnClickListener backClickListener;

    public ActivityCommentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityCommentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, the observed vm.detailData live data, which onFieldChange handles as
        // field 0.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[8]
            , (androidx.appcompat.widget.Toolbar) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            );
        this.ivBack.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.frameLayout = (android.widget.FrameLayout) bindings[3];
        this.frameLayout.setTag(null);
        this.defaultPage = (com.app.bimo.library_common.databinding.ViewDefaultPageBinding) bindings[6];
        // Attaches the included default-page binding to this one, so its rebinds are driven from
        // here.
        setContainedBinding(this.defaultPage);
        this.tvSend.setTag(null);
        this.tvTitle.setTag(null);
        this.userImg.setTag(null);
        setRootTag(root);
        // listeners
        sendClickListener = new com.app.bimo.module_detail.generated.callback.OnClickListener(this, 2);
        // Each listener carries an id that _internalCallbackOnClick switches on: 1 closes the
        // screen and 2 opens the comment dialog.
        backClickListener = new com.app.bimo.module_detail.generated.callback.OnClickListener(this, 1);
        // Marks everything dirty, so the first pass attaches the listeners and sets every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x80 is the full-refresh bit, and every mask in executeBindings includes it,
                // so every branch runs on the next pass.
                mDirtyFlags = 0x80L;
        }
        // The included page keeps its own flags, so it has to be invalidated separately.
        defaultPage.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included page also counts, so callers see the state of the whole
        // tree.
        if (defaultPage.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // An unknown id leaves this false, and the caller learns that the variable was not taken.
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.app.bimo.module_detail.viewmodel.CommentViewModel) variable);
        }
        else if (BR.UserHelper == variableId) {
            setUserHelper((com.app.bimo.library_common.helper.UserHelper) variable);
        }
        else if (BR.view == variableId) {
            setView((com.app.bimo.module_detail.activity.CommentActivity) variable);
        }
        else if (BR.callback == variableId) {
            setCallback((com.app.bimo.library_common.helper.http.ErrorCallback) variable);
        }
        else if (BR.avatar == variableId) {
            setAvatar((java.lang.String) variable);
        }
        else if (BR.resource == variableId) {
            setResource((com.app.bimo.library_common.helper.http.Resource) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.app.bimo.module_detail.viewmodel.CommentViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x2 makes the next pass re-read vm.detailData, register it again as the observed
            // field and refresh the title.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    @Override
    public void setUserHelper(@Nullable com.app.bimo.library_common.helper.UserHelper UserHelper) {
        this.mUserHelper = UserHelper;
    }
    @Override
    public void setView(@Nullable com.app.bimo.module_detail.activity.CommentActivity View) {
        this.mView = View;
        synchronized(this) {
            // Bit 0x8 matches no mask in executeBindings; the click handlers read mView only when
            // a click arrives.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.view);
        super.requestRebind();
    }
    @Override
    public void setCallback(@Nullable com.app.bimo.library_common.helper.http.ErrorCallback Callback) {
        this.mCallback = Callback;
        synchronized(this) {
            // Bit 0x10 makes the next pass hand the callback to the included page.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.callback);
        super.requestRebind();
    }
    @Override
    public void setAvatar(@Nullable java.lang.String Avatar) {
        this.mAvatar = Avatar;
        synchronized(this) {
            // Bit 0x20 makes the next pass reload the avatar image.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.avatar);
        super.requestRebind();
    }
    @Override
    public void setResource(@Nullable com.app.bimo.library_common.helper.http.Resource Resource) {
        this.mResource = Resource;
        synchronized(this) {
            // Bit 0x40 makes the next pass hand the resource to the included page.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.resource);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner on to the included page.
        defaultPage.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is the only observed field, the vm.detailData live data; any other id returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeVmDetailData((androidx.lifecycle.MutableLiveData<com.app.bimo.library_common.model.bean.NovelBean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmDetailData(androidx.lifecycle.MutableLiveData<com.app.bimo.library_common.model.bean.NovelBean> VmDetailData, int fieldId) {
        // Only a whole-value change (BR._all) marks the title dirty; other field ids are ignored.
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
        // The snapshot is taken and cleared under the lock, so a setter called during this pass
        // sets its bit again for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.app.bimo.module_detail.viewmodel.CommentViewModel vm = mVm;
        com.app.bimo.library_common.helper.http.ErrorCallback callback = mCallback;
        java.lang.String avatar = mAvatar;
        com.app.bimo.library_common.helper.http.Resource resource = mResource;
        java.lang.String vmDetailDataNovelName = null;

        // Mask 0x83 covers a change in the live data (0x1), a new vm (0x2) and a full refresh
        // (0x80). For example, setVm alone gives flags 0x2: this branch and the title update run,
        // while 0x2 & 0xa0 is 0, so the avatar is left alone.
        if ((dirtyFlags & 0x83L) != 0) {
                androidx.lifecycle.MutableLiveData<com.app.bimo.library_common.model.bean.NovelBean> vmDetailData = null;
                if (vm != null) {
                    // read vm.detailData
                    vmDetailData = vm.getDetailData();
                }
                // registers the live data, or drops the old one when there is none
                updateLiveDataRegistration(0, vmDetailData);

                // If the vm, its live data or the current value is null, vmDetailDataNovelName
                // stays null, and that null is what the title receives.
                if (vmDetailData != null) {
                    // read vm.detailData.getValue()
                    com.app.bimo.library_common.model.bean.NovelBean vmDetailDataGetValue = null;
                    vmDetailDataGetValue = vmDetailData.getValue();

                    if (vmDetailDataGetValue != null) {
                        // read vm.detailData.getValue().novelName
                        vmDetailDataNovelName = vmDetailDataGetValue.getNovelName();
                    }
                }
        }
        if ((dirtyFlags & 0x83L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, vmDetailDataNovelName);
        }
        // Listeners are attached only on a full refresh, because the listener objects never
        // change.
        if ((dirtyFlags & 0x80L) != 0) {
            this.ivBack.setOnClickListener(backClickListener);
            this.tvSend.setOnClickListener(sendClickListener);
        }
        if ((dirtyFlags & 0x90L) != 0) {
            this.defaultPage.setCallback(callback);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            this.defaultPage.setResource(resource);
        }
        // Mask 0xa0 means a new avatar or a full refresh. The default head drawable is looked up
        // on each call and handed to circleImg together with the avatar string, which may be null.
        if ((dirtyFlags & 0xa0L) != 0) {
            com.app.bimo.library_common.binding.ImageBinding.circleImg(this.userImg, avatar, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.userImg.getContext(), R.drawable.default_head_img));
        }
        // The included page binds last, after its callback and resource were set in this same
        // pass.
        executeBindingsOn(defaultPage);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The ids match the listeners built in the constructor; any other id does nothing.
        switch(sourceId) {
            case 1: {
                closeView();
                break;
            }
            case 2: {
                showCommentDialog();
                break;
            }
        }
    }
    private void closeView() {
        // localize variables for thread safety
        com.app.bimo.module_detail.activity.CommentActivity view = mView;
        boolean viewJavaLangObjectNull = false;

        viewJavaLangObjectNull = (view) != (null);
        // Does nothing when no view has been set.
        if (viewJavaLangObjectNull) {
            view.close();
        }
    }
    private void showCommentDialog() {
        // localize variables for thread safety
        com.app.bimo.module_detail.activity.CommentActivity view = mView;
        boolean viewJavaLangObjectNull = false;

        viewJavaLangObjectNull = (view) != (null);
        // The click is dropped when no view has been set.
        if (viewJavaLangObjectNull) {
            view.showCommentDialog();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
