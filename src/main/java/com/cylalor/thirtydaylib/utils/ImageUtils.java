package com.cylalor.thirtydaylib.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;

import ch.FileStorage;
import ij.BitmapUtil;

public class ImageUtils {

    /** Draws the view at width x height into the share folder; the file's path, or "" when it failed. */
    public static String saveViewToFile(Context context, View view, String fileName, int width, int height) {
        if (width <= 0 || height <= 0) {
            return "";
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File file = new File(FileStorage.getDirPath(context, false), fileName);
        return BitmapUtil.saveBitmap(bitmap, file) ? file.getPath() : "";
    }
}
