// Stand-in for androidx.databinding.ViewDataBinding (databinding-runtime, not served): the base of the app's generated
// data-binding classes. It maps the tagged views of an inflated layout, ties the root to its binding, coalesces rebind
// requests into one pass on the main looper, and observes the LiveData fields of the bound expressions through the
// binding's lifecycle owner.
package androidx.databinding;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.viewbinding.ViewBinding;


public abstract class ViewDataBinding extends BaseObservable implements ViewBinding {
    private static final String BINDING_TAG_PREFIX = "binding_";
    private static final String LAYOUT_TAG_PREFIX = "layout";

    /** The runtime library's view-tag key R.id.dataBinding, declared in the app's ids (the library is not served). */
    private static final String BINDING_TAG_KEY_NAME = "dataBinding";
    private static int sBindingTagKey;

    private final View mRoot;
    private final LiveDataListener[] mLocalFieldObservers;
    private final Handler mUIThreadHandler = new Handler(Looper.getMainLooper());
    private final Runnable mRebindRunnable = new Runnable() {
        @Override
        public void run() {
            synchronized (ViewDataBinding.this) {
                mPendingRebind = false;
            }
            // Runs even when the root is detached from the window; the library waits until the
            // root is reattached.
            executePendingBindings();
        }
    };
    private boolean mPendingRebind;
    private boolean mIsExecutingPendingBindings;
    @Nullable
    private LifecycleOwner mLifecycleOwner;
    @Nullable
    private LifecycleEventObserver mOnStartListener;

    /** Kept for the generated classes' sIncludes; this app binds no included layouts, so it is always null. */
    protected static class IncludedLayouts {
    }

