// Stand-in for the data-binding runtime, which no registry here serves; written from what the
// generated binding classes call. The app declares no instance binding adapters, so it is empty.
package androidx.databinding;

public interface DataBindingComponent {
}
