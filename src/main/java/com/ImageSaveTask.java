/*
 * Captures the given layout as a bitmap and saves it as a JPEG, with a progress dialog shown
 * meanwhile. The capture happens on the UI thread, the file write on a background thread, and the
 * result goes to handleResult. On success it opens SaveActivity on the file; on failure it shows a
 * toast. onPreExecute must run first, because it creates the bitmap that saveImage compresses and
 * recycles.
 */
package com;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.velvovex.pipcamera.camera.effects.MainApplication;
import com.velvovex.pipcamera.camera.effects.PipActivity;
import com.velvovex.pipcamera.camera.effects.SaveActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ImageSaveTask extends AsyncTask<Void, Void, String> {

	private final PipActivity activity;

	private final FrameLayout layout;

	private ProgressDialog progressDialog;

	private Bitmap bitmap;

	/**
	 * Static, so it is shared by every instance; handleResult reads it back to build the file URI
	 * for SaveActivity.
	 */
	public static String savedPath;
	
	private boolean isHoneycomb;

	public ImageSaveTask(final PipActivity activity,
			final FrameLayout layout) {
		this.activity = activity;
		this.isHoneycomb = Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;
		this.layout = layout;
	}

	/**
	 * Returns null without writing when there is no layout; otherwise the result is null only if
	 * opening, compressing or flushing the file throws.
	 */
	protected String saveImage(final Void... params) {
		if (layout == null) {
			return null;
		}
		final File dir = new File(FileUtils.savedImagesDir);
		dir.mkdirs();
		// Names the file by the current time to the second, so saved names sort by when they were
		// taken.
		final String pictureName = new SimpleDateFormat("yyyyMMdd_HHmmss")
				.format((new Date())) + ".jpeg";
		File file = new File(dir, pictureName);
		file.renameTo(file);
		savedPath = FileUtils.savedImagesDir + "/" + pictureName;
		FileOutputStream fos = null;
		try {
			fos = new FileOutputStream(file);
			if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)) {
				throw new IOException("Could not write " + file);
			}
			fos.flush();
		} catch (final Exception e) {
			e.printStackTrace();
			// A failed write returns null, so handleResult shows the failure toast.
			savedPath = null;
		} finally {
			try {
				if (fos != null) {
					fos.close();
				}
			} catch (final IOException e) {
				e.printStackTrace();
			}
		}
		// Runs after the stream is closed; the bitmap cannot be drawn again afterwards.
		bitmap.recycle();
		return savedPath;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		// The frame is captured here, on the UI thread, because views may only be touched there.
		if (layout != null) {
			layout.setDrawingCacheEnabled(true);
			// The capture is scaled to a square whose sides are both MainApplication.screenHeight.
			bitmap = Bitmap.createScaledBitmap(
					layout.getDrawingCache(),MainApplication.screenHeight ,MainApplication.screenHeight,true );
			layout.setDrawingCacheEnabled(false);
		}
		progressDialog = ProgressDialog.show(activity, null,
				"Saving image ...", false);
	}

	protected void handleResult(final String savedPath) {
		super.onPostExecute(savedPath);
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
		if (savedPath != null) {
			Intent intent = new Intent(activity,SaveActivity.class);
			intent.setData(Uri.fromFile(new File(ImageSaveTask.savedPath)));
			// Request code 5 lets the activity tell this result apart in onActivityResult.
			activity.startActivityForResult(intent,5);
		} else {
		      Toast.makeText(activity, "Problem found", Toast.LENGTH_SHORT).show();
		}
	}

	protected String doInBackground(final Void... params) {
		return saveImage(params);
	}

	protected void onPostExecute(final String result) {
		handleResult(result);
	}

}
