package com.uniform.photo.editor.app.util;

import android.graphics.Bitmap;

/**
 * What a sticker shows, kept as its view's tag: its bitmap and, for a text sticker, the text and its
 * font.
 */
public class StickerData {
    public final Bitmap bitmap;
    public final boolean isText;
    public final String text;
    public final String fontPath;

    public StickerData(Bitmap bitmap, boolean isText, String text, String fontPath) {
        this.bitmap = bitmap;
        this.isText = isText;
        this.text = text;
        this.fontPath = fontPath;
    }
}
