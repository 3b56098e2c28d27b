/*
 * Encrypts text with AES/CBC under a key and IV made from the two string fields, and decrypts hex
 * text back to bytes. With NoPadding set, encrypt pads the text with spaces to whole 16-byte
 * blocks, and decrypt hands those spaces back in its result. bytesToHex turns encrypt's output
 * into the form decrypt takes, and one shared Cipher is re-initialised on every call.
 */
package com.syrano.commom;

import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesCipher {
    private String IV_STRING = "IV_PLACEHOLDER16";
    private String KEY_STRING = "KEY_PLACEHOLDER1";
    private IvParameterSpec ivSpec = new IvParameterSpec(IV_STRING.getBytes());
    private SecretKeySpec keySpec;
    private Cipher cipher;

    public AesCipher() {
        keySpec = new SecretKeySpec(KEY_STRING.getBytes(), "AES");
        try {
            // If this transformation is unavailable, the error is only printed and cipher stays
            // null. Later encrypt and decrypt calls then fail inside their try and surface as a
            // wrapped Exception.
            cipher = Cipher.getInstance("AES/CBC/NoPadding");
        }
        catch (NoSuchAlgorithmException nsae) {
            nsae.printStackTrace();
        }
        catch (NoSuchPaddingException nspe) {
            nspe.printStackTrace();
        }
    }

    public byte[] encrypt(String input) throws Exception {
        if ((input != null) && (input.length() != 0)) {
            try {
                cipher.init(Cipher.ENCRYPT_MODE, keySpec, ivSpec);
                // init must come before each doFinal because encrypt and decrypt share this one
                // Cipher and switch its mode.
                return cipher.doFinal(padToBlockSize(input).getBytes());
            }
            catch (Exception e) {
                throw new Exception("[encrypt] " + e.getMessage());
            }
        }

        throw new Exception("Empty string");
    }

    public byte[] decrypt(String input) throws Exception {
        if ((input != null) && (input.length() != 0)) {
            try {
                cipher.init(Cipher.DECRYPT_MODE, keySpec, ivSpec);
                return cipher.doFinal(hexToBytes(input));
            }
            catch (Exception e) {
                throw new Exception("[decrypt] " + e.getMessage());
            }
        }

        throw new Exception("Empty string");
    }

    public static String bytesToHex(byte[] data) {
        if (data == null) {
            return null;
        }

        String hex = "";
        for (int i = 0; i < data.length; i++) {
            // Each byte becomes exactly two lowercase digits: 0x0A gives "0a" and -1 gives "ff".
            if ((data[i] & 0xff) < 0x10)
                hex = hex + "0" + Integer.toHexString(data[i] & 0xff);
            else hex = hex + Integer.toHexString(data[i] & 0xff);
        }
        return hex;
    }

    public static byte[] hexToBytes(String hex) {
        if (hex == null) {
            return null;
        }
        else if (hex.length() < 2) {
            return null;
        }
        else {
            // An odd trailing character is dropped, so "0af" yields one byte, 10.
            int len = hex.length() / 2;
            byte[] buffer = new byte[len];
            for (int i = 0; i < len; i++) {
                buffer[i] = (byte) Integer.parseInt(hex.substring(i * 2, i * 2 + 2), 16);
            }
            return buffer;
        }
    }

    /**
     * Pads a plain text string so that its length in bytes is a multiple of the block size.
     * @param src - plain text
     * @return modified plain text
     */
    private static String padToBlockSize(String src) {
        int blockSize = 16;
        // A length already on a block boundary still gains a full block: 5 bytes get 11 spaces (16
        // in all), and 16 bytes get 16 spaces (32).
        int padChars = (blockSize - (src.getBytes().length % blockSize));
        String paddedString = src;
        for (int i = 0; i < padChars; i++) {
            paddedString = paddedString + " ";
        }
        return paddedString;
    }
}
