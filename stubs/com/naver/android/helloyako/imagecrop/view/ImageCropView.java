// Stand-in for the naver ImageCropView (com.naver.android.helloyako.imagecrop.view.ImageCropView):
// an ImageView that shows an image file and gives back its centred crop at the set aspect ratio.
package com.naver.android.helloyako.imagecrop.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.widget.ImageView;

public class ImageCropView extends ImageView {
    private Bitmap bitmap;
    private int aspectWidth;
    private int aspectHeight;

    public ImageCropView(Context context) {
        super(context);
    }

    public ImageCropView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImageFilePath(String imageFilePath) {
        bitmap = BitmapFactory.decodeFile(imageFilePath);
        setImageBitmap(bitmap);
    }

    public void setAspectRatio(int aspectRatioWidth, int aspectRatioHeight) {
        aspectWidth = aspectRatioWidth;
        aspectHeight = aspectRatioHeight;
    }

    /**
     * Always crops the centre and ignores any pan or zoom, while the library's view crops whatever
     * area the user has moved into its frame.
     */
    public Bitmap getCroppedImage() {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // The widest (or tallest) part of the image at the ratio, taken from its centre.
        if ((long) width * aspectHeight > (long) height * aspectWidth) {
            width = (int) ((long) height * aspectWidth / aspectHeight);
        } else {
            height = (int) ((long) width * aspectHeight / aspectWidth);
        }
        return Bitmap.createBitmap(bitmap, (bitmap.getWidth() - width) / 2, (bitmap.getHeight() - height) / 2, width, height);
    }
}
