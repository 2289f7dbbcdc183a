package com.BribeNor.FaceBlemishesRemoval;

public final class BuildConfig {
  public final static boolean DEBUG = true;
}
