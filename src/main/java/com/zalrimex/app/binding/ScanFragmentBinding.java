/*
 * Holds the QR scan screen's views: a preview image, a SurfaceView named previewView, the
 * QRScanView and the root RelativeLayout. It also holds the bindable QrScanPage in viewModel.
 * QRScanBindingImpl fills these through the constructor, later clears rootLayout's tag, and sets
 * rootLayout's margin from the page's screen width.
 */
package com.zalrimex.app.binding;

import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalrimex.app.page.QrScanPage;
import com.zalrimex.app.view.widget.zxing.QRScanView;

public abstract class ScanFragmentBinding extends ViewDataBinding {
    public final ImageView previewImage;
    public final SurfaceView previewView;
    public final QRScanView scanView;
    public final RelativeLayout rootLayout;
    @Bindable
    protected QrScanPage viewModel;

    protected ScanFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView previewImage
        , SurfaceView previewView
        , QRScanView scanView
        , RelativeLayout rootLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.previewImage = previewImage;
        this.previewView = previewView;
        this.scanView = scanView;
        this.rootLayout = rootLayout;
    }
}
