/*
 * Wraps one detected face and its source image, sorting the face's landmark list into named points
 * by landmark type and recording whether a required subset of points is present. When that subset
 * exists and no type-6 point was seen, the constructor derives the eyes-center point from both eye
 * points.
 */
package facedetection;

import android.graphics.Bitmap;
import android.graphics.Path;
import android.graphics.PointF;

import java.util.List;

import app.landmark.FaceData;
import app.landmark.Landmark;

public class FaceLandmarks {
  private Path path;
  public Bitmap image;
  public FaceData face;
  public List landmarks;
  public PointF leftEar;
  public PointF rightEar;
  public PointF mouthLeft;
  public PointF mouthBottom;
  public PointF mouthRight;
  public PointF mouthRight2;
  public PointF eyesCenter;
  public PointF leftCheek;
  public PointF rightCheek;
  public PointF noseBase;
  public PointF leftEye;
  public PointF rightEye;
  public boolean hasAllLandmarks;

  public FaceLandmarks(FaceData face, Bitmap image) {
    this.image = image;
    this.face = face;
    landmarks = face.getLandmarks();
    populateLandmarks();
    // These seven points decide hasAllLandmarks; leftEar, leftCheek, noseBase, mouthLeft and
    // eyesCenter are not required.
    if (mouthRight != null && rightCheek != null && leftEye != null && rightEar != null && mouthBottom != null && mouthRight2 != null && rightEye != null) {
      hasAllLandmarks = true;
      // Example: eyes at (100,200) and (161,210) give (130,205), because the midpoint 130.5 is
      // cast to int.
      if (eyesCenter == null) {
        // Fall back to the midpoint between both eyes.
        eyesCenter = new PointF((int) ((leftEye.x + rightEye.x) / 2.0f), (int) ((leftEye.y + rightEye.y) / 2.0f));
      }
    } else {
      hasAllLandmarks = false;
    }
    path = new Path();
  }

  private void populateLandmarks() {
    // Unchecked cast, so every element must be a Landmark or a ClassCastException is thrown. A
    // later landmark of the same type overwrites an earlier one, and types outside 0 to 11 are
    // skipped.
    for (Landmark landmark : (List<Landmark>) landmarks) {
      // The int cast drops the fraction, so a position of (12.7, 3.2) is stored as (12, 3).
      int x = (int) landmark.getPosition().x;
      int y = (int) landmark.getPosition().y;
      PointF pointF = new PointF(x, y);
      switch (landmark.getType()) {
        case 0:
          mouthBottom = pointF;
          break;
        case 1:
          leftEye = pointF;
          break;
        case 2:
          leftCheek = pointF;
          break;
        case 3:
          leftEar = pointF;
          break;
        case 4:
          rightCheek = pointF;
          break;
        case 5:
          rightEar = pointF;
          break;
        case 6:
          eyesCenter = pointF;
          break;
        case 7:
          rightEye = pointF;
          break;
        case 8:
          noseBase = pointF;
          break;
        case 9:
          mouthLeft = pointF;
          break;
        case 10:
          mouthRight = pointF;
          break;
        case 11:
          mouthRight2 = pointF;
          break;
      }
    }
  }
}
