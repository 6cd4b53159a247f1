/*
 * Round image view: the drawable is turned into a bitmap once and cached, then each frame draws it
 * through a shader that covers the padded content box, clipped to the largest centred circle. A
 * new image or an invalidation of the drawable clears the cache, so the next draw rebuilds it. A
 * drawable that cannot be rendered into a bitmap falls back to the normal square ImageView
 * drawing.
 */
package com.dravevel.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * Round ImageView: the image is centre-cropped into the largest circle that fits the view. Used
 * for avatars.
 */
public class CircleImageView extends AppCompatImageView {

    private final Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Matrix shaderMatrix = new Matrix();
    /**
     * Cached bitmap of the current drawable; null means onDraw must rebuild it.
     */
    private Bitmap bitmap;

    public CircleImageView(Context context) {
        super(context);
        setScaleType(ScaleType.CENTER_CROP);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.CENTER_CROP);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setScaleType(ScaleType.CENTER_CROP);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        bitmap = null;
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        bitmap = null;
    }

    @Override
    public void invalidateDrawable(Drawable dr) {
        // Transition drawables (e.g. Glide's cross-fade) change frame by frame.
        bitmap = null;
        super.invalidateDrawable(dr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable drawable = getDrawable();
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        if (drawable == null || width <= 0 || height <= 0) {
            return;
        }
        if (bitmap == null) {
            bitmap = toBitmap(drawable);
            if (bitmap == null) {
                super.onDraw(canvas);
                return;
            }
        }
        BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        // Taking the larger ratio makes the bitmap cover the box. A 100x100 box over a 200x400
        // bitmap gives scale 0.5, so the bitmap becomes 100x200 and is shifted up by 50 to centre
        // it.
        float scale = Math.max(width / (float) bitmap.getWidth(), height / (float) bitmap.getHeight());
        shaderMatrix.setScale(scale, scale);
        shaderMatrix.postTranslate(getPaddingLeft() + (width - bitmap.getWidth() * scale) / 2,
                getPaddingTop() + (height - bitmap.getHeight() * scale) / 2);
        shader.setLocalMatrix(shaderMatrix);
        bitmapPaint.setShader(shader);
        // The radius comes from the shorter side, so a non-square view shows a centred circle
        // rather than an oval.
        float radius = Math.min(width, height) / 2f;
        canvas.drawCircle(getPaddingLeft() + width / 2f, getPaddingTop() + height / 2f, radius, bitmapPaint);
    }

    private static Bitmap toBitmap(Drawable drawable) {
        // A BitmapDrawable's own bitmap is used directly, with no copy drawn.
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // Drawables without an intrinsic size, such as a plain colour, are rendered at 2x2 and
        // then stretched by the shader scale.
        int w = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : 2;
        int h = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : 2;
        try {
            Bitmap result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(result);
            drawable.setBounds(0, 0, w, h);
            drawable.draw(canvas);
            return result;
        } catch (OutOfMemoryError e) {
            return null;
        }
    }
}
