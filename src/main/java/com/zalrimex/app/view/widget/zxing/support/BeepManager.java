/*
 * updatePrefs must run before play. It decides from the ringer mode whether a beep is allowed and
 * creates the tone generator when first needed. play sounds only when both hold, and close
 * releases the generator. All three methods are synchronized on the instance.
 */
package com.zalrimex.app.view.widget.zxing.support;

import android.app.Activity;
import android.media.AudioManager;
import android.media.ToneGenerator;

/**
 * Beeps once when a code was read (unless the phone is silent).
 */
public final class BeepManager {

    private final Activity activity;
    private ToneGenerator toneGenerator;
    private boolean playBeep;

    public BeepManager(Activity activity) {
        this.activity = activity;
        // The activity's volume keys then adjust the music stream, which is the stream the beep
        // plays on.
        activity.setVolumeControlStream(AudioManager.STREAM_MUSIC);
    }

    /** Reads whether a beep may sound now (not in silent or vibrate mode). */
    public synchronized void updatePrefs() {
        AudioManager audioManager = (AudioManager) activity.getSystemService(Activity.AUDIO_SERVICE);
        // When the audio service is unavailable, beeping is allowed.
        playBeep = audioManager == null || audioManager.getRingerMode() == AudioManager.RINGER_MODE_NORMAL;
        if (playBeep && toneGenerator == null) {
            try {
                // Volume 80 on ToneGenerator's 0–100 scale. If creation fails, the field stays
                // null and play stays silent.
                toneGenerator = new ToneGenerator(AudioManager.STREAM_MUSIC, 80);
            } catch (RuntimeException e) {
                toneGenerator = null;
            }
        }
    }

    public synchronized void play() {
        if (playBeep && toneGenerator != null) {
            // A 150 ms beep.
            toneGenerator.startTone(ToneGenerator.TONE_PROP_BEEP, 150);
        }
    }

    public synchronized void close() {
        if (toneGenerator != null) {
            toneGenerator.release();
            // Cleared so that a later updatePrefs creates a new generator.
            toneGenerator = null;
        }
    }
}
