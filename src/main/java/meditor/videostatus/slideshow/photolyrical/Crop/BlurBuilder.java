/*
 * Produces a blurred copy of a bitmap with RenderScript's intrinsic blur and puts it into an
 * ImageView. Callers chain create, setSource, setRadius and setAsync, then call into. With async
 * off, into blurs on the calling thread. With async on, it hands the builder to a BlurTask that
 * blurs in the background and sets the image on the UI thread. The bitmap is shrunk before
 * blurring, so the result is smaller than the source and the view scales it up.
 */
package meditor.videostatus.slideshow.photolyrical.Crop;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.widget.ImageView;

import java.lang.ref.WeakReference;

public class BlurBuilder {
	
	private Bitmap sourceBitmap;
	/**
	 * Fraction of each side kept before blurring; a 1000x800 source is blurred at 300x240.
	 */
	private float scale = 0.3f;
	
	private float radius = 8;	
	
	/**
	 * Upper bound for ScriptIntrinsicBlur, which accepts radii only above 0 and up to 25.
	 */
	private float maxRadius = 25.0f;
	
	private boolean useAsync = false;	
	
	private Context context = null;
	
	private BlurBuilder(Context context) {
		this.context = context;
	}
	
	public static BlurBuilder create(Context context) {
		return new BlurBuilder(context);
	}
	
	/**
	 * Returns null when no source is set. Otherwise it blurs the scaled copy from one Allocation
	 * into another, copies the result into its own bitmap, and then destroys every RenderScript
	 * object it created.
	 */
	Bitmap blurBitmap() {
		if (this.sourceBitmap == null) {
			return this.sourceBitmap;
		}
		Bitmap originalScaledWidth = Bitmap.createScaledBitmap(this.sourceBitmap, Math.round(this.sourceBitmap.getWidth() * this.scale),
				Math.round(this.sourceBitmap.getHeight() * this.scale), false);

        // Gives the blur a separate output bitmap of the same size and config as its input.
        Bitmap rsBlured = Bitmap.createBitmap(originalScaledWidth);

        final RenderScript rs = RenderScript.create(this.context);
        final Allocation input = Allocation.createFromBitmap(rs, originalScaledWidth);
        final Allocation output = Allocation.createFromBitmap(rs, rsBlured);
        final ScriptIntrinsicBlur script = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
        
        script.setRadius(this.radius);
        script.setInput(input);
        script.forEach(output);
        
        // The output must be copied back before the allocations are destroyed, or the returned
        // bitmap keeps the unblurred pixels it was created with.
        output.copyTo(rsBlured);
        input.destroy();
        output.destroy();
        script.destroy();
        rs.destroy();
        
        return rsBlured;
	}		 
	
	public BlurBuilder setRadius(float r) {
		// Out-of-range radii fall to the maximum, not the minimum: 30 and 0 both become 25, while
		// 5 stays 5.
		if(r >= this.maxRadius || r <= 0) {
			this.radius = this.maxRadius;
		} else {
			this.radius = r;
		}
		return this;
	}
	
	public BlurBuilder setSource(Bitmap bm) {
		this.sourceBitmap = bm;
		return this;
	}
	
	public BlurBuilder setAsync(boolean _async) {
		this.useAsync = _async;
		return this;
	}
	
	public void into(ImageView imageView) {
		// null pointer exception happen
		// to avoid crash we should handle it carefully
		if (this.useAsync) {
			BlurTask asyncTask = new BlurTask(this, imageView);
			asyncTask.execute();
		} else {
			try {
				imageView.setImageBitmap(this.blurBitmap());
			} catch (NullPointerException e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Runs blurBitmap off the UI thread and applies the result in onPostExecute, which runs on the
	 * UI thread.
	 */
	private class BlurTask extends AsyncTask<Void, Void, Bitmap> {
		/**
		 * Weak so a pending task does not keep the view alive; if the view is gone or the source
		 * was null, the result is dropped.
		 */
		private WeakReference<ImageView> imageRef;
		final BlurBuilder blur;
		
        public BlurTask(BlurBuilder blur, ImageView imageView) {
        	super();
        	this.blur = blur;
        	this.imageRef = new WeakReference<ImageView>(imageView);
        }
        
		@Override
		protected Bitmap doInBackground(Void... params) {
			return this.computeBlur(params);
		}
		
		protected void applyResult(Bitmap result) {
        	 ImageView imageView = this.imageRef.get();
        	 if(imageView != null && result != null) {
        		 imageView.setImageBitmap(result);
        	 }
        }
		
		protected Bitmap computeBlur(Void... params) {
			return this.blur.blurBitmap();
		}
		
        @Override
        protected void onPostExecute(Bitmap result) {
        	this.applyResult(result);            
        }
		
	}
}
