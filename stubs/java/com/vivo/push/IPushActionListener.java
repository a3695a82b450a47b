package com.vivo.push;

/** Stand-in for the vivo push SDK's answer to turning push on or off (0 is success); the SDK is served by no registry. */
public interface IPushActionListener {
    void onStateChanged(int state);
}
