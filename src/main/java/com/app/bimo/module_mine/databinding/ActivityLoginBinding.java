/*
 * Declares the login screen's binding: two text fields, two text views and the included toolbar's
 * binding, all set once in the constructor. There are no variables.
 */
package com.app.bimo.module_mine.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.app.bimo.library_common.databinding.LayoutToolbarBinding;

public abstract class ActivityLoginBinding extends ViewDataBinding {
    @NonNull public final EditText etCode;
    @NonNull public final EditText etPhone;
    @NonNull public final LayoutToolbarBinding toolbar;
    @NonNull public final TextView tvGetCode;
    @NonNull public final TextView tvLogin;

    /**
     * Arguments come in alphabetical order of the view names; swapping the two EditTexts would
     * still compile.
     */
    protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
        EditText etCode, EditText etPhone, LayoutToolbarBinding toolbar, TextView tvGetCode, TextView tvLogin) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etCode = etCode;
        this.etPhone = etPhone;
        this.toolbar = toolbar;
        this.tvGetCode = tvGetCode;
        this.tvLogin = tvLogin;
    }
}
