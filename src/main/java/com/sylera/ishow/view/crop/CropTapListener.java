/*
 * Handles tap gestures on a PhotoAttacher's image. A single tap inside the displayed photo is
 * reported as a fraction of the photo's size; otherwise the view tap listener gets the raw
 * coordinates. A double tap steps the zoom up through minimum, medium and maximum, centred on the
 * tap. Every handler returns false when no attacher is set.
 */
package com.sylera.ishow.view.crop;

import android.graphics.RectF;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ImageView;

public class CropTapListener implements GestureDetector.OnDoubleTapListener {
	private PhotoAttacher attacher;

	public CropTapListener(PhotoAttacher attacher) {
		setAttacher(attacher);
	}

	public void setAttacher(PhotoAttacher attacher) {
		this.attacher = attacher;
	}

	@Override
	public boolean onSingleTapConfirmed(MotionEvent e) {
		if (attacher == null)
            return false;
		ImageView imageView = attacher.getImageView();
		if (null != attacher.getOnPhotoTapListener()) {
			final RectF displayRect = attacher.getDisplayRect();
			if (null != displayRect) {
				final float x = e.getX(), y = e.getY();
				// Check to see if the user tapped on the photo
				if (displayRect.contains(x, y)) {
					// For example, a rect with left 100 and width 400 and a tap at x 300 gives
					// 0.5.
					float xResult = (x - displayRect.left) / displayRect.width();
					float yResult = (y - displayRect.top) / displayRect.height();
					attacher.getOnPhotoTapListener().onPhotoTap(imageView, xResult, yResult);
					return true;
				}
			}
		}
		// Reached for taps outside the photo or when no photo listener is set; the tap is still
		// reported as not handled.
		if (attacher.getOnViewTapListener() != null) {
			attacher.getOnViewTapListener().onViewTap(imageView, e.getX(), e.getY());
		}
		return false;
	}

	@Override
	public boolean onDoubleTap(MotionEvent ev) {
		if (attacher == null)
            return false;
        try {
			float scale = attacher.getScale();
			float x = ev.getX();
			float y = ev.getY();
			// For example, with min 1, medium 1.75 and max 3: a scale of 0.8 goes to 1, 1.2 goes
			// to 1.75, and 1.75 or more goes to 3. Once at maximum, further double taps keep it
			// there.
			if (scale < attacher.getMinimumScale()) {
				attacher.setScale(attacher.getMinimumScale(), x, y, true);
			} else if (scale >= attacher.getMinimumScale() && scale < attacher.getMediumScale()) {
				attacher.setScale(attacher.getMediumScale(), x, y, true);
			} else {
				attacher.setScale(attacher.getMaximumScale(), x, y, true);
			}
		} catch (ArrayIndexOutOfBoundsException e) {
			// ignored
		}
		return true;
	}

	@Override
	public boolean onDoubleTapEvent(MotionEvent event) {
        return false;
	}

}
