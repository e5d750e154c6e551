/*
 * Tests the loader's file helpers on real files in a temporary folder. They cover picking a
 * density subfolder beside an image, scaling an image when no such folder exists, reading text and
 * opening streams. writePng makes blank square PNGs of a chosen size, so a bitmap's width shows
 * which file was read and whether it was scaled.
 */
package com.welrovan.theme.core.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "mdpi")
public class BitmapLoaderTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final Context context = RuntimeEnvironment.getApplication();

    private String writePng(String path, int size) throws Exception {
        File file = new File(folder.getRoot(), path);
        // Creates parent folders such as fx/hdpi, so nested paths can be written.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }

    @Test
    public void aDensityFolderImageIsTakenUnscaled() throws Exception {
        String path = writePng("fx/snow.png", 40);
        writePng("fx/hdpi/snow.png", 12);
        // Asked for density 320, the loader picks fx/hdpi/snow.png, which is 12 wide, over the
        // 40-wide base image. It returns the image at 12, so an image taken from a density folder
        // is not rescaled.
        Bitmap bitmap = BitmapLoader.loadDensityBitmap(context, path, 320);
        assertEquals(12, bitmap.getWidth());
        // Given a root ending in a slash and a relative path, resolveDensityPath returns the
        // chosen file's path relative to that root.
        assertEquals(new File(folder.getRoot(), "fx/hdpi/snow.png").getPath(), BitmapLoader.resolveDensityDir(path, 240));
        assertEquals("fx/hdpi/snow.png", BitmapLoader.resolveDensityPath(context, folder.getRoot() + "/", "fx/snow.png"));
    }

    @Test
    public void aMissingDensityFolderFallsBackToThePathScaledFromItsDensity() throws Exception {
        String path = writePng("fx/snow.png", 40);
        // With no density folder, the 40-wide image is taken as drawn for 320 and scaled to mdpi's
        // 160: 40 * 160 / 320 = 20.
        assertEquals(20, BitmapLoader.loadDensityBitmap(context, path, 320).getWidth());
        // With no folder for density 480, the path comes back unchanged.
        assertEquals(path, BitmapLoader.resolveDensityDir(path, 480));
        assertEquals("fx/snow.png", BitmapLoader.resolveDensityPath(context, folder.getRoot() + "/", "fx/snow.png"));
        // loadUnscaledBitmap ignores density: the 40-wide file stays 40 wide, and the test expects
        // the result to be mutable.
        assertEquals(40, BitmapLoader.loadUnscaledBitmap(path).getWidth());
        assertTrue(BitmapLoader.loadUnscaledBitmap(path).isMutable());
    }

    @Test
    public void textFilesAndStreamsAreReadAndAMissingFileGivesNothing() throws Exception {
        File text = folder.newFile("notes.txt");
        Files.write(text.toPath(), "first\nsecond".getBytes());
        // Every line comes back followed by a newline, so the last line gains one it did not have
        // in the file.
        assertEquals("first\nsecond\n", BitmapLoader.readTextFile(text.getPath()));
        try (InputStream in = BitmapLoader.openStream(text.getPath())) {
            assertEquals('f', in.read());
        }
        // A missing file gives an empty string from readTextFile and null from openStream, not an
        // exception.
        assertEquals("", BitmapLoader.readTextFile(folder.getRoot() + "/missing.txt"));
        assertNull(BitmapLoader.openStream(folder.getRoot() + "/missing.txt"));
    }
}
