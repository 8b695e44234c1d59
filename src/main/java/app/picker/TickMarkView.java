/*
 * Draws a connector made of a short horizontal stem from the left edge, then a diagonal line to a
 * ringed dot in a right-hand corner. The color is fixed at construction from a StringDecoder
 * result chosen by isPrimary and parsed with Color.parseColor, which throws on an unparseable
 * string. When mirrored, which is always the case with the two-argument constructor, the dot sits
 * top right and the stem near the bottom; otherwise the dot sits bottom right and the stem near
 * the top. onMeasure stores the size in fields that onDraw reads, and every length scales with
 * screen density and a resource-derived factor.
 */
package app.picker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.DisplayMetrics;
import android.view.View;

import com.cylalor.thirtydaylib.R;

import im.StringDecoder;
import app.workout2.ScreenUtils;

public class TickMarkView extends View {
    private Paint paint= new Paint();
    private int color;
    private float density;
    private boolean mirrored;
    private int measuredHeight;
    private int measuredWidth;
    private float scale;
    private int markerOffset;

    public TickMarkView(Context context, boolean isPrimary) {
        super(context);
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        this.density = metrics.density;
        // The float cast avoids integer division: a resource value of 360 gives 1.0 and 480 gives
        // about 1.33.
        this.scale = (float)context.getResources().getInteger(R.integer.integer_1) / 360;
        String colorText = isPrimary ? "ZjIQQVE0QQ==" : "V0J4QlpCMA==";
        String colorKey = isPrimary ? "iQcUBDZe" : "ZVtHjO8g";
        this.color = Color.parseColor(StringDecoder.decode(colorText, colorKey));
        this.mirrored = true;
        // The stem's distance from the edge is 20 units on screens up to 720 wide and 24 on wider
        // ones, before density and scale are applied.
        this.markerOffset = ScreenUtils.getScreenWidth(context) <= 720 ? 20 : 24;
    }

    public TickMarkView(Context context, boolean isPrimary, boolean mirrored) {
        super(context);
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        this.density = dm.density;
        this.scale = (float)context.getResources().getInteger(R.integer.integer_1) / 360;
        String colorText = isPrimary ? "ZjIuQVs0QQ==" : "GkJzQlJCMA==";
        String colorKey = isPrimary ? "00SbuLCU" : "kl9CbLKW";
        this.color = Color.parseColor(StringDecoder.decode(colorText, colorKey));
        this.mirrored = mirrored;
        this.markerOffset = ScreenUtils.getScreenWidth(context) <= 720 ? 20 : 24;
    }

    @Override
    public void onDraw(Canvas canvas) {
        paint.setAntiAlias(true);
        paint.setPathEffect(null);
        paint.setStrokeWidth(1.0f * this.density);
        paint.setColor(color);
        // markerSize is the dot's radius and its inset from the edges; with density 2 and scale 1
        // it is 8 px, and the stem is 30 px long.
        float markerSize = 4.0f * this.density * this.scale;
        float stemLength = 15.0f *  this.density;
        if (mirrored) {
            // The stem's y is the height minus the offset; with height 100, offset 20, density 2
            // and scale 1 it lies at y = 60.
            canvas.drawLine(0, measuredHeight - markerOffset * this.density * this.scale, stemLength + this.scale, measuredHeight - markerOffset * this.density * this.scale, paint);
            canvas.drawLine((stemLength + this.scale), measuredHeight - markerOffset * this.density * this.scale, measuredWidth - markerSize, markerSize, paint);
            // A filled white disc is drawn first, then a colored disc smaller by one density-pixel
            // times scale, which leaves a thin white ring and covers the end of the line.
            paint.setColor(Color.WHITE);
            canvas.drawCircle(measuredWidth - markerSize, markerSize, markerSize, paint);
            paint.setColor(this.color);
            canvas.drawCircle(measuredWidth - markerSize, markerSize, (markerSize - 1.0f * this.density * this.scale), paint);
        } else {
            // Taking the minimum keeps the stem no lower than the dot's center on short views.
            float horizontalY = Math.min(measuredHeight - markerSize, markerOffset * this.density * this.scale);
            canvas.drawLine(0, horizontalY, stemLength + this.scale, horizontalY, paint);
            canvas.drawLine(stemLength + this.scale, horizontalY, measuredWidth - markerSize, measuredHeight - markerSize, paint);
            paint.setColor(Color.WHITE);
            canvas.drawCircle(measuredWidth - markerSize, measuredHeight - markerSize, markerSize, paint);
            paint.setColor(this.color);
            canvas.drawCircle(measuredWidth - markerSize, measuredHeight - markerSize, (markerSize - 1.0f * this.density * this.scale), paint);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Takes the size the parent's spec allows, or the suggested minimum when the spec is
        // unspecified.
        measuredWidth = View.getDefaultSize(this.getSuggestedMinimumWidth(), widthMeasureSpec);
        measuredHeight = View.getDefaultSize(this.getSuggestedMinimumHeight(), heightMeasureSpec);
        this.setMeasuredDimension(measuredWidth, measuredHeight);
    }
}
