/*
 * Encodes a string as a QR code with ZXing and renders the resulting matrix as a black-on-white
 * ARGB bitmap, returning null if encoding fails.
 */
package com.zalrimex.app.util;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.io.UnsupportedEncodingException;
import java.util.Hashtable;
import java.util.Map;

/**
 * 二维码生成器
 */
public class QrCodeGenerator {
    public static Bitmap createQrCode(String qrCodeUrl, int width, int height) {
        MultiFormatWriter multiFormatWriter = new MultiFormatWriter();
        BitMatrix encode = null;
        Map hashMap = new Hashtable();
        // 参数顺序分别为：编码内容, 编码类型, 生成图片宽度, 生成图片高度, 设置参数
        hashMap.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.Q);
        hashMap.put(EncodeHintType.MARGIN, 1);
        try {
            // The UTF-8 bytes are re-read as ISO-8859-1, one char per byte, so the writer's
            // byte-mode encoding (ISO-8859-1 by default) writes the original UTF-8 bytes
            // unchanged.
            encode = multiFormatWriter.encode(new String(qrCodeUrl.getBytes("UTF-8"), "ISO-8859-1"), BarcodeFormat.QR_CODE, width, height, hashMap);
        } catch (WriterException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e2) {
            e2.printStackTrace();
        }

        if (encode == null) {
            return null;
        }
        // The bitmap takes the matrix's own size, which can differ from the requested width and
        // height.
        int matrixWidth = encode.getWidth();
        int matrixHeight = encode.getHeight();
        int[] pixels = new int[(matrixWidth * matrixHeight)];
        for (int y = 0; y < matrixHeight; y++) {
            // Pixels are row-major: with width 200, point (5, 2) lands at index 405.
            int rowOffset = y * matrixWidth;
            for (int x = 0; x < matrixWidth; x++) {
                // 码点为黑色，其余为白色
                if (encode.get(x, y)) {
                    pixels[rowOffset + x] = Color.BLACK;
                } else {
                    pixels[rowOffset + x] = Color.WHITE;
                }
            }
        }
        Bitmap createBitmap = Bitmap.createBitmap(matrixWidth, matrixHeight, Bitmap.Config.ARGB_8888);
        createBitmap.setPixels(pixels, 0, matrixWidth, 0, 0, matrixWidth, matrixHeight);
        return createBitmap;
    }
}
