// Stand-in for SimpleTooltip of Android SimpleTooltip (io.github.douglasjunior): a text bubble
// with an arrow, shown in a PopupWindow beside its anchor view.
package io.github.douglasjunior.androidSimpleTooltip;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

public class SimpleTooltip {

    public interface OnDismissListener {
        void onDismiss(SimpleTooltip tooltip);
    }

    private final Builder builder;
    private final PopupWindow popupWindow;

    private SimpleTooltip(Builder builder) {
        this.builder = builder;
        Context context = builder.context;

        View content = LayoutInflater.from(context).inflate(builder.contentLayoutId, null, false);
        TextView textView = content.findViewById(builder.textViewId);
        textView.setText(builder.text);
        if (builder.maxWidth > 0) {
            textView.setMaxWidth((int) builder.maxWidth);
        }
        content.setBackgroundColor(builder.backgroundColor);
        if (builder.dismissOnInsideTouch) {
            content.setOnClickListener(v -> dismiss());
        }

        // The arrow sits between the anchor and the bubble, pointing at the anchor.
        LinearLayout container = new LinearLayout(context);
        boolean above = builder.gravity == Gravity.TOP;
        container.setOrientation(above ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL);
        container.setGravity(Gravity.CENTER);
        View arrow = builder.showArrow ? new ArrowView(context, builder.gravity, builder.arrowColor) : null;
        int arrowSize = (int) (12 * context.getResources().getDisplayMetrics().density);
        if (arrow != null && !above) {
            container.addView(arrow, arrowSize, arrowSize);
        }
        container.addView(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (arrow != null && above) {
            container.addView(arrow, arrowSize, arrowSize);
        }

        popupWindow = new PopupWindow(container, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(builder.dismissOnOutsideTouch);
        popupWindow.setTouchInterceptor((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_OUTSIDE && builder.dismissOnOutsideTouch) {
                dismiss();
                return true;
            }
            return false;
        });
        popupWindow.setOnDismissListener(() -> {
            if (builder.onDismissListener != null) {
                builder.onDismissListener.onDismiss(this);
            }
        });
    }

    public void show() {
        View anchor = builder.anchorView;
        View content = popupWindow.getContentView();
        content.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int width = content.getMeasuredWidth();
        int height = content.getMeasuredHeight();

        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        int centerX = location[0] + anchor.getWidth() / 2;
        int centerY = location[1] + anchor.getHeight() / 2;
        int x;
        int y;
        if (builder.gravity == Gravity.TOP) {
            x = centerX - width / 2;
            y = location[1] - height;
        } else {
            x = location[0] + anchor.getWidth();
            y = centerY - height / 2;
        }
        // The popup window keeps itself on screen (clipping is on), so a bubble beside a
        // full-width anchor ends up over its right edge.
        popupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, x, y);
    }

    public void dismiss() {
        popupWindow.dismiss();
    }

    public boolean isShowing() {
        return popupWindow.isShowing();
    }

    /** Triangle filling its view, its tip towards the anchor. */
    private static class ArrowView extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path path = new Path();
        private final int gravity;

        ArrowView(Context context, int gravity, int color) {
            super(context);
            this.gravity = gravity;
            paint.setColor(color);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float w = getWidth();
            float h = getHeight();
            path.reset();
            if (gravity == Gravity.TOP) {
                path.moveTo(0, 0); path.lineTo(w, 0); path.lineTo(w / 2, h);
            } else {
                path.moveTo(w, 0); path.lineTo(w, h); path.lineTo(0, h / 2);
            }
            path.close();
            canvas.drawPath(path, paint);
        }
    }

    public static class Builder {
        private final Context context;
        private View anchorView;
        private int contentLayoutId;
        private int textViewId;
        private CharSequence text;
        private OnDismissListener onDismissListener;
        private boolean dismissOnOutsideTouch = true;
        private boolean dismissOnInsideTouch = true;
        private boolean showArrow = true;
        private int arrowColor = Color.BLACK;
        private int backgroundColor = Color.BLACK;
        private float maxWidth;
        /**
         * The library places the bubble below the anchor by default (Gravity.BOTTOM) and supports
         * START, END, TOP and BOTTOM, whereas this stub defaults to END and treats any value other
         * than TOP as END.
         */
        private int gravity = Gravity.END;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder anchorView(View anchorView) {
            this.anchorView = anchorView;
            return this;
        }

        /** The layout to inflate as the bubble and the id of its TextView that gets the text. */
        public Builder contentView(int layoutId, int textViewId) {
            this.contentLayoutId = layoutId;
            this.textViewId = textViewId;
            return this;
        }

        public Builder text(CharSequence text) {
            this.text = text;
            return this;
        }

        public Builder onDismissListener(OnDismissListener listener) {
            this.onDismissListener = listener;
            return this;
        }

        public Builder dismissOnOutsideTouch(boolean dismiss) {
            this.dismissOnOutsideTouch = dismiss;
            return this;
        }

        public Builder dismissOnInsideTouch(boolean dismiss) {
            this.dismissOnInsideTouch = dismiss;
            return this;
        }

        public Builder showArrow(boolean showArrow) {
            this.showArrow = showArrow;
            return this;
        }

        public Builder arrowColor(int color) {
            this.arrowColor = color;
            return this;
        }

        public Builder backgroundColor(int color) {
            this.backgroundColor = color;
            return this;
        }

        /** Widest the text may grow, in pixels. */
        public Builder maxWidth(float maxWidth) {
            this.maxWidth = maxWidth;
            return this;
        }

        /** Side of the anchor to show on: Gravity.TOP, else END. */
        public Builder gravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public SimpleTooltip build() {
            // Nothing is checked here, whereas the library's build throws IllegalArgumentException
            // when the context or anchor view is missing; in this stub a missing anchor fails only
            // later, in show.
            return new SimpleTooltip(this);
        }
    }
}
