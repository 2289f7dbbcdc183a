package com.BribeNor.FaceBlemishesRemoval.application;

import android.app.Application;
import android.content.Context;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class FaceBlemishApp  extends Application
{
    public static Context appContext;
    public ArrayList<Drawable> historyList;
    public ArrayList<ArrayList<String>> bitmapList;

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
    }

    @Override
    public void onLowMemory()
    {
        super.onLowMemory();

        // clear Glide memory cache
        Glide.get(this).clearMemory();
    }
}
