package com.zalrimex.app.view.widget.zxing;

import android.content.Context;
import android.hardware.Camera;
import android.os.Handler;
import android.view.SurfaceHolder;

import java.io.IOException;

/**
 * Opens the back camera, shows its preview on the scan screen's surface and hands single preview
 * frames to the decoder.
 */
@SuppressWarnings("deprecation")
public final class CameraManager {

    private final Context context;
    private Camera camera;
    private boolean previewing;

    public CameraManager(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public synchronized boolean isOpen() {
        return camera != null;
    }

    public synchronized void openDriver(SurfaceHolder holder) throws IOException {
        Camera theCamera = camera;
        if (theCamera == null) {
            theCamera = Camera.open();
            if (theCamera == null) {
                throw new IOException("Camera.open() failed");
            }
            camera = theCamera;
        }
        theCamera.setPreviewDisplay(holder);
        theCamera.setDisplayOrientation(90);
        if (!previewing) {
            theCamera.startPreview();
            previewing = true;
        }
    }

    public synchronized void closeDriver() {
        if (camera != null) {
            if (previewing) {
                camera.stopPreview();
                previewing = false;
            }
            camera.release();
            camera = null;
        }
    }

    /** The size of the preview frames, or null while the camera is closed. */
    public synchronized Camera.Size getPreviewSize() {
        return camera == null ? null : camera.getParameters().getPreviewSize();
    }

    /**
     * Sends the next preview frame (YUV bytes) to the handler as message {@code what} with the
     * frame's width and height as arguments.
     */
    public synchronized void requestPreviewFrame(Handler handler, int what) {
        if (camera != null && previewing) {
            camera.setOneShotPreviewCallback((data, theCamera) -> {
                Camera.Size size = getPreviewSize();
                if (size != null) {
                    handler.obtainMessage(what, size.width, size.height, data).sendToTarget();
                }
            });
        }
    }
}
