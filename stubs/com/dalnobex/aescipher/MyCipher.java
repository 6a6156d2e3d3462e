// Stand-in for the com.dalnobex.aescipher library: AES text encryption. Key = first 16 bytes of SHA-256(UTF-8 key);
// output = Base64(random 16-byte IV + AES/CBC/PKCS5Padding ciphertext of the UTF-8 text). Empty input gives "".
package com.dalnobex.aescipher;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Base64;
import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class MyCipher {
    public String Encrypt(String key, String text) throws Exception {
        if (text == null || text.isEmpty()) return "";
        byte[] iv = new byte[16];
        new SecureRandom().nextBytes(iv);
        byte[] c = cipher(Cipher.ENCRYPT_MODE, key, iv).doFinal(text.getBytes(StandardCharsets.UTF_8));
        byte[] out = Arrays.copyOf(iv, 16 + c.length);
        System.arraycopy(c, 0, out, 16, c.length);
        return Base64.getEncoder().encodeToString(out);
    }

    /** Throws on text that is not Base64 or was not encrypted with this key. */
    public String Decrypt(String key, String text) throws Exception {
        if (text == null || text.isEmpty()) return "";
        byte[] in = Base64.getDecoder().decode(text.trim());
        if (in.length < 32) throw new IllegalArgumentException("not an encrypted text");
        byte[] p = cipher(Cipher.DECRYPT_MODE, key, Arrays.copyOf(in, 16)).doFinal(in, 16, in.length - 16);
        return new String(p, StandardCharsets.UTF_8);
    }

    private static Cipher cipher(int mode, String key, byte[] iv) throws Exception {
        byte[] k = Arrays.copyOf(MessageDigest.getInstance("SHA-256").digest(key.getBytes(StandardCharsets.UTF_8)), 16);
        Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
        c.init(mode, new SecretKeySpec(k, "AES"), new IvParameterSpec(iv));
        return c;
    }
}
