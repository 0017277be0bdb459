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
            encode = multiFormatWriter.encode(new String(qrCodeUrl.getBytes("UTF-8"), "ISO-8859-1"), BarcodeFormat.QR_CODE, width, height, hashMap);
        } catch (WriterException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e2) {
            e2.printStackTrace();
        }

        if (encode == null) {
            return null;
        }
        int width2 = encode.getWidth();
        int height2 = encode.getHeight();
        int[] pixels = new int[(width2 * height2)];
        for (int i = 0; i < height2; i++) {
            int i2 = i * width2;
            for (int i3 = 0; i3 < width2; i3++) {
                // 码点为黑色，其余为白色
                if (encode.get(i3, i)) {
                    pixels[i2 + i3] = Color.BLACK;
                } else {
                    pixels[i2 + i3] = Color.WHITE;
                }
            }
        }
        Bitmap createBitmap = Bitmap.createBitmap(width2, height2, Bitmap.Config.ARGB_8888);
        createBitmap.setPixels(pixels, 0, width2, 0, 0, width2, height2);
        return createBitmap;
    }
}
