/*
 * Makes one StickerItemFragment for each sticker item, all created in the constructor, and serves
 * them by position. The page count is fixed at the array length given at construction.
 */
package app.ui;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.BribeNor.FaceBlemishesRemoval.fragments.StickerItemFragment;

import java.util.ArrayList;

import app.sticker.StickerItem;

public class StickerPagerAdapter extends FragmentPagerAdapter {
    private Context context;
   private ArrayList fragments;
   private int count;

   public StickerPagerAdapter(FragmentManager fragmentManager, Context context, StickerItem[] stickerItems) {
        super(fragmentManager);

       this.context = context;
        if (this.fragments == null) {
           this.fragments = new ArrayList();
            for (int i = 0; i < stickerItems.length; i++) {
               // Each fragment gets only its index, not the StickerItem itself.
               this.fragments.add(StickerItemFragment.newInstance(i));
           }
        }
       // Later changes to the array do not change the page count.
       this.count = stickerItems.length;
   }


    public Fragment getItem(int i) {
        return (Fragment) this.fragments.get(i);
   }
  public int getCount() {
       return this.count;
   }

   @Override
    public CharSequence getPageTitle(int i) {
        // Pages have no titles.
        return null;
    }


}
