// Stands in for the click listener the data-binding compiler generates for lambda click expressions
// (<app>.generated.callback.OnClickListener): it hands each click to its binding with the expression's source id.
package callback;

import android.view.View;

public final class ClickCallback implements View.OnClickListener {
    /** The binding that evaluates the click expression numbered {@code sourceId}. */
    public interface ClickCallbackHandler {
        void _internalCallbackOnClick(int sourceId, View callbackArg_0);
    }

    private final ClickCallbackHandler mHandler;
    private final int mSourceId;

    public ClickCallback(ClickCallbackHandler handler, int sourceId) {
        mHandler = handler;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(View callbackArg_0) {
        mHandler._internalCallbackOnClick(mSourceId, callbackArg_0);
    }
}
