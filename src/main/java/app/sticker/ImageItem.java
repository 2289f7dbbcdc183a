/*
 * Describes one image with an id, file path, creation time, selected state, count and pixel size.
 * It passes between Android components as a Parcelable.
 */
package app.sticker;

import android.os.Parcel;
import android.os.Parcelable;

public class ImageItem  implements Parcelable {


    public boolean selected;
    public int count;
    public int width;
    private long createdAt;
    public int height;
    /** A drawable shown in place of a file, when the item has no path. */
    public int imageResId;

    public ImageItem(int id,long createdAt, String path, int width, int height)
    {
        this.id = id;
        this.path = path;
        this.createdAt = createdAt;
        this.width=width;
        this.height= height;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them: id, path, createdAt, selected,
     * count, width, height. Reordering either side shifts every later field. imageResId is not in
     * the parcel, so a rebuilt item holds 0 there.
     */
    protected ImageItem(Parcel in) {
        id = in.readInt();
        path = in.readString();
        createdAt = in.readLong();
        // selected travels as one byte, written as 1 or 0; any non-zero byte reads back as true.
        selected = in.readByte() != 0;
        count = in.readInt();
        width = in.readInt();
        height= in.readInt();
    }

    public static final Creator<ImageItem> CREATOR = new Creator<ImageItem>() {
        @Override
        public ImageItem createFromParcel(Parcel in) {
            return new ImageItem(in);
        }

        @Override
        public ImageItem[] newArray(int size) {
            return new ImageItem[size];
        }
    };

    public String getPath() {
        return path;
    }

    public long getCreatedAt() {
        return this.createdAt;
    }

    private int id;
    private  String path;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(path);
        dest.writeLong(createdAt);
        dest.writeByte((byte) (selected ? 1 : 0));
        dest.writeInt(count);
        dest.writeInt(width);
        dest.writeInt(height);
    }
}
