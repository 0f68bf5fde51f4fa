// Stand-in for XPopup, which no registry here serves; written from the app's calls.
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

/**
 * A popup shown in a Dialog: the first show() inflates getImplLayoutId() into this view, calls
 * onCreate() once and shows the dialog; dismiss() dismisses it.
 */
public abstract class BasePopupView extends FrameLayout {
    /** Made by the first show(). */
    public Dialog dialog;
    int gravity = Gravity.CENTER;
    private View popupImplView;
    private boolean dismissOnBackPressed = true, dismissOnTouchOutside = true;
    private Integer navigationBarColor;

    public BasePopupView(Context context) {
        super(context);
    }

    protected abstract int getImplLayoutId();

    protected void onCreate() {
    }

    public View getPopupImplView() {
        return popupImplView;
    }

    public void setOptions(boolean dismissOnBackPressed, boolean dismissOnTouchOutside, Integer navigationBarColor) {
        this.dismissOnBackPressed = dismissOnBackPressed;
        this.dismissOnTouchOutside = dismissOnTouchOutside;
        this.navigationBarColor = navigationBarColor;
    }

    /**
     * Shows the view in a plain Dialog with no enter or exit animation, unlike XPopup, which
     * animates center popups by scaling and bottom popups by sliding in.
     */
    public BasePopupView show() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(this::show);
            return this;
        }
        if (dialog == null) {
            popupImplView = LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, false);
            addView(popupImplView);
            dialog = new Dialog(getContext());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(this);
            Window window = dialog.getWindow();
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(gravity);
            if (gravity == Gravity.BOTTOM) window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            if (navigationBarColor != null) window.setNavigationBarColor(navigationBarColor);
            onCreate();
        }
        dialog.setCanceledOnTouchOutside(dismissOnTouchOutside);
        dialog.setCancelable(dismissOnBackPressed);
        dialog.show();
        return this;
    }

    public void dismiss() {
        if (dialog != null) dialog.dismiss();
    }
}
