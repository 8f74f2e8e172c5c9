// Part of the stand-in for the ahzy MVVM base classes (com.ahzy.base.arch, private framework, not served):
// the application-scoped view model. Written in Java so that the one member getContext() is reached from
// Kotlin both as getContext() and as the property context.
package com.ahzy.base.arch;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

public abstract class AppViewModel extends AndroidViewModel {

    public AppViewModel(@NonNull Application application) {
        super(application);
    }

    @NonNull
    public Context getContext() {
        return getApplication();
    }
}
