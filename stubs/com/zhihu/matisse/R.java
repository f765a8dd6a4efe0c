package com.zhihu.matisse;

/** Stand-in for Matisse (not served by any registry): the theme id the app names. */
public final class R {
  public static final class style {
    public static final int Matisse_Dracula = 0;
  }
}
