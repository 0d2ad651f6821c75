/*
 * Drawable that draws nothing and ignores any alpha or color filter it is given.
 */
package drawable.base;

import android.graphics.Canvas;
import android.graphics.ColorFilter;

public class DrawableImpl extends BaseDrawable {

  @Override
  public void draw(Canvas canvas) {

  }

  @Override
  public void setAlpha(int alpha) {

  }

  @Override
  public void setColorFilter(ColorFilter colorFilter) {

  }

  @Override
  public int getOpacity() {
    // 0 equals PixelFormat.UNKNOWN.
    return 0;
  }
}
