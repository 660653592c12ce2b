package com.obritro.classic9;

public final class BuildConfig {
  public final static boolean DEBUG = true;
}
