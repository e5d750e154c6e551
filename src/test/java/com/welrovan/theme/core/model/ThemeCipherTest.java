/*
 * Tests ThemeCipher round trips: encrypting and then decrypting gives the input back with the
 * default key (null key and iv), with a given key and iv, and through files. A different key must
 * not give the plain text back. The file helpers must create missing parent folders and write
 * exactly what encrypt returns.
 */
package com.welrovan.theme.core.model;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ThemeCipherTest {
    private static final byte[] PLAIN = "theme.xml: <layout name=\"root\"/>".getBytes();

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void bytesComeBackThroughTheDefaultKey() {
        // Null key and iv select the default pair; the file test confirms this by comparing with
        // bytes encrypted using DEFAULT_KEY and DEFAULT_IV.
        byte[] encrypted = ThemeCipher.encrypt(PLAIN, null, null);
        assertFalse(Arrays.equals(PLAIN, encrypted));
        assertArrayEquals(PLAIN, ThemeCipher.decrypt(encrypted, null, null));
    }

    @Test
    public void bytesComeBackThroughAGivenHexKeyAndNotThroughAnother() {
        // The key and iv are passed as the bytes of 32-character hex text.
        byte[] key = "00112233445566778899AABBCCDDEEFF".getBytes();
        byte[] iv = "0F0E0D0C0B0A09080706050403020100".getBytes();
        byte[] encrypted = ThemeCipher.encrypt(PLAIN, key, iv);
        assertArrayEquals(PLAIN, ThemeCipher.decrypt(encrypted, key, iv));
        byte[] otherKey = "FFEEDDCCBBAA99887766554433221100".getBytes();
        // The test checks only that the output differs from the plain text, not whether decryption
        // fails or throws.
        assertFalse(Arrays.equals(PLAIN, ThemeCipher.decrypt(encrypted, otherKey, iv)));
    }

    @Test
    public void streamsAreEncryptedAndDecryptedToFilesInNewFolders() throws Exception {
        // Folders a and b/c do not exist yet, so the helpers must create them.
        String encrypted = new File(folder.getRoot(), "a/theme.bin").getPath();
        String decrypted = new File(folder.getRoot(), "b/c/theme.xml").getPath();
        assertTrue(ThemeCipher.encryptToFile(new ByteArrayInputStream(PLAIN), encrypted,
                ThemeCipher.DEFAULT_KEY, ThemeCipher.DEFAULT_IV));
        assertTrue(ThemeCipher.decryptToFile(new FileInputStream(encrypted), decrypted,
                ThemeCipher.DEFAULT_KEY, ThemeCipher.DEFAULT_IV));
        assertArrayEquals(PLAIN, Files.readAllBytes(new File(decrypted).toPath()));
        // For a fixed key and iv the output is the same every time, so the file must hold the same
        // bytes that encrypt gives with nulls.
        assertArrayEquals(ThemeCipher.encrypt(PLAIN, null, null), Files.readAllBytes(new File(encrypted).toPath()));
    }
}
