/*
 * Abstract type for dialog_agree_protocol's binding. It holds tvContent, stores the controller
 * variable and offers bind(view), leaving the click wiring to the implementation.
 */
package com.app.bimo.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.app.bimo.R;
import com.app.bimo.ui.dialog.AgreeProtocolDialog;

/** The privacy agreement: its text and the agree / disagree buttons calling the controller. */
public abstract class DialogAgreeProtocolBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView tvContent;
    @Bindable
    protected AgreeProtocolDialog.Controller mController;

    public abstract void setController(@Nullable AgreeProtocolDialog.Controller controller);

    @Nullable
    public AgreeProtocolDialog.Controller getController() {
        return mController;
    }

    public static DialogAgreeProtocolBinding bind(@NonNull View view) {
        // Uses the default component and this layout's id, so the view must carry the layout's
        // root tag, or the app mapper throws.
        return (DialogAgreeProtocolBinding) bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_agree_protocol);
    }

    /**
     * The implementation passes 0 fields, because the controller is a plain variable and is not
     * observed.
     */
    public DialogAgreeProtocolBinding(Object bindingComponent, View root, int localFieldCount, android.widget.TextView tvContent) {
        super(bindingComponent, root, localFieldCount);
        this.tvContent = tvContent;
    }
}
