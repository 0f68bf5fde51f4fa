// Stand-in for XPopup, which no registry here serves; written from the app's calls.
package com.lxj.xpopup;

import android.content.Context;
import com.lxj.xpopup.core.BasePopupView;

public class XPopup {
    public static void setPrimaryColor(int color) {
    }

    /** Options for one popup, handed to it by asCustom. */
    public static class Builder {
        private boolean dismissOnBackPressed = true, dismissOnTouchOutside = true;
        private Integer navigationBarColor;

        public Builder(Context context) {
        }

        public Builder dismissOnBackPressed(boolean dismiss) {
            dismissOnBackPressed = dismiss;
            return this;
        }

        public Builder dismissOnTouchOutside(boolean dismiss) {
            dismissOnTouchOutside = dismiss;
            return this;
        }

        /** Popups here are not dragged. */
        public Builder enableDrag(boolean enable) {
            return this;
        }

        public Builder navigationBarColor(int color) {
            navigationBarColor = color;
            return this;
        }

        /** The popup's dialog has no status bar of its own. */
        public Builder isLightStatusBar(boolean light) {
            return this;
        }

        public BasePopupView asCustom(BasePopupView popup) {
            popup.setOptions(dismissOnBackPressed, dismissOnTouchOutside, navigationBarColor);
            return popup;
        }
    }
}
