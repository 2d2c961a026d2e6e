/*
 * Fills an arrow shape pointing downward that stretches to the drawable's bounds. The path is
 * rebuilt only when the bounds size changes; otherwise the cached path is drawn again with the
 * inherited paint.
 */
package app.drawable;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;

import androidx.annotation.NonNull;

public class ArrowDrawable extends BaseDrawable {
    /**
     * Starting at zero forces a build on the first draw with non-empty bounds.
     */
    private int cachedWidth = 0;
    private int cachedHeight = 0;

    private Path path = new Path();

    @Override
    public void draw(@NonNull Canvas canvas) {
        Rect bounds = getBounds();
        int width = bounds.width();
        int height = bounds.height();
        if (cachedWidth != width || cachedHeight != height) {
            // Outline of a downward arrow: tip at the bottom centre, shaft up to the top edge.
            int lineWidth = width * 30 / 225;
            // The shaft width is width*30/225 in integer maths. For example, width 225 gives 30
            // and width 100 gives 13.
            path.reset();
            // 0.70710677 is cos 45°. Multiplying gives the horizontal and vertical legs of a line
            // of length lineWidth at 45°, and dividing gives the vertical drop for that thickness
            // along the arrowhead slope. With lineWidth 30 these are about 21.2 and 42.4.
            float startX1 = lineWidth * 0.70710677F;
            float startY1 = lineWidth * 0.70710677F;
            float startY2 = lineWidth / 0.70710677F;
            path.moveTo(width / 2f, height);
            path.lineTo(0, height / 2f);
            path.lineTo(startX1, height / 2f - startY1);
            path.lineTo(width / 2f - lineWidth / 2f, height - startY2 - lineWidth / 2f);
            path.lineTo(width / 2f - lineWidth / 2f, 0);
            path.lineTo(width / 2f + lineWidth / 2f, 0);
            path.lineTo(width / 2f + lineWidth / 2f, height - startY2 - lineWidth / 2f);
            path.lineTo(width - startX1, height / 2f - startY1);
            path.lineTo(width, height / 2f);
            path.close();
            // Recording the size makes later draws at the same bounds reuse the path.
            cachedWidth = width;
            cachedHeight = height;
        }
        canvas.drawPath(path, paint);
    }
}
