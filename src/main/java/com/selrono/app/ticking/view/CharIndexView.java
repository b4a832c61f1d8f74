package com.selrono.app.ticking.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * The letter index beside the contacts: the letters top to bottom, the current one highlighted; a
 * touch on a letter selects it.
 */
public class CharIndexView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private char[] chars = new char[0];
    private char current;
    private OnCharIndexChangedListener listener;

    public interface OnCharIndexChangedListener {
        void onCharIndexChanged(char indexChar);

        void onCharIndexSelected(char[] chars, int index);
    }

    public CharIndexView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setOnCharIndexChangedListener(OnCharIndexChangedListener listener) {
        this.listener = listener;
    }

    public void setCHARS(List<Character> list) {
        chars = new char[list.size()];
        for (int i = 0; i < chars.length; i++) chars[i] = list.get(i);
        invalidate();
    }

    public void setCurrentIndex(char c) {
        current = c;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (chars.length == 0) return;
        float step = (float) getHeight() / chars.length;
        for (int i = 0; i < chars.length; i++) {
            paint.setColor(chars[i] == current ? 0xff8189ff : 0xff999999);
            canvas.drawText(String.valueOf(chars[i]), getWidth() / 2f, step * i + step / 2 + paint.getTextSize() / 3, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (chars.length == 0 || listener == null) return false;
        int index = Math.max(0, Math.min(chars.length - 1, (int) (event.getY() / getHeight() * chars.length)));
        if (chars[index] != current) {
            setCurrentIndex(chars[index]);
            listener.onCharIndexChanged(chars[index]);
        }
        if (event.getActionMasked() == MotionEvent.ACTION_UP) listener.onCharIndexSelected(chars.clone(), index);
        return true;
    }
}
