package com.BribeNor.FaceBlemishesRemoval.application;

import android.app.Application;
import android.content.Context;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

public class FaceBlemishApp  extends Application
{
    public static Context appContext;
    public ArrayList<Drawable> stickerCategoryIcons;
    public ArrayList<ArrayList<String>> stickerCategoryFiles;

    Drawable[] drawables = new Drawable[12];

    /**
     * Object to clear the Glide disk cache
     */
    Runnable diskCacheClearer = new Runnable()
    {
        @Override
        public void run()
        {
            Glide.get(FaceBlemishApp.this).clearDiskCache();
        }
    };

    @Override
    public void onCreate()
    {
        super.onCreate();

        // clear Glide disk and memory cache
        Glide.get(this).clearMemory();
        // Clearing the disk cache must run off the main thread, so it gets its own thread;
        // clearing the memory cache stays on the calling thread.
        new Thread(diskCacheClearer).start();

        // appContext is only set in onCreate, so reading it earlier gives null.
        appContext = getApplicationContext();
        loadStickerAssets();
    }

    /**
     * The sticker screen's categories: the asset folders "0", "1", ... in order, each giving the
     * names of its images and, from its first image, the category icon.
     */
    private void loadStickerAssets() {
        stickerCategoryIcons = new ArrayList<>();
        stickerCategoryFiles = new ArrayList<>();
        try {
            for (int i = 0; getAssets().list(String.valueOf(i)).length > 0; i++) {
                ArrayList<String> names = new ArrayList<>(Arrays.asList(getAssets().list(String.valueOf(i))));
                stickerCategoryFiles.add(names);
                stickerCategoryIcons.add(Drawable.createFromStream(getAssets().open(i + "/" + names.get(0)), null));
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onLowMemory()
    {
        super.onLowMemory();

        // clear Glide memory cache
        Glide.get(this).clearMemory();
    }
}
