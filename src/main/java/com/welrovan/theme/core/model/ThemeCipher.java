/*
 * AES in CBC mode with PKCS5 padding, for byte arrays and for streams written to files. Keys and
 * IVs are passed as hex text, which hexToBytes turns into raw bytes. createCipher builds the
 * Cipher and returns null on any failure. The array methods call doFinal on that Cipher, and
 * processFile pipes a stream through a CipherInputStream into a file. Errors are printed rather
 * than thrown, so callers see them only as a null or false result.
 */
package com.welrovan.theme.core.model;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES helpers used to encrypt/decrypt byte arrays and streams.
 */
public class ThemeCipher {

    /**
     * encrypt and decrypt use this when their key argument is null. It goes through hexToBytes, so
     * it is read as hex text.
     */
    public static final String DEFAULT_KEY = "AES_KEY_HEX_PLACEHOLDER_32_CHARS";
    public static final String DEFAULT_IV = "D1D99CA9B7EC0708C83ECCA4B635DBF1";

    /*
     * AES/CBC/PKCS5Padding
     */
    private static Cipher createCipher(int mode, String sKey, String sIv) {
        Cipher cipher = null;
        try {
            byte[] key = hexToBytes(sKey);
            byte[] iv = hexToBytes(sIv);
            cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            SecretKeySpec keySpec = new SecretKeySpec(key, "AES");
            // Only the first block-size bytes of the parsed IV are used. For AES that is 16 bytes,
            // which is 32 hex characters.
            IvParameterSpec ivSpec = new IvParameterSpec(iv, 0, cipher.getBlockSize());

            cipher.init(mode, keySpec, ivSpec);
        } catch (Exception ex) {
            ex.printStackTrace();
            cipher = null;
        }
        return cipher;
    }

    /**
     * Returns true only when the whole stream was copied. In every path the input stream is
     * closed, including a rejected mode, so the caller gives up ownership of it.
     */
    private static boolean processFile(int mode, InputStream is, String savePath, String sKey, String sIv) {
        if (mode != Cipher.ENCRYPT_MODE && mode != Cipher.DECRYPT_MODE) {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            return false;
        }
        boolean success = false;
        FileOutputStream fos = null;
        try {
            Cipher cipher = createCipher(mode, sKey, sIv);
            InputStream cis = null;
            File saveFile = new File(savePath);
            // Creates any missing parent folders so that FileOutputStream can open the target
            // path.
            if (!saveFile.getParentFile().exists()) {
                saveFile.getParentFile().mkdirs();
            }
            fos = new FileOutputStream(saveFile);
            cis = new CipherInputStream(is, cipher);
            byte[] buffer = new byte[2048];
            int read;
            // Reads in 2048-byte chunks. Padding is checked or added when the CipherInputStream
            // reaches the end of its input.
            while ((read = cis.read(buffer)) >= 0) {
                fos.write(buffer, 0, read);
            }
            success = true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return success;
    }

    public static boolean decryptToFile(InputStream is, String savePath, String sKey, String sIv) {
        return processFile(Cipher.DECRYPT_MODE, is, savePath, sKey, sIv);
    }

    /**
     * Each pair of characters becomes one byte. For example, "1F" gives 1 × 16 + 15 = 31. An
     * odd-length string makes charAt throw, which createCipher catches, so it then returns null.
     */
    private static byte[] hexToBytes(String hexStr) {
        int len = hexStr.length();
        byte[] result = new byte[len / 2];
        for (int i = 0; i < len; i += 2) {
            result[i / 2] = (byte) ((Character.digit(hexStr.charAt(i), 16) << 4)
                    + Character.digit(hexStr.charAt(i + 1), 16));
        }
        return result;
    }

    public static byte[] encrypt(byte[] src, byte[] key, byte[] iv) {
        byte[] result = null;
        try {
            // The key and IV arrays are turned into Strings and parsed as hex, so callers pass hex
            // text rather than raw key bytes. For example, 32 hex characters give a 16-byte
            // AES-128 key.
            Cipher cipher = createCipher(Cipher.ENCRYPT_MODE,
                    key == null ? DEFAULT_KEY : new String(key),
                    iv == null ? DEFAULT_IV : new String(iv));
            if (cipher != null) {
                result = cipher.doFinal(src);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static boolean encryptToFile(InputStream is, String savePath, String sKey, String sIv) {
        return processFile(Cipher.ENCRYPT_MODE, is, savePath, sKey, sIv);
    }

    public static byte[] decrypt(byte[] sSrc, byte[] key, byte[] iv) {
        try {
            Cipher cipher = createCipher(Cipher.DECRYPT_MODE, key == null ? DEFAULT_KEY : new String(key),
                    iv == null ? DEFAULT_IV : new String(iv));
            // If createCipher returned null, this call throws, and the catch below turns that into
            // a null result.
            return cipher.doFinal(sSrc);
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

}
