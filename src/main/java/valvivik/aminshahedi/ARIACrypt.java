package valvivik.aminshahedi;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Password-based text encryption behind AriaEncryption. AES-256/GCM keyed by the SHA-256 of the password;
 * output is Base64 of a 12-byte random IV followed by the ciphertext and tag. GCM makes every wrong password
 * fail (tag mismatch), reported with the message AriaEncryption rewords ("pad block corrupted"); text that is
 * not Base64 (or too short to hold IV and tag) fails with "bad base-64".
 */
public class ARIACrypt {
    private static Cipher cipher(int mode, String pass, byte[] iv) throws Exception {
        Cipher c = Cipher.getInstance("AES/GCM/NoPadding");
        byte[] key = MessageDigest.getInstance("SHA-256").digest(pass.getBytes(StandardCharsets.UTF_8));
        c.init(mode, new SecretKeySpec(key, "AES"), new GCMParameterSpec(128, iv));
        return c;
    }

    public static String encrypt(String pass, String text) throws Exception {
        byte[] iv = new byte[12];
        new SecureRandom().nextBytes(iv);
        byte[] enc = cipher(Cipher.ENCRYPT_MODE, pass, iv).doFinal(text.getBytes(StandardCharsets.UTF_8));
        byte[] out = new byte[12 + enc.length];
        System.arraycopy(iv, 0, out, 0, 12);
        System.arraycopy(enc, 0, out, 12, enc.length);
        return Base64.encodeToString(out, Base64.NO_WRAP);
    }

    public static String decrypt(String pass, String text) throws Exception {
        byte[] in = Base64.decode(text, Base64.DEFAULT);
        if (in.length < 28) throw new IllegalArgumentException("bad base-64");
        try {
            byte[] iv = new byte[12];
            System.arraycopy(in, 0, iv, 0, 12);
            return new String(cipher(Cipher.DECRYPT_MODE, pass, iv).doFinal(in, 12, in.length - 12), StandardCharsets.UTF_8);
        } catch (BadPaddingException e) {
            throw new Exception("pad block corrupted", e);
        }
    }
}
