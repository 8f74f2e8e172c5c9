// Stand-in for androidx.viewbinding.ViewBinding (androidx.databinding:viewbinding, not served): the contract every
// generated view-binding class and ViewDataBinding implement.
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

public interface ViewBinding {
    @NonNull
    View getRoot();
}
