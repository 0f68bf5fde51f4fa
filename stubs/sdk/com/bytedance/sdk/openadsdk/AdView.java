// Stand-in for the ByteDance (Pangle) ad SDK, which no registry here serves; written from the app's calls.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import java.util.function.Consumer;

/** The blank placeholder an ad shows: "AD" on grey (dark at night); reports when shown and clicked. */
class AdView extends FrameLayout {
    private final Consumer<View> onShow;

    AdView(Context context, Consumer<View> onShow, Consumer<View> onClick) {
        super(context);
        this.onShow = onShow;
        TTAdManager manager = TTAdSdk.getAdManager();
        boolean night = manager != null && manager.themeStatus == 1;
        setBackgroundColor(night ? 0xFF333333 : 0xFFEEEEEE);
        addView(label("AD", night), new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setOnClickListener(onClick::accept);
    }

    TextView label(String text, boolean night) {
        TextView label = new TextView(getContext());
        label.setText(text);
        label.setTextColor(night ? Color.LTGRAY : Color.DKGRAY);
        label.setPadding(16, 8, 16, 8);
        return label;
    }

    /** A small button in the top-right corner. */
    void addCorner(String text, View.OnClickListener onClick) {
        TextView button = label(text, false);
        button.setOnClickListener(onClick);
        addView(button, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        onShow.accept(this);
    }
}
