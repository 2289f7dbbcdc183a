/*
 * Wraps another Detector and, before delegating, pads frames that are too narrow or too short with
 * zero bytes. Padding copies the original grayscale rows into a larger buffer and rebuilds the
 * frame with the same rotation, timestamp and ID. isOperational and release pass straight through,
 * and a failure inside detection is printed and turned into null.
 */
package facedetection;

import android.util.Log;
import android.util.SparseArray;

import java.nio.ByteBuffer;
import java.util.Arrays;

import app.vision.Detector;
import app.vision.Frame;

public class SafeFaceDetector extends Detector {
  private Detector delegate;

  public SafeFaceDetector(Detector googleDetector) {
    delegate = googleDetector;
  }

  private Frame padBottom(Frame frame, int paddedHeight) {
    Frame.Metadata metadata = frame.getMetadata();
    int originalWidth = metadata.getWidth();
    int originalHeight = metadata.getHeight();
    Log.i("SafeFaceDetector", "Padded image from: " + originalWidth + "x" + originalHeight + " to " + originalWidth + "x" + paddedHeight);
    ByteBuffer imageData = frame.getGrayscaleImageData();
    int offset = imageData.arrayOffset();
    byte[] array = imageData.array();
    // Sized for the whole padded grid at one byte per pixel; every byte not copied below stays
    // zero.
    ByteBuffer buffer = ByteBuffer.allocateDirect(originalWidth * paddedHeight);
    int arrayOffset = buffer.arrayOffset();
    byte[] resizedArray = buffer.array();
    Arrays.fill(resizedArray, (byte) 0);
    for (int i = 0; i < originalHeight; i++) {
      int i2 = i * originalWidth;
      // Source and destination share the row width, so row i starts at i * originalWidth in both,
      // and the rows from originalHeight to paddedHeight - 1 form the zero padding.
      System.arraycopy(array, offset + i2, resizedArray, i2 + arrayOffset, originalWidth);
    }
    return new Frame.Builder()
            .setImageData(buffer, originalWidth, paddedHeight, 17)
            .setRotation(metadata.getRotation())
            .setTimestampMillis(metadata.getTimestampMillis())
            .setId(metadata.getId())
            .build();
  }

  private Frame padRight(Frame frame, int paddedWidth) {
    Frame.Metadata metadata = frame.getMetadata();
    int originalWidth = metadata.getWidth();
    int originalHeight = metadata.getHeight();
    Log.i("SafeFaceDetector", "Padded image from: " + originalWidth + "x" + originalHeight + " to " + paddedWidth + "x" + originalHeight);
    ByteBuffer imageData = frame.getGrayscaleImageData();
    int offset = imageData.arrayOffset();
    byte[] array = imageData.array();
    ByteBuffer buffer = ByteBuffer.allocateDirect(paddedWidth * originalHeight);
    int arrayOffset = buffer.arrayOffset();
    byte[] resizedArray = buffer.array();
    Arrays.fill(resizedArray, (byte) 0);
    for (int i = 0; i < originalHeight; i++) {
      int i2 = i * originalWidth;
      // Destination rows are paddedWidth long. With width 100 padded to 147, row 2 starts at 294,
      // its data fills bytes 294 to 393, and bytes 394 to 440 stay zero.
      System.arraycopy(array, offset + i2, resizedArray, (i * paddedWidth) + arrayOffset, originalWidth);
    }
    return new Frame.Builder()
            .setImageData(buffer, paddedWidth, originalHeight, 17)
            .setRotation(metadata.getRotation())
            .setTimestampMillis(metadata.getTimestampMillis())
            .setId(metadata.getId())
            .build();
  }

  @Override
  public SparseArray detect(Frame frame) {
    // Only the metadata size is used. The branches are exclusive, so a frame taller than 1280
    // never reaches the width-over-1280 check.
    int width = frame.getMetadata().getWidth();
    int height = frame.getMetadata().getHeight();
    // Pad frames whose scaled size would be too small for the wrapped detector.
    if (height > 1280) {
      // Example: height 2560 gives d = 4; width 500 scales to 125, which is below 147, so the
      // frame is padded to width ceil(4 * 147) = 588.
      double d = ((double) height) / 640.0d;
      if (Math.floor(((double) width) / d) < 147.0d) {
        frame = padRight(frame, (int) Math.ceil(d * 147.0d));
      }
    } else if (width > 1280) {
      // Example: width 1920 gives d2 = 3; height 400 scales to floor(133.3) = 133, so the height
      // is padded to 441.
      double d2 = ((double) width) / 640.0d;
      if (Math.floor(((double) height) / d2) < 147.0d) {
        frame = padBottom(frame, (int) Math.ceil(d2 * 147.0d));
      }
    } else if (width < 147) {
      frame = padRight(frame, 147);
    }
    try {
      return delegate.detect(frame);
    } catch (Exception e) {
      e.printStackTrace();
      return null;
    }
  }

  @Override
  public boolean isOperational() {
    return delegate.isOperational();
  }

  @Override
  public void release() {
    delegate.release();
  }
}
