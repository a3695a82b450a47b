package io.dcloud.feature.uniapp.ui.component;

import android.content.Context;
import android.view.View;

import io.dcloud.feature.uniapp.UniSDKInstance;
import io.dcloud.feature.uniapp.ui.action.AbsComponentData;

/**
 * Stand-in for the uni-app runtime's native component base class. The host creates the host view
 * at once, adds it to the parent container and, after layout, calls onFinishLayout. Events fired
 * go to the listener the host sets, the way the runtime passes them to the page.
 */
public abstract class UniComponent<T extends View> {
    public interface EventListener {
        void onEvent(UniComponent<?> component, String type);
    }

    protected UniSDKInstance mUniSDKInstance;
    private final AbsVContainer parent;
    private final AbsComponentData data;
    private final T hostView;
    private EventListener eventListener;

    public UniComponent(UniSDKInstance instance, AbsVContainer parent, AbsComponentData basicComponentData) {
        this.mUniSDKInstance = instance;
        this.parent = parent;
        this.data = basicComponentData;
        this.hostView = initComponentHostView(instance.getContext());
        if (parent != null && parent.getRealView() != null) {
            parent.getRealView().addView(hostView);
        }
    }

    protected abstract T initComponentHostView(Context context);

    public T getHostView() {
        return hostView;
    }

    public Context getContext() {
        return mUniSDKInstance.getContext();
    }

    public void setEventListener(EventListener listener) {
        this.eventListener = listener;
    }

    public void fireEvent(String type) {
        if (eventListener != null) {
            eventListener.onEvent(this, type);
        }
    }

    protected void onFinishLayout() {
    }

    /** Called by the host when the page has laid the component out. */
    public void notifyLayoutFinished() {
        onFinishLayout();
    }

    public void destroy() {
        if (parent != null && parent.getRealView() != null) {
            parent.getRealView().removeView(hostView);
        }
    }
}
