/*
 * Encrypts and decrypts strings with AES in ECB mode with PKCS5 padding, using a key made directly
 * from a seed string. encryptMsg and decryptMsg must be given the same key, and the text is UTF-8
 * on both sides.
 */
package net.telvino.operator.util;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

public class CriptographyHelper {
    public static SecretKey generateKey(String seed) {
        // Takes the first 32 characters, and a seed shorter than that throws
        // StringIndexOutOfBoundsException. A 36-character UUID string gives 32 ASCII bytes, a
        // 256-bit AES key.
        String key = seed.substring(0, 32);
        return new SecretKeySpec(key.getBytes(), "AES");
    }

    public static byte[] encryptMsg(String message, SecretKey secret) throws NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException, IllegalBlockSizeException, BadPaddingException, UnsupportedEncodingException {
        Cipher cipher;
        cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, secret);
        return cipher.doFinal(message.getBytes("UTF-8"));
    }

    public static String decryptMsg(byte[] cipherText, SecretKey secret) throws NoSuchPaddingException, NoSuchAlgorithmException, InvalidKeyException, BadPaddingException, IllegalBlockSizeException, UnsupportedEncodingException {
        Cipher cipher;
        cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, secret);
        // doFinal checks the padding, so a wrong key or altered bytes usually throw
        // BadPaddingException rather than return text.
        String decryptString = new String(cipher.doFinal(cipherText), "UTF-8");
        return decryptString;
    }
}