    /**
     * The library throws when a binding is built on a thread without a Looper and keeps the
     * binding component. This stub checks neither and drops bindingComponent.
     */
    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        mRoot = root;
        mLocalFieldObservers = new LiveDataListener[localFieldCount];
    }

    public abstract void invalidateAll();

    public abstract boolean hasPendingBindings();

    public abstract boolean setVariable(int variableId, @Nullable Object value);

    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    protected abstract void executeBindings();

    @NonNull
    @Override
    public View getRoot() {
        return mRoot;
    }

    @Nullable
    public LifecycleOwner getLifecycleOwner() {
        return mLifecycleOwner;
    }

    /**
     * LiveData in the bound expressions is observed through this owner; without one their changes never reach the
     * views. Pending bindings run when the owner starts.
     */
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        if (mLifecycleOwner == lifecycleOwner) {
            return;
        }
        if (mLifecycleOwner != null && mOnStartListener != null) {
            mLifecycleOwner.getLifecycle().removeObserver(mOnStartListener);
        }
        mLifecycleOwner = lifecycleOwner;
        if (lifecycleOwner != null) {
            if (mOnStartListener == null) {
                mOnStartListener = new LifecycleEventObserver() {
                    @Override
                    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
                        if (event == Lifecycle.Event.ON_START) {
                            executePendingBindings();
                        }
                    }
                };
            }
            lifecycleOwner.getLifecycle().addObserver(mOnStartListener);
        }
        for (LiveDataListener listener : mLocalFieldObservers) {
            if (listener != null) {
                listener.setLifecycleOwner(lifecycleOwner);
            }
        }
    }

    /**
     * Runs the pending bindings now. A call made while bindings run (from a view callback) is turned into a new
     * request instead.
     */
    public void executePendingBindings() {
        if (mIsExecutingPendingBindings) {
            requestRebind();
            return;
        }
        if (!hasPendingBindings()) {
            return;
        }
        mIsExecutingPendingBindings = true;
        try {
            executeBindings();
        } finally {
            mIsExecutingPendingBindings = false;
        }
    }

    /**
     * Asks for one bindings pass on the main looper; requests made before it runs share it. While the lifecycle
     * owner is not started, the pass waits for its ON_START.
     */
    protected void requestRebind() {
        LifecycleOwner owner = mLifecycleOwner;
        if (owner != null && !owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            return;
        }
        synchronized (this) {
            if (mPendingRebind) {
                return;
            }
            mPendingRebind = true;
        }
        // A plain main-looper message. The library posts a Choreographer frame callback, so its
        // pass runs at the next frame rather than at the next turn of the loop.
        mUIThreadHandler.post(mRebindRunnable);
    }

    /**
     * Points local field {@code localFieldId} at {@code observable}, moving its observer off the LiveData it watched
     * before. Returns false when it already watched that one.
     */
    protected boolean updateLiveDataRegistration(int localFieldId, LiveData<?> observable) {
        LiveDataListener listener = mLocalFieldObservers[localFieldId];
        if (listener == null) {
            if (observable == null) {
                return false;
            }
            listener = new LiveDataListener(localFieldId);
            listener.setLifecycleOwner(mLifecycleOwner);
            mLocalFieldObservers[localFieldId] = listener;
        }
        if (listener.mTarget == observable) {
            return false;
        }
        listener.setTarget(observable);
        return true;
    }

    private void handleFieldChange(int localFieldId, Object object) {
        if (onFieldChange(localFieldId, object, 0)) {
            requestRebind();
        }
    }

    /** Watches one LiveData of the bound expressions for the binding's lifecycle owner. */
    private final class LiveDataListener implements Observer<Object> {
        private final int mLocalFieldId;
        @Nullable
        LiveData<?> mTarget;
        @Nullable
        private LifecycleOwner mOwner;
        /** The observer is called at once on registration with the current value, which executeBindings has read. */
        private boolean mRegistering;

        LiveDataListener(int localFieldId) {
            mLocalFieldId = localFieldId;
        }

        void setTarget(@Nullable LiveData<?> target) {
            if (mTarget != null) {
                mTarget.removeObserver(this);
            }
            mTarget = target;
            observe();
        }

        void setLifecycleOwner(@Nullable LifecycleOwner owner) {
            if (mOwner == owner) {
                return;
            }
            if (mTarget != null) {
                mTarget.removeObserver(this);
            }
            mOwner = owner;
            if (mTarget != null && owner != null) {
                mTarget.observe(owner, this);
            }
        }

        private void observe() {
            if (mTarget != null && mOwner != null) {
                mRegistering = true;
                try {
                    mTarget.observe(mOwner, this);
                } finally {
                    mRegistering = false;
                }
            }
        }

        @Override
        public void onChanged(Object value) {
            if (!mRegistering && mTarget != null) {
                handleFieldChange(mLocalFieldId, mTarget);
            }
        }
    }

    // ----- root tag and view mapping -----

    protected void setRootTag(View root) {
        root.setTag(bindingTagKey(root), this);
    }

    @Nullable
    static ViewDataBinding getBinding(@Nullable View root) {
        if (root == null) {
            return null;
        }
        Object tag = root.getTag(bindingTagKey(root));
        return tag instanceof ViewDataBinding ? (ViewDataBinding) tag : null;
    }

    private static int bindingTagKey(View view) {
        if (sBindingTagKey == 0) {
            Context context = view.getContext();
            sBindingTagKey = context.getResources().getIdentifier(BINDING_TAG_KEY_NAME, "id", context.getPackageName());
        }
        return sBindingTagKey;
    }

    /**
     * Collects the views of an inflated layout: the root tagged {@code layout/<name>_N} goes to slot N, a view
     * tagged {@code binding_N} to slot N, and an untagged view whose id is a key of {@code viewsWithIds} to that
     * key's slot. A filled slot is never overwritten; views under another binding's root are left alone.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
            @Nullable IncludedLayouts includes, @Nullable SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        // includes is ignored here; the library also fills the slots of included layouts from it.
        mapBindings(root, bindings, viewsWithIds, true);
        return bindings;
    }

    private static void mapBindings(View view, Object[] bindings, @Nullable SparseIntArray viewsWithIds,
            boolean isRoot) {
        if (getBinding(view) != null) {
            return;
        }
        Object tag = view.getTag();
        String tagText = tag instanceof String ? (String) tag : null;
        boolean isBound = false;
        if (isRoot && tagText != null && tagText.startsWith(LAYOUT_TAG_PREFIX)) {
            int index = parseTrailingIndex(tagText, tagText.lastIndexOf('_') + 1);
            // A root tag without a numeric suffix still lands in slot 0 here; the library leaves
            // such a root unmapped.
            putBinding(bindings, index < 0 ? 0 : index, view);
            isBound = true;
        } else if (tagText != null && tagText.startsWith(BINDING_TAG_PREFIX)) {
            int index = parseTrailingIndex(tagText, BINDING_TAG_PREFIX.length());
            if (index >= 0) {
                putBinding(bindings, index, view);
                isBound = true;
            }
        }
        if (!isBound && viewsWithIds != null) {
            int id = view.getId();
            if (id > 0) {
                int index = viewsWithIds.get(id, -1);
                if (index >= 0) {
                    putBinding(bindings, index, view);
                }
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                mapBindings(group.getChildAt(i), bindings, viewsWithIds, false);
            }
        }
    }

    private static void putBinding(Object[] bindings, int index, View view) {
        if (index < bindings.length && bindings[index] == null) {
            bindings[index] = view;
        }
    }

    private static int parseTrailingIndex(String text, int start) {
        if (start <= 0 || start >= text.length()) {
            return -1;
        }
        int value = 0;
        for (int i = start; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c < '0' || c > '9') {
                return -1;
            }
            value = value * 10 + (c - '0');
        }
        return value;
    }

    // ----- creation through DataBindingUtil -----

    protected static <T extends ViewDataBinding> T inflateInternal(@NonNull LayoutInflater inflater, int layoutId,
            @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        return DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent,
                (DataBindingComponent) bindingComponent);
    }

    protected static ViewDataBinding bind(Object bindingComponent, View view, int layoutId) {
        return DataBindingUtil.bind((DataBindingComponent) bindingComponent, view, layoutId);
    }

    // ----- helpers of the generated expressions -----

    protected static int getBuildSdkInt() {
        return Build.VERSION.SDK_INT;
    }

    protected static boolean safeUnbox(@Nullable Boolean boxed) {
        return boxed != null && boxed;
    }

    protected static int safeUnbox(@Nullable Integer boxed) {
        return boxed == null ? 0 : boxed;
    }

    protected static float safeUnbox(@Nullable Float boxed) {
        return boxed == null ? 0f : boxed;
    }
}
