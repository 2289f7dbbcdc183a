/*
 * Groups stickers under one named category with an icon resource, a selected index and an item
 * list.
 */
package app.sticker;

import java.util.List;

public class StickerItem {
    public String name;

    public int iconRes;

    public int selectedIndex=0;

    public List  items ;

    public StickerItem(String category_name,int iconRes,int selectedIndex,List items)
    {
        this.name = category_name;
        this.iconRes = iconRes;
        this.selectedIndex = selectedIndex;
        this.items = items;
    }
}
