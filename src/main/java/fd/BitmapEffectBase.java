package fd;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.util.ArrayList;

/**
 * Decodes the drawables of an effect once, in the order given. A drawable that fails to decode is
 * logged and left out.
 */
public class BitmapEffectBase {

  protected final ArrayList<Bitmap> bitmaps;

  public BitmapEffectBase(Context context, int[] resIds) {
    bitmaps = new ArrayList<Bitmap>(resIds.length);
    for (int id : resIds) {
      try {
        bitmaps.add(BitmapFactory.decodeResource(context.getResources(), id));
      } catch (Throwable e) {
        e.printStackTrace();
      }
    }
  }
}
