/*
 * Holds audio configuration built from one handler. The constructor stores the given
 * DefaultAudioHandler, sets the module, customizer and processing fields to null, and sets enabled
 * to false.
 */
package app.audio;

import audiohandlers.AudioHandler;
import audiohandlers.AudioProcessing;
import audiohandlers.DefaultAudioHandler;

import kotlin.jvm.functions.Function1;

import livekit.org.webrtc.audio.AudioDeviceModule;

/**
 * Audio configuration created from a handler; every other setting is left unset.
 */
public final class AudioSettings {
    /**
     * Set to null at its declaration and never assigned in the constructor, so it is null in every
     * instance.
     */
    public final AudioOutput output = null;
    public final AudioHandler handler;
    public final AudioDeviceModule deviceModule;
    public final Function1 deviceModuleCustomizer;
    public final boolean enabled;
    public final AudioProcessing processing;

    public AudioSettings(DefaultAudioHandler handler) {
        this.handler = handler;
        deviceModule = null;
        deviceModuleCustomizer = null;
        enabled = false;
        processing = null;
    }
}
