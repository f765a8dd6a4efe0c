package com.zhihu.matisse.engine;

/** Stand-in for Matisse (not served by any registry): the thumbnail loader of the picker. */
public interface ImageEngine {
}
