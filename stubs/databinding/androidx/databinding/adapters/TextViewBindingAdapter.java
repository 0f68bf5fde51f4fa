// Stand-in for the data-binding runtime's adapters, which no registry here serves; written from
// what the generated binding classes call.
package androidx.databinding.adapters;

import android.text.Spanned;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.databinding.BindingAdapter;

public class TextViewBindingAdapter {

    /** Sets the text unless it is unchanged, so the cursor and spans of equal text stay put. */
    @BindingAdapter("android:text")
    public static void setText(TextView view, CharSequence text) {
        CharSequence oldText = view.getText();
        if (text == oldText || (text == null && oldText.length() == 0)) return;
        if (text != null && !(text instanceof Spanned) && TextUtils.equals(text, oldText)) return;
        view.setText(text);
    }
}
