/*
 * Binds the detail page layout: it maps views by slot, keeps the title text in step with the view
 * model's novel, passes the error callback and page state to the included default-page binding,
 * and wires four click listeners back to the activity. Setters set a dirty bit and request a
 * rebind. executeBindings takes and clears the bits under the lock, updates only the parts whose
 * bits are set, and finally runs the included binding. The novel LiveData is observed as local
 * field 0, so each new value it posts redraws the title.
 */
package com.app.bimo.module_detail.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.app.bimo.library_common.databinding.ViewDefaultPageBinding;
import com.app.bimo.library_common.helper.http.ErrorCallback;
import com.app.bimo.library_common.helper.http.Resource;
import com.app.bimo.library_common.model.bean.NovelBean;
import com.app.bimo.module_detail.BR;
import com.app.bimo.module_detail.R;
import com.app.bimo.module_detail.activity.DetailActivity;
import com.app.bimo.module_detail.generated.callback.OnClickListener;
import com.app.bimo.module_detail.viewmodel.DetailViewModel;

/**
 * Slots: root 0, back 1, title 2, share 3, the page frame 4 holding the default page 5, add 6,
 * read 7; by id toolbar 8, iv_more 9, srl 10, rv_detail 11, bottom 12. Dirty bits: 0x1
 * vm.novelData, 0x2 vm, 0x4 callback, 0x8 resource, 0x10 everything; the view is read at click time.
 */
public class ActivityDetailBindingImpl extends ActivityDetailBinding implements OnClickListener.Listener {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 13 slots, matching the size of the bindings array passed to mapBindings.
        sIncludes = new IncludedLayouts(13);
        sIncludes.setIncludes(4,
            new String[] {"view_default_page"},
            new int[] {5},
            new int[] {R.layout.view_default_page});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 8);
        sViewsWithIds.put(R.id.iv_more, 9);
        sViewsWithIds.put(R.id.srl, 10);
        sViewsWithIds.put(R.id.rv_detail, 11);
        sViewsWithIds.put(R.id.bottom, 12);
    }
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final FrameLayout mboundView4;
    @NonNull
    private final ViewDefaultPageBinding mboundView41;
    // listeners
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback4;
    /**
     * Starts at -1 so that every bit is dirty, until the constructor's invalidateAll narrows it to
     * the single full-rebind bit.
     */
    private long mDirtyFlags = -1L;

    public ActivityDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, and that one field is vm.novelData.
        super(bindingComponent, root, 1
            , (AppCompatTextView) bindings[6]
            , (FrameLayout) bindings[12]
            , (AppCompatImageView) bindings[1]
            , (AppCompatImageView) bindings[9]
            , (AppCompatImageView) bindings[3]
            , (AppCompatTextView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[10]
            , (androidx.appcompat.widget.Toolbar) bindings[8]
            , (AppCompatTextView) bindings[2]
            );
        // Clears the layout tags on the mapped views; the root then gets this binding attached
        // through setRootTag.
        this.addBtn.setTag(null);
        this.ivBack.setTag(null);
        this.ivShare.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (FrameLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView41 = (ViewDefaultPageBinding) bindings[5];
        // Marks the include as contained in this binding, so the include is rebound along with it.
        setContainedBinding(this.mboundView41);
        this.readBtn.setTag(null);
        this.tvNovelName.setTag(null);
        setRootTag(root);
        // Source ids 1 to 4 decide which activity method _internalCallbackOnClick calls.
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        mCallback3 = new OnClickListener(this, 3);
        mCallback4 = new OnClickListener(this, 4);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Sets just 0x10, and every mask tested in executeBindings includes 0x10, so the next pass
        // rebinds all parts.
        synchronized(this) { mDirtyFlags = 0x10L; }
        mboundView41.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // There is work pending if this binding has dirty bits or if the included default page
            // has its own.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return mboundView41.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for an id this layout does not use, for example BR.novel.
        if (BR.vm == variableId) {
            setVm((DetailViewModel) variable);
        }
        else if (BR.view == variableId) {
            setView((DetailActivity) variable);
        }
        else if (BR.callback == variableId) {
            setCallback((ErrorCallback) variable);
        }
        else if (BR.resource == variableId) {
            setResource((Resource) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable DetailViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) { mDirtyFlags |= 0x2L; }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    /**
     * No dirty bit and no rebind follow; a click that arrives while mView is still null is dropped
     * in _internalCallbackOnClick.
     */
    @Override
    public void setView(@Nullable DetailActivity View) {
        this.mView = View;
    }
    @Override
    public void setCallback(@Nullable ErrorCallback Callback) {
        this.mCallback = Callback;
        synchronized(this) { mDirtyFlags |= 0x4L; }
        notifyPropertyChanged(BR.callback);
        super.requestRebind();
    }
    @Override
    public void setResource(@Nullable Resource Resource) {
        this.mResource = Resource;
        synchronized(this) { mDirtyFlags |= 0x8L; }
        notifyPropertyChanged(BR.resource);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner down so that LiveData bound inside the default page follows the same
        // lifecycle.
        mboundView41.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // local field 0 is vm.novelData
        if (localFieldId == 0 && fieldId == BR._all) {
            synchronized(this) { mDirtyFlags |= 0x1L; }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and then clearing under the lock means a setter called during this pass sets a
        // fresh bit for the next pass instead of having it wiped.
        synchronized(this) { dirtyFlags = mDirtyFlags; mDirtyFlags = 0; }
        DetailViewModel vm = mVm;
        // 0x13 is 0x10, 0x2 and 0x1 together: a full rebind, a new vm or a new novel value. For
        // example, after setVm alone (0x2) the title is read again, while after setResource alone
        // (0x8) this block is skipped.
        if ((dirtyFlags & 0x13L) != 0) {
            MutableLiveData<NovelBean> vmNovelData = vm != null ? vm.getNovelData() : null;
            // Moving the registration to the current vm's LiveData means a replaced vm's novelData
            // no longer sets 0x1; a null vm leaves nothing registered.
            updateLiveDataRegistration(0, vmNovelData);
            NovelBean vmNovelDataGetValue = vmNovelData != null ? vmNovelData.getValue() : null;
            // A missing novel, or a missing vm, sets the title to null.
            TextViewBindingAdapter.setText(this.tvNovelName, vmNovelDataGetValue != null ? vmNovelDataGetValue.getNovelName() : null);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // The listeners are fixed objects, so they are attached only on a full rebind.
            this.ivBack.setOnClickListener(mCallback1);
            this.ivShare.setOnClickListener(mCallback2);
            this.addBtn.setOnClickListener(mCallback3);
            this.readBtn.setOnClickListener(mCallback4);
        }
        // 0x14 covers a new callback or a full rebind.
        if ((dirtyFlags & 0x14L) != 0) {
            this.mboundView41.setCallback(mCallback);
        }
        // 0x18 covers a new resource or a full rebind.
        if ((dirtyFlags & 0x18L) != 0) {
            this.mboundView41.setResource(mResource);
        }
        // Runs after this binding's own updates, so the include uses the callback and resource
        // passed to it above in the same pass.
        executeBindingsOn(mboundView41);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        DetailActivity view = mView;
        // A click that arrives before setView, or after the view is set to null, does nothing.
        if (view == null) {
            return;
        }
        switch(sourceId) {
            // These ids are the ones given to the four OnClickListener objects built in the
            // constructor.
            case 1: view.finish(); break;
            case 2: view.share(); break;
            case 3: view.addBookshelf(); break;
            case 4: view.read(); break;
        }
    }
}
