/*
 * Abstract binding for fragment_bookshelf that exposes only the list; BookShelfFragment reaches it
 * as ui.rv to attach its adapter.
 */
package com.app.bimo.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** The bookshelf tab: its list. */
public abstract class FragmentBookshelfBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rv;

    public FragmentBookshelfBinding(Object bindingComponent, View root, int localFieldCount, androidx.recyclerview.widget.RecyclerView rv) {
        super(bindingComponent, root, localFieldCount);
        this.rv = rv;
    }
}
