/*
 * Draws a grid of remote images below the text of an ExpandTextView and reports taps on them.
 * setImageUrls resets the per-image arrays and starts one Glide bitmap load per URL through an
 * ImageTarget. Each target callback stores a bitmap and shader for its index and invalidates just
 * that cell. onMeasure sizes cells and rows from the URL count. onDraw paints each loaded cell as
 * a center-cropped rounded rect below the last text line and records the cell rectangles that
 * onTouchEvent later hit-tests. One URL gives a single column sized to its bitmap; any other count
 * gives three columns.
 */
package com.ralrora.v6.view.ninegrid;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.ralrora.v6.R;
import com.ralrora.v6.style.ExpandTextView;
import com.ralrora.v6.style.utils.ScreenUtils2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;

public class NineImageView extends ExpandTextView {
    private final Paint bitmapPaint;
    private final TextPaint textPaint;
    private final Paint labelPaint;
    /**
     * bitmaps, shaders, rects, targets and urls are parallel arrays that setImageUrls reallocates
     * together; index i in each refers to the i-th URL.
     */
    private Bitmap[] bitmaps;
    private BitmapShader[] shaders;
    private RectF[] rects;
    private Target<Bitmap>[] targets;
    /**
     * 1 when there is exactly one URL, otherwise 3.
     */
    private int columns;
    private int horizontalGap = 10;
    private int verticalGap = 10;
    private int cornerRadius = 0;
    private int itemWidth = 0;
    private int itemHeight = 0;
    private int rows;
    private String[] urls;
    private float aspectRatio = 1;
    private OnItemClickListener clickListener2;
    private Matrix matrix = new Matrix();

    public NineImageView(Context context) {
        this(context, null);
    }

    public NineImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NineImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        bitmapPaint = new Paint();
        labelPaint = new Paint();
        targets = new Target[0];

        textPaint = this.getPaint();

        // Every load uses these options; placeholder and error both use the same drawable, which
        // ImageTarget casts to BitmapDrawable.
        options = new RequestOptions();
        options = options
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .placeholder(R.drawable.bg_v6_default)
                .error(R.drawable.bg_v6_default);

        if (attrs != null) {
            TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.NineImageView);

