// Stand-in for Matisse (not served by any registry): the MIME types a pick may return.
package com.zhihu.matisse;

import java.util.EnumSet;
import java.util.Set;

public enum MimeType {
  JPEG("image/jpeg"), PNG("image/png"), GIF("image/gif"), WEBP("image/webp");

  private final String type;

  MimeType(String type) { this.type = type; }

  public static Set<MimeType> ofImage() { return EnumSet.allOf(MimeType.class); }

  @Override public String toString() { return type; }
}
