// Stand-in for XPopup, which no registry here serves; written from the app's calls.
package com.lxj.xpopup.core;

import android.content.Context;

/** Shown in the middle of the screen. */
public abstract class CenterPopupView extends BasePopupView {
    public CenterPopupView(Context context) {
        super(context);
    }
}
