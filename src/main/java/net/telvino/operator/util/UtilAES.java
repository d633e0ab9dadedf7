/*
 * Encrypts and decrypts byte arrays with AES in CBC mode with PKCS7 padding. Every call uses the
 * key and IV constants below, so decrypt only reverses output that encrypt produced with the same
 * constants. Each call builds a fresh Cipher, and any checked crypto failure is rethrown as a
 * RuntimeException that carries only the original message.
 */
package net.telvino.operator.util;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class UtilAES {
    private static final String SECRET_KEY      = "REPLACE_WITH_32_BYTE_SECRET_KEY!";
    private static final String IV              = "REPLACE_WITH_IV!";

    public static byte[] decrypt(byte[] encrypted) {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
            // getBytes uses the platform default charset. AES accepts only 16, 24 or 32 byte keys;
            // any other length makes init throw InvalidKeyException.
            SecretKeySpec key = new SecretKeySpec(SECRET_KEY.getBytes(), "AES");
            // CBC needs an IV of exactly 16 bytes, or init fails with
            // InvalidAlgorithmParameterException.
            IvParameterSpec ivParameterSpec = new IvParameterSpec(IV.getBytes());
            cipher.init(Cipher.DECRYPT_MODE, key, ivParameterSpec);

            // A wrong key, a wrong IV or corrupted input usually shows up as BadPaddingException.
            // Input whose length is not a multiple of 16 gives IllegalBlockSizeException.
            return cipher.doFinal(encrypted);
        } catch (NoSuchAlgorithmException | NoSuchPaddingException | InvalidKeyException | BadPaddingException | IllegalBlockSizeException |
                InvalidAlgorithmParameterException e) {
            throw new RuntimeException(e.getMessage());
        }
    }

    public static byte[] encrypt(byte[] plainText) {
        try {

            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
            SecretKeySpec key = new SecretKeySpec(SECRET_KEY.getBytes(), "AES");
            IvParameterSpec ivParameterSpec = new IvParameterSpec(IV.getBytes());
            cipher.init(Cipher.ENCRYPT_MODE, key, ivParameterSpec);

            // Padding always adds 1 to 16 bytes: 20 bytes of input give 32, and 16 bytes also give
            // 32.
            return cipher.doFinal(plainText);
        } catch (NoSuchAlgorithmException | NoSuchPaddingException | InvalidKeyException | InvalidAlgorithmParameterException |
                BadPaddingException | IllegalBlockSizeException e) {
            throw new RuntimeException(e.getMessage());
        }
    }
}
