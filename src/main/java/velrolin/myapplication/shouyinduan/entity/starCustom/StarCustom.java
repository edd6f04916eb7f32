/*
 * Draws five circles side by side as a rating. Each circle is painted grey, then painted again in
 * orange, clipped to the share of the mark that falls on it. setMark stores the value and asks for
 * a redraw.
 */
package velrolin.myapplication.shouyinduan.entity.starCustom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A rating of five stars: the mark (0 to 5) fills that many of them, a part of a star in part.
 */
public class StarCustom extends View {

    private static final int STARS = 5;
    private float mark;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public StarCustom(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMark(float mark) {
        this.mark = mark;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Each star gets the smaller of a fifth of the width and the full height. Example: 500 by
        // 60 gives size 60 and radius 24.
        float size = Math.min(getWidth() / (float) STARS, getHeight());
        float radius = size * 0.4f;
        for (int i = 0; i < STARS; i++) {
            float cx = size * i + size / 2;
            float cy = getHeight() / 2f;
            paint.setColor(Color.parseColor("#DDDDDD"));
            canvas.drawCircle(cx, cy, radius, paint);
            // Example: mark 3.5 fills stars 0 to 2 fully, star 3 by half, and star 4 not at all
            // (-0.5 clamps to 0); a mark above 5 fills all, below 0 none.
            float filled = Math.max(0, Math.min(1, mark - i));
            if (filled > 0) {
                paint.setColor(Color.parseColor("#FFB300"));
                // Save and restore keep the clip from reaching the next circle.
                canvas.save();
                canvas.clipRect(cx - radius, cy - radius, cx - radius + 2 * radius * filled, cy + radius);
                canvas.drawCircle(cx, cy, radius, paint);
                canvas.restore();
            }
        }
    }
}
