package com.elredor.gtp.auditapp.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

/**
 * Dims everything it covers except the anchor view's rectangle, widened by offset pixels on each
 * side, so the anchored row stays visible under a tooltip. It does not handle touches.
 */
public class ModifiedOverlayView extends View {

    private static final int DIM_COLOR = Color.argb(153, 0, 0, 0);

    private final View anchorView;
    private final float offset;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final int[] anchorLocation = new int[2];
    private final int[] ownLocation = new int[2];

    public ModifiedOverlayView(Context context, View anchorView, float offset) {
        super(context);
        this.anchorView = anchorView;
        this.offset = offset;
        paint.setColor(DIM_COLOR);
        path.setFillType(Path.FillType.EVEN_ODD);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The anchor may sit anywhere under this view, so both are compared on screen.
        anchorView.getLocationOnScreen(anchorLocation);
        getLocationOnScreen(ownLocation);
        float left = anchorLocation[0] - ownLocation[0] - offset;
        float top = anchorLocation[1] - ownLocation[1] - offset;

        path.reset();
        path.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        // With the even-odd rule the inner rectangle is a hole in the fill.
        path.addRect(left, top, left + anchorView.getWidth() + 2 * offset,
                top + anchorView.getHeight() + 2 * offset, Path.Direction.CW);
        canvas.drawPath(path, paint);
    }
}
