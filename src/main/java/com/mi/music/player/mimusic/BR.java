package com.mi.music.player.mimusic;

/** Ids of the variables that the layouts bind, as the data binding compiler would number them. */
public class BR {
  public static final int _all = 0;

  public static final int album = 1;

  public static final int artist = 2;

  public static final int playlist = 3;

  public static final int song = 4;
}
