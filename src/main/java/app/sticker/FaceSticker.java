/*
 * Defines a serializable sticker entry holding a drawable resource id, the face part it attaches
 * to, a scale and a vertical anchor. It also builds a static catalog of sticker categories from
 * these entries. Each category is a StickerItem with a display name, an icon resource, a starting
 * selected index of 0 and a list of FaceSticker entries. The catalog is built once, at class
 * initialization, and is shared by every user of the class in the process. Nothing here draws or
 * positions a sticker; the enums only label where an entry belongs.
 */
package app.sticker;

import com.BribeNor.FaceBlemishesRemoval.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Instances serialize resId, facePart, scale and verticalAnchor. The static catalog belongs to no
 * instance, so it is never written with one. Enum values are written by name, so renaming a
 * constant stops earlier serialized entries from being read back.
 */
public class FaceSticker implements Serializable {
    /**
     * Stored as given, with no range check. In the catalog, only the first two Mask entries carry
     * 50.0f; every other entry uses 0.0f.
     */
    public float scale;

    /**
     * Declaration order fixes each constant's ordinal, from center at 0 to none at 4, but
     * serialization uses the names rather than ordinals.
     */
    public enum VerticalAlignment {center,bottom,mid,top,none}

    /**
     * The constructor does not touch this field, so every catalog entry keeps none until other
     * code assigns a value.
     */
    public VerticalAlignment verticalAnchor = VerticalAlignment.none;
    /**
     * Any int is accepted. Catalog entries pass either R.drawable constants or plain integer
     * literals, and both are stored unchanged, so a literal resolves only if it matches a drawable
     * id in the built app.
     */
    public int resId;
    /**
     * The catalog uses head for every Mask and Snappy entry. It uses none for every Lips,
     * Sunglasses, Love, Lol, Crown and XOXO entry. Birthday mixes head, onBothEyes, mostache,
     * onNeck, face and none.
     */
    public enum FacePart{head,nose,tongue,onBothEyes,checks,face,overEyesAndNose,onNeck,mostache,lips,none};
    /**
     * Field initializers run before the constructor body, so this default is replaced by the
     * attachto argument, even when that argument is null.
     */
    public FacePart facePart = FacePart.head;
    /**
     * Stores the three arguments without checks. Example: new FaceSticker(R.drawable.mask1,
     * FacePart.head, 50.0f) gives resId mask1, facePart head, scale 50.0f and verticalAnchor none.
     */
    public FaceSticker(int resId,FacePart attachto,float scale)
    {
      this.resId=resId;
      this.facePart=attachto;
      this.scale=scale;
    }

