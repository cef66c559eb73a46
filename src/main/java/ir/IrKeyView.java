package ir;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * A key of the infrared keypad. The keys have no art of their own: each is a plain shape with its
 * word (its content description) written on it.
 */
public class IrKeyView extends AppCompatImageView {
    public final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public IrKeyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        labelPaint.setColor(Color.WHITE);
        labelPaint.setTextAlign(Paint.Align.CENTER);
        labelPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        CharSequence label = getContentDescription();
        if (label != null) {
            float baseline = (getHeight() - labelPaint.descent() - labelPaint.ascent()) / 2;
            canvas.drawText(label.toString(), getWidth() / 2f, baseline, labelPaint);
        }
    }
}
