/*
 * Holds bounds, pivot, flip state, label and text for one placed element, plus an image path, view
 * and bitmaps attached at run time. Transient fields such as bitmap, thumbnail, imageView,
 * loadTask and the target sizes are skipped by Java serialization and come back null or 0.
 */
package app.sticker;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.widget.ImageView;

import java.io.Serializable;

public class StickerModel implements Serializable{


    public int colorIndex;


    public StickerModel(float minX, float minY, float maxX, float maxY, float pivotX, float pivotY,boolean flipped,String label,String text) {
        this.minX = minX;
        this.minY = minY;
        this.maxX = maxX;
        this.maxY = maxY;
        this.pivotX = pivotX;
        this.pivotY = pivotY;
        this.flipped=flipped;
        this.label=label;
        this.text=text;
    }
    /**
     * Chains through the seven-argument constructor, so the pivot is (maxX, maxY), flipped is
     * false, and label and text are null. It then derives position and size. Example: bounds 10,20
     * to 110,70 give x 10, y 20, width 100 and height 50. The other constructors leave width and
     * height null.
     */
    public StickerModel(float minX, float minY, float maxX, float maxY, int colorIndex) {

        this(minX,minY,maxX,maxY,false,null,null);
        this.colorIndex=colorIndex;
        this.x = minX;
        this.y = minY;
        this.width = maxX - minX;
        this.height = maxY - minY;
    }
    /**
     * Uses the max corner as the pivot.
     */
    public StickerModel(float minX, float minY, float maxX, float maxY,boolean flipped,String label,String text) {

        this(minX,minY,maxX,maxY,maxX,maxY,flipped,label,text);
    }
    public int offsetX;
    public int offsetY;
    public String imagePath;
    public transient  Bitmap bitmap;
    public String text;
    public Float minX;
    public Float minY;
    public Float maxX;
    public Float maxY;
    public Float pivotX;
    public Float pivotY;
    public String label;
    public transient Bitmap thumbnail;
    public transient ImageView imageView;
    public Boolean flipped;
    public transient AsyncTask loadTask;
    /** A frame cell: its place and size in the layout, and the photo cut to it. */
    public float x;
    public float y;
    public Float width;
    public Float height;
    public transient int targetWidth;
    public transient int targetHeight;
    public boolean highlighted;
    public String pathData;
    public Object tag;
    public int numberIcon;


    public void attachImage(String imagePath,ImageView imageView)
    {
        this.imagePath=imagePath;
        this.imageView = imageView;

    }

}
