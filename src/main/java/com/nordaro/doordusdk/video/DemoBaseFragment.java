/*
 * Base for the call screens: each instance takes a media API from the factory, and each subclass
 * supplies the layout that onCreateView inflates.
 */
package com.nordaro.doordusdk.video;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.jalnelix.sdk.core.IJalnelixMediaApi;

public abstract class DemoBaseFragment extends Fragment {

    protected IJalnelixMediaApi mMediaApi = IJalnelixMediaApi.Factory.create();

    public abstract int getContentLayoutId();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View mainView = inflater.inflate(getContentLayoutId(), container, false);
        return mainView;
    }
}