    /**
     * Holds nine categories in order: Mask, Snappy, Lips, Sunglasses, Birthday, Love, Lol, Crown,
     * XOXO. Most have 15 entries, but Sunglasses has 35 (sunglass1 to 15, then psunglass1 to 20)
     * and Love has 20. Each list is a new ArrayList copied from Arrays.asList, so it can grow or
     * shrink, unlike the fixed-size view. The field is public, static and not final, so edits to
     * it, its lists or selectedIndex are seen by every reader. Icons mostly reuse the first
     * entry's drawable, except Mask, Snappy and Crown.
     */
    public static  StickerItem[] categories = {

            new StickerItem("Mask", R.drawable.mask13,0,
                    new ArrayList<>(Arrays.asList(new FaceSticker(R.drawable.mask1,FacePart.head,50.0f),
      new FaceSticker(R.drawable.mask2,FacePart.head,50.0f),
      new FaceSticker(R.drawable.mask3,FacePart.head,0.0f),
            new FaceSticker(R.drawable.mask4,FacePart.head,0.0f),
      new FaceSticker(R.drawable.mask5,FacePart.head,0.0f),
            new FaceSticker(R.drawable.mask6,FacePart.head,0.0f),
      new FaceSticker(R.drawable.mask7,FacePart.head,0.0f),
      new FaceSticker(R.drawable.mask8,FacePart.head,0.0f),
            new FaceSticker(R.drawable.mask9,FacePart.head,0.0f),
            new FaceSticker(R.drawable.mask10,FacePart.head,0.0f),
            new FaceSticker(R.drawable.mask11,FacePart.head,0.0f),
            new FaceSticker(R.drawable.mask12,FacePart.head,0.0f),
            new FaceSticker(R.drawable.mask13,FacePart.head,0.0f),
            new FaceSticker(R.drawable.mask14,FacePart.head,0.0f),
            new FaceSticker(R.drawable.mask15,FacePart.head,0.0f)
    ))),
            new StickerItem("Snappy",R.drawable.snappy14,0,
                    new ArrayList<>(Arrays.asList(
                      new FaceSticker(R.drawable.snappy1,FacePart.head,0.0f),
                      new FaceSticker(R.drawable.snappy2,FacePart.head,0.0f),
                            new FaceSticker(R.drawable.snappy3,FacePart.head,0.0f),
                      new FaceSticker(R.drawable.snappy4,FacePart.head,0.0f),
                            new FaceSticker(R.drawable.snappy5,FacePart.head,0.0f),
                      new FaceSticker(R.drawable.snappy6,FacePart.head,0.0f),
                            new FaceSticker(R.drawable.snappy7,FacePart.head,0.0f),
                      new FaceSticker(R.drawable.snappy8,FacePart.head,0.0f),
                      new FaceSticker(R.drawable.snappy9,FacePart.head,0.0f),
                            new FaceSticker(R.drawable.snappy10,FacePart.head,0.0f),
                            new FaceSticker(R.drawable.snappy11,FacePart.head,0.0f),
                            new FaceSticker(R.drawable.snappy12,FacePart.head,0.0f),
                            new FaceSticker(R.drawable.snappy13,FacePart.head,0.0f),
                            new FaceSticker(R.drawable.snappy14,FacePart.head,0.0f),
                            new FaceSticker(R.drawable.snappy15,FacePart.head,0.0f)
            ))),
            new StickerItem("Lips",R.drawable.lips1,0,
                    new ArrayList<>(Arrays.asList(new FaceSticker(R.drawable.lips1,FacePart.none,0.0f),
                            new FaceSticker(R.drawable.lips2,FacePart.none,0.0f),
                            new FaceSticker(R.drawable.lips3,FacePart.none,0.0f),
                            new FaceSticker(R.drawable.lips4,FacePart.none,0.0f),
                            new FaceSticker(R.drawable.lips5,FacePart.none,0.0f),
                            new FaceSticker(R.drawable.lips6,FacePart.none,0.0f),
                            new FaceSticker(R.drawable.lips7,FacePart.none,0.0f),
                            new FaceSticker(R.drawable.lips8,FacePart.none,0.0f),
                            new FaceSticker(R.drawable.lips9,FacePart.none,0.0f),
                            new FaceSticker(R.drawable.lips10,FacePart.none,0.0f),
                            new FaceSticker(R.drawable.lips11,FacePart.none,0.0f),
                            new FaceSticker(R.drawable.lips12,FacePart.none,0.0f),
                            new FaceSticker(R.drawable.lips13,FacePart.none,0.0f),
                            new FaceSticker(R.drawable.lips14,FacePart.none,0.0f),
                            new FaceSticker(R.drawable.lips15,FacePart.none,0.0f)))),
            new StickerItem("Sunglasses",R.drawable.sunglass1,0,
                    new ArrayList<>(Arrays.asList(new FaceSticker(R.drawable.sunglass1,FacePart.none,0.0f),
                            new FaceSticker(R.drawable.sunglass2,FacePart.none,0.0f),
                            new FaceSticker(R.drawable.sunglass3,FacePart.none,0.0f),
                            new FaceSticker(R.drawable.sunglass4,FacePart.none,0.0f),
                            new FaceSticker(R.drawable.sunglass5,FacePart.none,0.0f),
                            new FaceSticker(R.drawable.sunglass6,FacePart.none,0.0f),
                            new FaceSticker(R.drawable.sunglass7,FacePart.none,0.0f),
                            new FaceSticker(R.drawable.sunglass8,FacePart.none,0.0f),
                            new FaceSticker(R.drawable.sunglass9,FacePart.none,0.0f),
                            new FaceSticker(R.drawable.sunglass10,FacePart.none,0.0f),
                            new FaceSticker(R.drawable.sunglass11,FacePart.none,0.0f),
                            new FaceSticker(R.drawable.sunglass12,FacePart.none,0.0f),
                            new FaceSticker(R.drawable.sunglass13,FacePart.none,0.0f),
                            new FaceSticker(R.drawable.sunglass14,FacePart.none,0.0f),
                            new FaceSticker(R.drawable.sunglass15,FacePart.none,0.0f),
                            new FaceSticker(R.drawable.psunglass1,FacePart.none,0.0f),
                            new FaceSticker(R.drawable.psunglass2,FacePart.none,0.0f),
                            new FaceSticker(R.drawable.psunglass3,FacePart.none,0.0f),
                            new FaceSticker(R.drawable.psunglass4,FacePart.none,0.0f),
                            new FaceSticker(R.drawable.psunglass5,FacePart.none,0.0f),
                            new FaceSticker(R.drawable.psunglass6,FacePart.none,0.0f),
                            new FaceSticker(R.drawable.psunglass7,FacePart.none,0.0f),
                            new FaceSticker(R.drawable.psunglass8,FacePart.none,0.0f),
                            new FaceSticker(R.drawable.psunglass9,FacePart.none,0.0f),
                            new FaceSticker(R.drawable.psunglass10,FacePart.none,0.0f),
                            new FaceSticker(R.drawable.psunglass11,FacePart.none,0.0f),
                            new FaceSticker(R.drawable.psunglass12,FacePart.none,0.0f),
                            new FaceSticker(R.drawable.psunglass13,FacePart.none,0.0f),
                            new FaceSticker(R.drawable.psunglass14,FacePart.none,0.0f),
                            new FaceSticker(R.drawable.psunglass15,FacePart.none,0.0f),
                            new FaceSticker(R.drawable.psunglass16,FacePart.none,0.0f),
                            new FaceSticker(R.drawable.psunglass17,FacePart.none,0.0f),
                            new FaceSticker(R.drawable.psunglass18,FacePart.none,0.0f),
                            new FaceSticker(R.drawable.psunglass19,FacePart.none,0.0f),
                            new FaceSticker(R.drawable.psunglass20,FacePart.none,0.0f)))),

            new StickerItem("Birthday",R.drawable.birthday1,0,
                    new ArrayList<>(Arrays.asList(new FaceSticker(R.drawable.birthday1,FacePart.head,0.0f),
                            new FaceSticker(R.drawable.birthday2,FacePart.onBothEyes,0.0f),
                            new FaceSticker(R.drawable.birthday3,FacePart.mostache,0.0f),
                            new FaceSticker(R.drawable.birthday4,FacePart.head,0.0f),
                            new FaceSticker(R.drawable.birthday5,FacePart.onNeck,0.0f),
                            new FaceSticker(R.drawable.birthday6,FacePart.head,0.0f),
                            new FaceSticker(R.drawable.birthday7,FacePart.onBothEyes,0.0f),
                            new FaceSticker(R.drawable.birthday8,FacePart.face,0.0f),
                            new FaceSticker(R.drawable.birthday9,FacePart.mostache,0.0f),
                            new FaceSticker(R.drawable.birthday10,FacePart.face,0.0f),
                            new FaceSticker(R.drawable.birthday11,FacePart.onBothEyes,0.0f),
                            new FaceSticker(R.drawable.birthday12,FacePart.onBothEyes,0.0f),
                            new FaceSticker(R.drawable.birthday13,FacePart.onNeck,0.0f),
                            new FaceSticker(R.drawable.birthday14,FacePart.onNeck,0.0f),
                            new FaceSticker(R.drawable.birthday15,FacePart.none,0.0f)))),
            new StickerItem("Love",2131231174,0,
                    new ArrayList<>(Arrays.asList( new FaceSticker(2131231174,FacePart.none,0.0f),
                            new FaceSticker(2131231185,FacePart.none,0.0f),
                            new FaceSticker(2131231194,FacePart.none,0.0f),
                            new FaceSticker(2131231195,FacePart.none,0.0f),
                            new FaceSticker(2131231196,FacePart.none,0.0f),
                            new FaceSticker(2131231197,FacePart.none,0.0f),
                            new FaceSticker(2131231198,FacePart.none,0.0f),
                            new FaceSticker(2131231199,FacePart.none,0.0f),
                            new FaceSticker(2131231200,FacePart.none,0.0f),
                            new FaceSticker(2131231175,FacePart.none,0.0f),
                            new FaceSticker(2131231176,FacePart.none,0.0f),
                            new FaceSticker(2131231177,FacePart.none,0.0f),
                            new FaceSticker(2131231178,FacePart.none,0.0f),
                            new FaceSticker(2131231179,FacePart.none,0.0f),
                            new FaceSticker(2131231180,FacePart.none,0.0f),
                            new FaceSticker(R.drawable.love16,FacePart.none,0.0f),
                            new FaceSticker(R.drawable.love17,FacePart.none,0.0f),
                            new FaceSticker(R.drawable.love18,FacePart.none,0.0f),
                            new FaceSticker(R.drawable.love19,FacePart.none,0.0f),
                            new FaceSticker(R.drawable.love20,FacePart.none,0.0f)))),


    new StickerItem("Lol",R.drawable.lol1,0,
            new ArrayList<>(Arrays.asList(new FaceSticker(R.drawable.lol1,FacePart.none,0.0f),
                    new FaceSticker(R.drawable.lol2,FacePart.none,0.0f),
                    new FaceSticker(R.drawable.lol3,FacePart.none,0.0f),
                    new FaceSticker(R.drawable.lol4,FacePart.none,0.0f),
                    new FaceSticker(R.drawable.lol5,FacePart.none,0.0f),
                    new FaceSticker(R.drawable.lol6,FacePart.none,0.0f),
                    new FaceSticker(R.drawable.lol7,FacePart.none,0.0f),
                    new FaceSticker(R.drawable.lol8,FacePart.none,0.0f),
                    new FaceSticker(R.drawable.lol9,FacePart.none,0.0f),
                    new FaceSticker(R.drawable.lol10,FacePart.none,0.0f),
                    new FaceSticker(R.drawable.lol11,FacePart.none,0.0f),
                    new FaceSticker(R.drawable.lol12,FacePart.none,0.0f),
                    new FaceSticker(R.drawable.lol13,FacePart.none,0.0f),
                    new FaceSticker(R.drawable.lol14,FacePart.none,0.0f),
                    new FaceSticker(R.drawable.lol15,FacePart.none,0.0f)))),

    new StickerItem("Crown",R.drawable.crown5,0,
            new ArrayList<>(Arrays.asList(new FaceSticker(R.drawable.crown1,FacePart.none,0.0f),
                    new FaceSticker(R.drawable.crown2,FacePart.none,0.0f),
                    new FaceSticker(R.drawable.crown3,FacePart.none,0.0f),
                    new FaceSticker(R.drawable.crown4,FacePart.none,0.0f),
                    new FaceSticker(R.drawable.crown5,FacePart.none,0.0f),
                    new FaceSticker(R.drawable.crown6,FacePart.none,0.0f),
                    new FaceSticker(R.drawable.crown7,FacePart.none,0.0f),
                    new FaceSticker(R.drawable.crown8,FacePart.none,0.0f),
                    new FaceSticker(R.drawable.crown9,FacePart.none,0.0f),
                    new FaceSticker(R.drawable.crown10,FacePart.none,0.0f),
                    new FaceSticker(R.drawable.crown11,FacePart.none,0.0f),
                    new FaceSticker(R.drawable.crown12,FacePart.none,0.0f),
                    new FaceSticker(R.drawable.crown13,FacePart.none,0.0f),
                    new FaceSticker(R.drawable.crown14,FacePart.none,0.0f),
                    new FaceSticker(R.drawable.crown15,FacePart.none,0.0f)))),

    new StickerItem("XOXO",R.drawable.xoxo1,0,
            new ArrayList<>(Arrays.asList(new FaceSticker(R.drawable.xoxo1,FacePart.none,0.0f),
                    new FaceSticker(R.drawable.xoxo2,FacePart.none,0.0f),
                    new FaceSticker(R.drawable.xoxo3,FacePart.none,0.0f),
                    new FaceSticker(R.drawable.xoxo4,FacePart.none,0.0f),
                    new FaceSticker(R.drawable.xoxo5,FacePart.none,0.0f),
                    new FaceSticker(R.drawable.xoxo6,FacePart.none,0.0f),
                    new FaceSticker(R.drawable.xoxo7,FacePart.none,0.0f),
                    new FaceSticker(R.drawable.xoxo8,FacePart.none,0.0f),
                    new FaceSticker(R.drawable.xoxo9,FacePart.none,0.0f),
                    new FaceSticker(R.drawable.xoxo10,FacePart.none,0.0f),
                    new FaceSticker(R.drawable.xoxo11,FacePart.none,0.0f),
                    new FaceSticker(R.drawable.xoxo12,FacePart.none,0.0f),
                    new FaceSticker(R.drawable.xoxo13,FacePart.none,0.0f),
                    new FaceSticker(R.drawable.xoxo14,FacePart.none,0.0f),
                    new FaceSticker(R.drawable.xoxo15,FacePart.none,0.0f)))),
};

}
