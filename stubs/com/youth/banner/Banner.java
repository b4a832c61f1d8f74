package com.youth.banner;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Youth Banner 1.4 (not served; the 2.x line has another API): shows one image at a
 * time, with a dot for each (style 1, circle indicator) at the indicator's gravity, moves to the
 * next after the delay while auto play is on, and hands a tap on the shown image to the listener.
 */
public class Banner extends FrameLayout {
    private static final int CIRCLE_INDICATOR = 1;
    private final List<Object> images = new ArrayList<>();
    private final List<ImageView> views = new ArrayList<>();
    private final LinearLayout indicator;
    private ImageLoader imageLoader;
    private OnBannerListener listener;
    private boolean autoPlay = true;
    private int delayTime = 2000;
    private int bannerStyle = CIRCLE_INDICATOR;
    private int current;
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            show((current + 1) % views.size());
            postDelayed(this, delayTime);
        }
    };

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        indicator = new LinearLayout(context);
        setOnClickListener(v -> {
            if (listener != null && !views.isEmpty()) listener.OnBannerClick(current);
        });
    }

    public Banner setBannerStyle(int bannerStyle) {
        this.bannerStyle = bannerStyle;
        return this;
    }

    public Banner setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    public Banner setImages(List<?> images) {
        this.images.clear();
        this.images.addAll(images);
        return this;
    }

    public Banner isAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        return this;
    }

    public Banner setDelayTime(int delayTime) {
        this.delayTime = delayTime;
        return this;
    }

    /** Where the dots stand along the bottom edge: 6 in the middle (what the app asks for), else at the start. */
    public Banner setIndicatorGravity(int gravity) {
        int side = gravity == 6 ? Gravity.CENTER_HORIZONTAL : Gravity.START;
        indicator.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, side | Gravity.BOTTOM));
        return this;
    }

    public Banner setOnBannerListener(OnBannerListener listener) {
        this.listener = listener;
        return this;
    }

    /** Shows the first image and, with more than one and auto play on, starts playing. */
    public Banner start() {
        removeCallbacks(next);
        removeAllViews();
        views.clear();
        indicator.removeAllViews();
        int dot = (int) (8 * getResources().getDisplayMetrics().density);
        for (Object image : images) {
            ImageView view = imageLoader.createImageView(getContext());
            imageLoader.displayImage(getContext(), image, view);
            addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            views.add(view);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dot, dot);
            params.setMargins(dot / 2, dot, dot / 2, dot);
            indicator.addView(new View(getContext()), params);
        }
        if (bannerStyle == CIRCLE_INDICATOR && views.size() > 1) addView(indicator);
        current = 0;
        if (!views.isEmpty()) show(0);
        if (autoPlay && views.size() > 1) postDelayed(next, delayTime);
        return this;
    }

    private void show(int position) {
        current = position;
        for (int i = 0; i < views.size(); i++) {
            views.get(i).setVisibility(i == position ? VISIBLE : INVISIBLE);
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(i == position ? 0xFFFFFFFF : 0x88000000);
            indicator.getChildAt(i).setBackground(dot);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(next);
        super.onDetachedFromWindow();
    }
}
