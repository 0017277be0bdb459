package com.sdk.xmwebviewsdk.manager;

import android.media.MediaRecorder;

import java.io.File;
import java.util.UUID;

/**
 * Records one voice message at a time into the audio folder (AMR files) for XMWebView.
 */
public class RecorderManager {

    public interface AudioStateListener {
        void wellPrepared();
    }

    private static RecorderManager instance;

    private final String dir;
    private MediaRecorder mediaRecorder;
    private String currentFilePath;
    private AudioStateListener listener;

    private RecorderManager(String dir) {
        this.dir = dir;
    }

    public static synchronized RecorderManager getInstance(String dir) {
        if (instance == null) {
            instance = new RecorderManager(dir);
        }
        return instance;
    }

    public void setOnAudioStateListener(AudioStateListener listener) {
        this.listener = listener;
    }

    /** Starts a new recording; the listener hears wellPrepared once it runs. */
    public void prepareAudio() throws Exception {
        File folder = new File(dir);
        if (!folder.exists()) {
            folder.mkdirs();
        }
        File file = new File(folder, UUID.randomUUID().toString() + ".amr");
        currentFilePath = file.getAbsolutePath();
        mediaRecorder = new MediaRecorder();
        mediaRecorder.setOutputFile(currentFilePath);
        mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
        mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
        mediaRecorder.prepare();
        mediaRecorder.start();
        if (listener != null) {
            listener.wellPrepared();
        }
    }

    /** Stops recording and keeps the file. */
    public void release() {
        if (mediaRecorder != null) {
            try {
                mediaRecorder.stop();
            } catch (RuntimeException ignored) {
                // stop before any data was recorded
            }
            mediaRecorder.release();
            mediaRecorder = null;
        }
    }

    /** Stops recording and deletes the file. */
    public void cancel() {
        release();
        if (currentFilePath != null) {
            new File(currentFilePath).delete();
            currentFilePath = null;
        }
    }

    public String getCurrentFilePath() {
        return currentFilePath;
    }
}
