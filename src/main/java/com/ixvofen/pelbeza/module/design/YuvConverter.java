/*
 * Copies a YUV_420_888 Image into one NV21 array: the cropped Y plane first, then the chroma
 * samples interleaved as V,U pairs. Planes are taken in Y, U, V order, with the two chroma planes
 * read at half the crop's width and height.
 */
package com.ixvofen.pelbeza.module.design;

import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.media.Image;

import java.nio.ByteBuffer;

/**
 * {@link android.media.Image} → NV21 的静态辅助类。
 */
public final class YuvConverter {

    /**
     * Output size is width*height*bitsPerPixel/8, which is 1.5 bytes per pixel for YUV_420_888 (12
     * bits). A 640x480 crop gives 307200 Y bytes plus 153600 chroma bytes, 460800 in total.
     */
    public static byte[] imageToNv21(Image image) {
        Rect cropRect = image.getCropRect();
        int width = cropRect.width();
        int height = cropRect.height();
        Image.Plane[] planes = image.getPlanes();
        byte[] dst = new byte[width * height * ImageFormat.getBitsPerPixel(image.getFormat()) / 8];
        int offset = width * height;
        byte[]
                rowBuf = new byte[planes[0].getRowStride()];
        for (int i = 0; i < planes.length; ++i) {
            ByteBuffer buffer = planes[i].getBuffer();
            int rowStride = planes[i].getRowStride();
            int pixelStride = planes[i].getPixelStride();
            int planeOffset;
            int stride;
            if (i == 0) {
                planeOffset = 0;
                stride = 1;
            } else if (i == 1) {
                // U 写到 Y 之后的奇数位
                planeOffset = offset + 1;
                stride = 2;
            } else {
                // V 写到 Y 之后的偶数位
                planeOffset = offset;
                stride = 2;
            }
            // Chroma planes are subsampled by two, so the crop offsets and sizes are halved. For
            // example, a 640x480 crop reads 320x240 U and V samples.
            int shift = i == 0 ? 0 : 1;
            int landscapeWidth = width >> shift;
            int landscapeHeight = height >> shift;
            // Starts reading at the crop's top-left sample in this plane; the plane's own row and
            // pixel strides locate it past any padding.
            buffer.position(
                    (cropRect.top >> shift) * rowStride + (cropRect.left >> shift) * pixelStride);
            for (int row = 0; row < landscapeHeight; ++row) {
                int length;
                // Bulk copy happens only for a packed Y plane; chroma always takes the strided
                // path because its output stride is 2.
                if (pixelStride == 1 && stride == 1) {
                    length = landscapeWidth;
                    buffer.get(dst, planeOffset, length);
                    planeOffset += length;
                } else {
                    // Reads only up to the row's last sample rather than a whole rowStride, since
                    // the plane's final row may end right after that sample.
                    length = (landscapeWidth - 1) * pixelStride + 1;
                    buffer.get(rowBuf, 0, length);
                    for (int col = 0; col < landscapeWidth; ++col) {
                        dst[planeOffset] = rowBuf[col * pixelStride];
                        planeOffset += stride;
                    }
                }
                // The position is not advanced after the last row, because skipping row padding
                // there could move past the buffer's limit.
                if (row < landscapeHeight - 1) {
                    buffer.position(buffer.position() + rowStride - length);
                }
            }
        }
        return dst;
    }
}
