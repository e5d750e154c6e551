/*
 * Loads image and text assets from file paths, preferring a density-specific variant folder when
 * one exists on disk. Density-aware loading asks resolveDensityDir for an hdpi/ or xxhdpi/ sibling
 * path, sets source and target densities from the outcome, then decodes through decodeWithRetry.
 * That method retries with coarser subsampling after out-of-memory errors.
 */
package com.welrovan.theme.core.model;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.DisplayMetrics;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

@SuppressWarnings("deprecation")
public class BitmapLoader {
	public static Bitmap loadDensityBitmap(Context context, String path, int defDensity) {
		BitmapFactory.Options opt = new BitmapFactory.Options();
		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		int density = metrics.densityDpi;
		String srcPath = path;
		path = resolveDensityDir(path, density);
		// A changed path means a variant folder was found, and its pixels are taken to match the
		// screen so no scaling happens. Example: defDensity 320 on a 480 dpi screen with no
		// xxhdpi/ file scales by 480/320 = 1.5.
		if (!srcPath.equals(path)) {
			defDensity = density;
		}

		opt.inDensity = defDensity;
		opt.inTargetDensity = density;

		return decodeWithRetry(path, opt);
	}

	/**
	 * Null options get defaults. The caller's options object is modified in place, so a raised
	 * inSampleSize persists after return.
	 */
	public static Bitmap decodeWithRetry(String path, BitmapFactory.Options opt) {
		if (opt == null) {
			opt = new BitmapFactory.Options();
			opt.inSampleSize = 1;
		}
		Bitmap bitmap = null;
		while (bitmap == null) {
			try {
				bitmap = BitmapFactory.decodeFile(path, opt);
				if (bitmap == null) {
					// A null result from decodeFile (missing or undecodable file) ends the loop at
					// once; only an OutOfMemoryError leads to a retry.
					break;
				}
			} catch (OutOfMemoryError e) {
				// a sample size below 1 means no subsampling, so start doubling from 1
				opt.inSampleSize = Math.max(opt.inSampleSize, 1) * 2;
			}
			// Attempts run at the starting size, then 2 and then 4. An error at 4 raises the value
			// to 8, and the loop returns null.
			if (opt.inSampleSize > 4) { // more than 4 times shrink, give up
				break;
			}
		}
		return bitmap;
	}

	/**
	 * Only the hdpi/ substitution is tried here, and existence is checked at shaderBase + path
	 * while the returned path stays relative. A null context leaves the path unchanged.
	 */
	public static String resolveDensityPath(Context context, String shaderBase, String path) {
		String srcPath = path;
		if (context != null) {
			int density = context.getResources().getDisplayMetrics().densityDpi;
			// DENSITY_MEDIUM is 160, so screens up to 240 dpi take the hdpi/ variant.
			if (density <= DisplayMetrics.DENSITY_MEDIUM * 1.5) {
				String fileName = path.substring(path.lastIndexOf("/") + 1);
				path = path.replace(fileName, "hdpi/" + fileName);
			}
		}

		File file = new File(shaderBase + path);
		if (!file.exists()) {
			return srcPath;
		}

		return path;
	}

	/**
	 * Decodes at the file's own pixel size without density scaling, into a mutable bitmap.
	 */
	public static Bitmap loadUnscaledBitmap(String path) {
		BitmapFactory.Options opt = new BitmapFactory.Options();
		opt.inScaled = false;
		opt.inMutable = true;
		return decodeWithRetry(path, opt);
	}

	/**
	 * Each line gets a trailing \n. On any failure, what was read so far is returned, so a missing
	 * file yields an empty string.
	 */
	public static String readTextFile(String path) {
		InputStream in = null;
		BufferedReader reader = null;
		String content = "";
		try {
			in = new FileInputStream(path);
			reader = new BufferedReader(new InputStreamReader(in));

			String line;
			// read each line, and add up to original string.
			while ((line = reader.readLine()) != null) {
				content += line;
				content += "\n";
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// close input stream and reader
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
				}
			}
			if (reader != null) {
				try {
					reader.close();
				} catch (IOException e) {
				}
			}
		}
		return content;
	}

	public static String resolveDensityDir(String path, int density) {
		String ret = path;
		String fix = "";
		// At or below 240 dpi the hdpi/ folder is tried, at 480 dpi or more xxhdpi/, and in
		// between the path stays as is. Example: "a/b.png" at 480 becomes "a/xxhdpi/b.png".
		if (density <= DisplayMetrics.DENSITY_MEDIUM * 1.5) {
			fix = "hdpi/";
			String fileName = path.substring(path.lastIndexOf("/") + 1);
			ret = path.replace(fileName, fix + fileName);
		} else if (density >= DisplayMetrics.DENSITY_HIGH * 2) {
			fix = "xxhdpi/";
			String fileName = path.substring(path.lastIndexOf("/") + 1);
			ret = path.replace(fileName, fix + fileName);
		}

		// Falling back to the input when the variant is missing lets callers detect a variant by
		// comparing paths.
		File file = new File(ret);
		if (!file.exists()) {
			ret = path;
		}

		return ret;
	}

	/**
	 * Returns null instead of throwing for a missing file; the caller must close the stream.
	 */
	public static InputStream openStream(String path) {
		try {
			return new FileInputStream(path);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			return null;
		}
	}
}
