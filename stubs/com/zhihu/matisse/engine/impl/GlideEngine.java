package com.zhihu.matisse.engine.impl;

import com.zhihu.matisse.engine.ImageEngine;

/** Stand-in for Matisse (not served by any registry): the Glide thumbnail loader. */
public class GlideEngine implements ImageEngine {
}
