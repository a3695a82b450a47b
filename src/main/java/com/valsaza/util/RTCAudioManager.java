package com.valsaza.util;

import android.content.Context;
import android.media.AudioManager;

/**
 * Routes call audio to the speaker phone or the earpiece. init switches the phone to
 * communication mode and applies defaultAudioDevice; close gives back the mode and speaker state
 * that init found.
 */
public class RTCAudioManager {

    public enum AudioDevice {
        SPEAKER_PHONE,
        EARPIECE
    }

    /**
     * The device a newly initialised manager starts with.
     */
    public static AudioDevice defaultAudioDevice = AudioDevice.SPEAKER_PHONE;

    private final AudioManager audioManager;
    private final Runnable onStateChangeListener;
    private boolean initialized;
    private int savedAudioMode;
    private boolean savedSpeakerphoneOn;

    /**
     * onStateChangeListener may be null; otherwise it runs each time the device changes.
     */
    public static RTCAudioManager create(Context context, Runnable onStateChangeListener) {
        return new RTCAudioManager(context, onStateChangeListener);
    }

    private RTCAudioManager(Context context, Runnable onStateChangeListener) {
        this.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        this.onStateChangeListener = onStateChangeListener;
    }

    /**
     * Repeated calls do nothing until close, so the saved state is always the one from before the
     * first init.
     */
    public void init() {
        if (initialized) {
            return;
        }
        // Saved before switching, so close restores the pre-call state and not communication mode.
        savedAudioMode = audioManager.getMode();
        savedSpeakerphoneOn = audioManager.isSpeakerphoneOn();
        audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
        initialized = true;
        setAudioDevice(defaultAudioDevice);
    }

    /**
     * Works before init too; the listener runs on every call, even when the device does not
     * change.
     */
    public void setAudioDevice(AudioDevice device) {
        audioManager.setSpeakerphoneOn(device == AudioDevice.SPEAKER_PHONE);
        if (onStateChangeListener != null) {
            onStateChangeListener.run();
        }
    }

    public void close() {
        if (!initialized) {
            return;
        }
        // Speaker first, then mode, the reverse of init; clearing initialized lets a later init
        // save afresh.
        audioManager.setSpeakerphoneOn(savedSpeakerphoneOn);
        audioManager.setMode(savedAudioMode);
        initialized = false;
    }
}
