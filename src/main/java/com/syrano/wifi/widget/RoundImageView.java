/*
 * Image view that draws its drawable as a circle on the view's shorter side, optionally inside two
 * concentric border rings. onDraw turns the drawable into a bitmap and paints the outer and then
 * the inner ring as solid circles. It then shrinks the radius by two thicknesses and fills the
 * rest with a bitmap shader scaled to cover it. The default ImageView drawing is never called.
 */
package com.syrano.wifi.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.syrano.wifi.R;

/**
 * 圆形头像：图片裁成圆形，外围两圈边框（外圈border_outside_color，内圈border_inside_color，
 * 各宽border_thickness）
 */
public class RoundImageView extends ImageView {

	private int borderThickness;
	private int insideColor;
	private int outsideColor;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

	public RoundImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// With no attributes set, the thickness is 0, which draws no rings, and both colours are
		// white.
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.roundedimageview);
		borderThickness = a.getDimensionPixelSize(R.styleable.roundedimageview_border_thickness, 0);
		insideColor = a.getColor(R.styleable.roundedimageview_border_inside_color, Color.WHITE);
		outsideColor = a.getColor(R.styleable.roundedimageview_border_outside_color, Color.WHITE);
		a.recycle();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		Drawable drawable = getDrawable();
		// Nothing is drawn without a drawable or before the view has a size.
		if (drawable == null || getWidth() == 0 || getHeight() == 0) {
			return;
		}
		Bitmap bitmap = toBitmap(drawable);
		float cx = getWidth() / 2f, cy = getHeight() / 2f;
		float radius = Math.min(getWidth(), getHeight()) / 2f;
		// Clears the shader left from the previous draw, so the rings come out as plain colour.
		paint.setShader(null);
		if (borderThickness > 0) {
			// 外圈、内圈边框
			paint.setColor(outsideColor);
			canvas.drawCircle(cx, cy, radius, paint);
			paint.setColor(insideColor);
			canvas.drawCircle(cx, cy, radius - borderThickness, paint);
			// Example: a 200-pixel view with thickness 10 draws the outer ring at radius 100 and
			// the inner at 90, leaving radius 80 for the image.
			radius -= 2 * borderThickness;
		}
		// The image is scaled to cover the inner circle and centred on it.
		float scale = 2 * radius / Math.min(bitmap.getWidth(), bitmap.getHeight());
		Matrix matrix = new Matrix();
		matrix.setScale(scale, scale);
		matrix.postTranslate(cx - bitmap.getWidth() * scale / 2, cy - bitmap.getHeight() * scale / 2);
		BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
		shader.setLocalMatrix(matrix);
		paint.setShader(shader);
		canvas.drawCircle(cx, cy, radius, paint);
	}

	private Bitmap toBitmap(Drawable drawable) {
		// A BitmapDrawable's own bitmap is used as is; any other drawable is rendered into a new
		// bitmap at its intrinsic size, or at the view's size where it has none.
		if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
			return ((BitmapDrawable) drawable).getBitmap();
		}
		int w = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : getWidth();
		int h = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : getHeight();
		Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		drawable.setBounds(0, 0, w, h);
		drawable.draw(canvas);
		return bitmap;
	}
}
