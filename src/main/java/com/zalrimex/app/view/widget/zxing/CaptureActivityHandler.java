/*
 * Splits the scan loop across two threads. This handler runs on the main looper and owns the
 * running flag, while an inner handler on the "qr-decode" HandlerThread receives camera frames and
 * decodes them. Each frame goes from the camera to decodeHandler as MSG_DECODE, then back here as
 * MSG_SUCCEEDED or MSG_FAILED. A failure asks for one more frame; a success ends the loop and
 * passes the result to the page. The constructor starts the loop, so the camera must already be
 * previewing, and quit stops it.
 */
package com.zalrimex.app.view.widget.zxing;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.zalrimex.app.page.QrScanPage;

import java.util.Collection;
import java.util.EnumMap;
import java.util.Map;

/**
 * Runs the scan loop of the scan screen: asks the camera for a preview frame, decodes it on a
 * worker thread, and either hands the result to the page or asks for the next frame.
 */
public final class CaptureActivityHandler extends Handler {

    private static final int MSG_DECODE = 1;
    private static final int MSG_SUCCEEDED = 2;
    private static final int MSG_FAILED = 3;

    private final QrScanPage page;
    private final CameraManager cameraManager;
    private final MultiFormatReader reader = new MultiFormatReader();
    private final HandlerThread decodeThread = new HandlerThread("qr-decode");
    private final Handler decodeHandler;
    private boolean running = true;

    public CaptureActivityHandler(QrScanPage page, Collection<BarcodeFormat> decodeFormats,
                                  Map<DecodeHintType, ?> baseHints, String characterSet, CameraManager cameraManager) {
        super(Looper.getMainLooper());
        this.page = page;
        this.cameraManager = cameraManager;
        // The base hints are copied into a new map so the caller's map is not changed. The formats
        // and character set given here replace any entries for the same keys in baseHints.
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        if (baseHints != null) {
            hints.putAll(baseHints);
        }
        hints.put(DecodeHintType.POSSIBLE_FORMATS, decodeFormats);
        if (characterSet != null) {
            hints.put(DecodeHintType.CHARACTER_SET, characterSet);
        }
        reader.setHints(hints);
        decodeThread.start();
        decodeHandler = new Handler(decodeThread.getLooper()) {
            @Override
            public void handleMessage(Message message) {
                if (message.what == MSG_DECODE) {
                    decode((byte[]) message.obj, message.arg1, message.arg2);
                }
            }
        };
        // CameraManager registers a one-shot preview callback, so only one frame is being decoded
        // at any time.
        requestFrame();
    }

    private void requestFrame() {
        if (running) {
            cameraManager.requestPreviewFrame(decodeHandler, MSG_DECODE);
        }
    }

    private void decode(byte[] data, int width, int height) {
        Result result = null;
        try {
            // The whole frame is used as the crop (offset 0,0 at full width and height), not just
            // the viewfinder square, and it is not mirrored.
            PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false);
            result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
        } catch (ReaderException | IllegalArgumentException e) {
            // no code in this frame
        } finally {
            // Placed in finally so the reader's state is cleared after both successful and failed
            // frames, before the next decode.
            reader.reset();
        }
        if (result != null) {
            obtainMessage(MSG_SUCCEEDED, result).sendToTarget();
        } else {
            obtainMessage(MSG_FAILED).sendToTarget();
        }
    }

    @Override
    public void handleMessage(Message message) {
        // Messages that arrive after a success or after quit are dropped, so the page receives at
        // most one result.
        if (!running) {
            return;
        }
        if (message.what == MSG_SUCCEEDED) {
            // Cleared before calling the page, so no further frames are requested. Nothing sets
            // running back to true, so a new scan needs a new handler.
            running = false;
            page.handleDecodeResult((Result) message.obj, null);
        } else if (message.what == MSG_FAILED) {
            requestFrame();
        }
    }

    public void quit() {
        running = false;
        // quitSafely lets work already queued on the decode thread finish. A late result is then
        // ignored through the running check, and queued ones are removed below.
        decodeThread.quitSafely();
        removeMessages(MSG_SUCCEEDED);
        removeMessages(MSG_FAILED);
    }
}