            try {
                final int attrCount = arr.getIndexCount();

                // Only attributes present in the XML are visited, so any other field keeps the
                // default set above.
                for (int i = 0; i < attrCount; i++) {
                    int attr = arr.getIndex(i);

                    if (attr == 1) {
                        horizontalGap = arr.getDimensionPixelSize(attr, horizontalGap);
                    } else if (attr == 4) {
                        verticalGap = arr.getDimensionPixelSize(attr, verticalGap);
                    } else if (attr == 2) {
                        cornerRadius = arr.getDimensionPixelSize(attr, cornerRadius);
                    } else if (attr == 3) {
                        aspectRatio = arr.getFloat(attr, aspectRatio);
                    }
                }
            } finally {
                arr.recycle();
            }
        }

        bitmapPaint.setAntiAlias(true);
        textPaint.setAntiAlias(true);

        // Runs last so every per-image array exists, empty, before the first measure or draw,
        // since onMeasure and onDraw read their lengths directly.
        this.setImageUrls(null);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        super.setText(text, type);
    }

    @SuppressWarnings("SuspiciousNameCombination")
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        final int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        final int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        // Default height is the text alone: padding, layout height and extra line spacing.
        int height = getDefaultSize((int) (getPaddingTop() + getPaddingBottom() + getLayout().getHeight() + getLineSpacingExtra()), heightMeasureSpec);

        // The grid size replaces the superclass measurement only when a dimension is unspecified;
        // otherwise the TextView size stands. Example: width 1080, no padding, gap 10 and three
        // columns give (1080 - 20) / 3 = 353 px cells, 353 px high at aspect 1, and five URLs give
        // ceil(5 / 3) = 2 rows.
        if (heightMode == MeasureSpec.UNSPECIFIED || widthMode == MeasureSpec.UNSPECIFIED) {
            if (urls.length > 1) {
                width = getDefaultSize(getWidth(), widthMeasureSpec);

                final int widthExceptPaddingAndGap = width - (columns - 1) * horizontalGap - getPaddingStart() - getPaddingEnd();

                itemWidth = widthExceptPaddingAndGap / columns;
                itemHeight = (int) (itemWidth * aspectRatio);

                rows = (int) Math.ceil((1.0f * urls.length) / columns);

                height = measureContentHeight();
            } else if (urls.length == 1) {
                rows = 1;
                width = Math.max(itemWidth, getMeasuredWidth());
                height = measureContentHeight();
            }

            setMeasuredDimension(width, height);
        }
    }

    /**
     * Rows of cells plus the gaps between them, padding and text height; continuing the example, 2
     * × 353 + 10 = 716 px plus text and padding. Clearing textBottom with empty text makes later
     * cell invalidations start at the top padding.
     */
    private int measureContentHeight() {
        if (this.getText(). length() <= 0) {
            textBottom = 0;
        }
        return (int) (itemHeight * rows + (rows - 1) * verticalGap + getPaddingTop() + getPaddingBottom() + getLayout().getHeight() + getLineSpacingExtra());
    }

    /**
     * Bottom of the last text line in px, set in onDraw; drawImages and setImageRect both place
     * the grid this far down.
     */
    private float textBottom;

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (bitmaps.length > 0) {
            if (this.getText(). length() <= 0) {
                textBottom = 0;
            } else {
                textBottom = getLayout().getLineBottom(getLineCount() - 1);
            }

            drawImages(canvas, textBottom);
        }
    }

    private void drawImages(Canvas canvas, float moreTextHeight) {
        // Exactly four images are drawn as a 2 × 2 block instead of a row of three and a row of
        // one.
        int rows = bitmaps.length == 4 ? 2 : this.rows;
        final int columns = bitmaps.length == 4 ? 2 : this.columns;

        for (int y = 0; y < rows; y++) {
            for (int x = 0; x < columns; x++) {
                int index = x + y * columns;
                if (index >= urls.length) break;

                boolean isGif = urls[index].toLowerCase().contains(".gif");

                BitmapShader shader = shaders[index];
                // Returns from the whole pass at the first index with no shader yet, so later
                // cells wait until that one has a callback.
                if (shader == null) return;

                Bitmap bitmap = bitmaps[index];

                float startX = getPaddingStart() + horizontalGap * x + itemWidth * x;
                float startY = moreTextHeight + getPaddingTop() + getLineSpacingExtra() + verticalGap * y + itemHeight * y;

                int bitmapWidth = bitmap.getWidth();
                int bitmapHeight = bitmap.getHeight();

                float scaleX;
                float scaleY;
                float translateX = 0.f;
                float translateY = 0.f;

                // Center-crop the bitmap into the cell
                if (bitmapWidth * itemHeight > itemWidth * bitmapHeight) {
                    // Cell is relatively taller, so scale to the cell height and shift left to
                    // center. A 400 × 200 bitmap in a 300 × 300 cell scales by 1.5 to 600 × 300
                    // and shifts by (300 - 600) / 2 = -150 px.
                    scaleX = (float) itemHeight / bitmapHeight;
                    scaleY = (float) itemHeight / bitmapHeight;
                    translateX = (itemWidth - bitmapWidth * scaleX) * 0.5f;
                } else {
                    // Otherwise scale to the cell width and center vertically.
                    scaleX = (float) itemWidth / bitmapWidth;
                    scaleY = (float) itemWidth / bitmapWidth;
                    translateY = (itemHeight - bitmapHeight * scaleY) * 0.5f;
                }

                matrix.setScale(scaleX, scaleY);
                // The shader maps bitmap pixels in canvas coordinates, so the cell origin is added
                // to the centering offset.
                matrix.postTranslate(Math.round(translateX) + startX, Math.round(translateY) + startY);

                shader.setLocalMatrix(matrix);

                bitmapPaint.setShader(shader);

                RectF rect = new RectF();
                rect.set(startX, startY, startX + itemWidth, startY + itemHeight);
                // Touch hit-testing reads these rectangles, so a cell that has never been drawn
                // cannot be tapped.
                rects[index] = rect;
                canvas.drawRoundRect(rect, cornerRadius, cornerRadius, bitmapPaint);

                drawGifLabel(isGif, startY, startX, canvas);
            }
        }
    }

    /**
     * Draws a translucent dark rounded box inset 6 dp from the cell's top-left corner with white
     * 12 dp "GIF" text inside it; isGif comes from the URL containing ".gif" in any case, not from
     * the image data.
     */
    private void drawGifLabel(boolean isGif, float startY, float startX, Canvas canvas) {
        if (isGif) {
            TextPaint gifPaint = new TextPaint(textPaint);
            gifPaint.setTextSize(ScreenUtils2.dp2px(12.0F));
            gifPaint.setColor(Color.WHITE);

            Rect rect = new Rect();
            gifPaint.getTextBounds("GIF", 0, 3, rect);

            labelPaint.setColor(Color.BLACK);
            // Alpha 60 out of 255 keeps the box see-through.
            labelPaint.setAlpha(60);

            RectF labelRect = new RectF();
            labelRect.set(startX + ScreenUtils2.dp2px(6.0F), startY + ScreenUtils2.dp2px(6.0F),
                    startX + ScreenUtils2.dp2px(6.0F) * 2.0F + rect.width(),
                    startY + ScreenUtils2.dp2px(6.0F) * 2.0F + rect.height());

            canvas.drawRoundRect(labelRect, cornerRadius, cornerRadius, labelPaint);
            canvas.drawText("GIF", startX + ScreenUtils2.dp2px(9.0F), startY + ScreenUtils2.dp2px(9.0F) + rect.height(), gifPaint);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        final int action = event.getActionMasked();
        boolean handled = false;

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // obtain copies the event so its coordinates stay valid when ACTION_UP arrives.
                downEvent = MotionEvent.obtain(event);
                downIndex = findTouchedIndex(downEvent);
                // Claiming the down only over a cell makes the up arrive here; downs elsewhere are
                // left to the superclass.
                handled = downIndex > -1;
                break;
            case MotionEvent.ACTION_UP: {
                if (downEvent != null) {
                    double distance = Math.sqrt(Math.pow(event.getX() - downEvent.getX(), 2) + Math.pow(event.getY() - downEvent.getY(), 2));
                    int touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();

                    // A tap counts only if the finger moved less than the system touch slop and
                    // was released over the same cell it went down on.
                    if ((float) distance < touchSlop) {
                        int index = findTouchedIndex(event);

                        if (downIndex == index && index > -1) {
                            if (clickListener2 != null) {
                                // The listener gets the tapped index and a new list holding the
                                // URLs.
                                clickListener2.onClick(index, new ArrayList<String>(Arrays.asList(urls)));
                            }
                            performClick();
                            handled = true;
                        }
                    }
                }
                break;
            }
        }

        if (handled || super.onTouchEvent(event)) {
            return true;
        }

        return false;
    }

    private int downIndex;
    private MotionEvent downEvent;

    /**
     * Returns the first cell rectangle containing the point, or -1 when none does or none has been
     * drawn yet.
     */
    private int findTouchedIndex(MotionEvent event) {
        for (int index = 0; index < rects.length; index++) {
            if (rects[index] != null && rects[index].contains(event.getX(), event.getY())) {
                return index;
            }
        }

        return -1;
    }

    /**
     * Glide callback bound to one grid index. Each of its three callbacks stores a bitmap and a
     * CLAMP shader for that index and invalidates that cell, so the placeholder, error image and
     * final bitmap replace each other in place. In single-column mode it also makes the cell the
     * bitmap's size and requests a new layout.
     */
    private class ImageTarget extends SimpleTarget<Bitmap> {
        private final int index;

        ImageTarget(int index)  {
            this.index = index;
        }

        @Override
        public void onLoadStarted(@Nullable Drawable placeholder) {
            super.onLoadStarted(placeholder);

            // The placeholder must be a BitmapDrawable or this cast throws.
            bitmaps[index] = ((BitmapDrawable)placeholder).getBitmap();
            shaders[index] = new BitmapShader(bitmaps[index], Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            if (columns == 1) {
                itemWidth = bitmaps[index].getWidth();
                itemHeight = bitmaps[index].getHeight();
                requestLayout();
            }

            setImageRect(index);
        }

        @Override
        public void onResourceReady(@NonNull Bitmap bitmap, @Nullable com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
            if (columns == 1) {
                itemWidth = bitmap.getWidth();
                itemHeight = bitmap.getHeight();

                requestLayout();
            }

            bitmaps[index] = bitmap;
            shaders[index] = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);

            setImageRect(index);
        }

        @Override
        public void onLoadFailed(@Nullable Drawable errorDrawable) {
            super.onLoadFailed(errorDrawable);

            bitmaps[index] = ((BitmapDrawable)errorDrawable).getBitmap();
            shaders[index] = new BitmapShader(bitmaps[index], Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            if (columns == 1) {
                itemWidth = bitmaps[index].getWidth();
                itemHeight = bitmaps[index].getHeight();
                requestLayout();
            }

            setImageRect(index);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    private RequestOptions options;

    /**
     * Picks the resize width sent to the matched host. In grid mode it is a ninth of the screen
     * plus both gaps. For a single image it is the screen width less gaps, padding and a further
     * 60 px. model is 1 for grid and 2 for single.
     */
    private void loadImage(int index, String url) {

        int width = ScreenUtils2.getScreenWidth() - horizontalGap * 1 - verticalGap - getPaddingLeft() - getPaddingRight() - 60;

        int model;

        if (columns > 1) {
            model = 1;
            width = ScreenUtils2.getScreenWidth() / 9 + horizontalGap * 1 + verticalGap;
        } else {
            model = 2;
        }

        // Ask the image host for a resized JPEG
        if (url.startsWith("https://images.example") || url.startsWith("http://images.example")) {
            url = url + "?imageView2/" + model + "/w/" + width + "/q/90/format/jpg";
        }

        Glide.with(getContext())
                .asBitmap().
                load(url).
                apply(options).
                into(targets[index]);
    }

    /**
     * ImageTarget writes into the view's current arrays by index, so running requests from the
     * previous set are cancelled before those arrays are replaced.
     */
    public void setImageUrls(Collection<String> urls) {
        for (Target<Bitmap> target : targets) {
            if (target.getRequest() != null && target.getRequest().isRunning()) {
                target.getRequest().clear();
                Glide.with(getContext()).clear(target);
            }
        }

        // null is treated as an empty list: zero-length arrays and no loads.
        if (urls == null) urls = Collections.emptyList();

        int count = urls.size();

        this.urls = urls.toArray(new String[count]);
        this.bitmaps = new Bitmap[count];
        this.shaders = new BitmapShader[count];
        this.rects = new RectF[count];
        this.targets = new Target[count];

        // Zero URLs also get 3 columns; nothing is drawn in that case.
        columns = (count == 1) ? 1 : 3;

        for (int i = 0; i < count; i++) {
            targets[i] = new ImageTarget(i);
        }

        for (int i = 0; i < this.urls.length; i++) {
            loadImage(i, this.urls[i]);
        }

        // Remeasures for the new row count.
        requestLayout();
    }

    public interface OnItemClickListener {
        void onClick(int position, ArrayList<String> imageUrls);
    }

    public void setOnClickItemListener(OnItemClickListener clickListener) {
        this.clickListener2 = clickListener;
    }

    /**
     * Invalidates only this index's cell, using the same origin math as drawImages. postInvalidate
     * allows the call from any thread. The extra pixel of height covers truncating the float
     * startY to int.
     */
    private void setImageRect(int index) {
        int column = index % columns;
        int row = index / columns;

        int startX = getPaddingLeft() + horizontalGap * column + itemWidth * column;
        int startY = (int) (textBottom + getPaddingTop() + getLineSpacingExtra()) + (verticalGap + itemHeight) * row;

        postInvalidate(startX, startY, startX + itemWidth, startY + itemHeight + 1);
    }
}
