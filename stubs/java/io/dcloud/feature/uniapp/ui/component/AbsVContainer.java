package io.dcloud.feature.uniapp.ui.component;

import android.view.ViewGroup;

/** Stand-in for the uni-app runtime's container component: it holds its children's host views. */
public class AbsVContainer {
    private final ViewGroup view;

    public AbsVContainer(ViewGroup view) {
        this.view = view;
    }

    public ViewGroup getRealView() {
        return view;
    }
}
