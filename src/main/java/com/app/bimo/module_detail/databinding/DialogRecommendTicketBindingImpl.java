/*
 * Binds the recommend-ticket dialog layout. Setting the ticket count or the vote flag marks a
 * dirty bit and asks for a rebind, and executeBindings then redraws only the views that depend on
 * the bits set. The two click listeners route back through _internalCallbackOnClick, which reads
 * the current dialog at click time and calls openTicketRegular or vote on it. The dirty flags are
 * shared between setters and the binding pass, and are read and cleared under the object's lock.
 */
package com.app.bimo.module_detail.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.app.bimo.module_detail.BR;
import com.app.bimo.module_detail.R;
import com.app.bimo.module_detail.dialog.RecommendTicketDialog;
import com.app.bimo.module_detail.generated.callback.OnClickListener;

/**
 * Slots: root 0, tickets left 1, rules link 2, vote button 3; tv_remaining 4 (by id). Dirty bits:
 * 0x1 ticket, 0x2 isVote, 0x4 everything; the view is read at click time.
 */
public class DialogRecommendTicketBindingImpl extends DialogRecommendTicketBinding implements OnClickListener.Listener {
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_remaining, 4);
    }
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback2;
    /**
     * Starts with all bits set, but the constructor's invalidateAll replaces it with 0x4 before
     * any pass runs.
     */
    private long mDirtyFlags = -1L;

    public DialogRecommendTicketBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a five-slot array, one slot per bound or
        // id-mapped view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private DialogRecommendTicketBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[4]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, because 0x4 alone makes every branch of executeBindings run.
        synchronized(this) { mDirtyFlags = 0x4L; }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) { return mDirtyFlags != 0; }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.view == variableId) {
            setView((RecommendTicketDialog) variable);
        }
        else if (BR.ticket == variableId) {
            setTicket((Integer) variable);
        }
        else if (BR.isVote == variableId) {
            setIsVote((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            // False tells the caller that the layout declares no variable with that id, while a
            // value of the wrong type for a known id fails the cast.
            return variableSet;
    }

    @Override
    public void setView(@Nullable RecommendTicketDialog View) {
        // Sets no dirty bit and asks for no rebind, because no view reads the dialog during a
        // pass; only the click callback does.
        this.mView = View;
    }
    @Override
    public void setTicket(@Nullable Integer Ticket) {
        this.mTicket = Ticket;
        // Takes the same lock executeBindings uses to copy and clear, so a bit set during a pass
        // is kept for the next one.
        synchronized(this) { mDirtyFlags |= 0x1L; }
        notifyPropertyChanged(BR.ticket);
        super.requestRebind();
    }
    @Override
    public void setIsVote(@Nullable Boolean IsVote) {
        this.mIsVote = IsVote;
        synchronized(this) { mDirtyFlags |= 0x2L; }
        notifyPropertyChanged(BR.isVote);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears in one locked step, so a setter that runs after this line leaves its
        // bit for the next pass.
        synchronized(this) { dirtyFlags = mDirtyFlags; mDirtyFlags = 0; }
        // 0x5 means the ticket changed or a full pass is due. safeUnbox turns a null ticket into
        // 0, so a ticket of 3 formats the string with 3 and a null ticket formats it with 0.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1,
                    this.mboundView1.getResources().getString(R.string.detail_ticket_left, safeUnbox(mTicket)));
        }
        // 0x6 means isVote changed or a full pass is due, and a null isVote unboxes to false,
        // which disables the button.
        if ((dirtyFlags & 0x6L) != 0) {
            // the vote button works only while isVote is true
            this.mboundView3.setEnabled(safeUnbox(mIsVote));
        }
        // Only a full pass installs the listeners, since they are fixed at construction and never
        // change.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView2.setOnClickListener(mCallback1);
            this.mboundView3.setOnClickListener(mCallback2);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        RecommendTicketDialog view = mView;
        // A click that arrives before setView, or after the view is set to null, does nothing.
        if (view == null) {
            return;
        }
        // Source 1 is the listener on the rules link, while source 2, on the vote button, falls to
        // the else branch.
        if (sourceId == 1) {
            view.openTicketRegular();
        } else {
            view.vote();
        }
    }
}
