/*
 * Encrypts and decrypts strings with AES-GCM under one 128-bit key that getKey loads from, or
 * creates and saves to, a private preferences file, then caches on the instance. encrypt puts a
 * fresh random 12-byte IV in front of the cipher text and Base64-encodes the whole. decrypt splits
 * that same layout apart again. Both log and return null on the errors they catch.
 */
package com.orm.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import timber.log.Timber;

/**
 * Encrypts short secrets (the stored password) with AES-GCM. The key is made once per install and
 * kept in the app's private preferences.
 */
public class Crypto {
    private static final String PREFS_NAME = "crypto";
    private static final String KEY_NAME = "key";
    private static final String TRANSFORMATION = "AES/GCM/NoPadding";
    /**
     * 12 bytes is the IV size GCM uses directly; decrypt relies on the same length to find where
     * the cipher text starts.
     */
    private static final int IV_LENGTH = 12;

    private final SharedPreferences mPreferences;
    private SecretKey mKey;

    public Crypto(Context context) {
        mPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /** Returns Base64 of IV followed by cipher text, or null if it fails. */
    public String encrypt(String plainText) {
        try {
            byte[] iv = new byte[IV_LENGTH];
            // A new random IV on every call; an IV must never repeat under the same GCM key, and
            // this also makes two encryptions of one text differ.
            new SecureRandom().nextBytes(iv);
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            // 128 is the tag length in bits; doFinal appends that 16-byte tag to the cipher text.
            cipher.init(Cipher.ENCRYPT_MODE, getKey(), new GCMParameterSpec(128, iv));
            byte[] encrypted = cipher.doFinal(plainText.getBytes(StandardCharsets.UTF_8));
            // For example, a 5-byte UTF-8 text gives 5 + 16 = 21 encrypted bytes, so out is 12 +
            // 21 = 33 bytes before Base64.
            byte[] out = new byte[IV_LENGTH + encrypted.length];
            System.arraycopy(iv, 0, out, 0, IV_LENGTH);
            System.arraycopy(encrypted, 0, out, IV_LENGTH, encrypted.length);
            return Base64.encodeToString(out, Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            Timber.e(e, "encrypt failed");
            return null;
        }
    }

    /** Reverses encrypt; returns null if the text was not made with this install's key. */
    public String decrypt(String encryptedText) {
        try {
            // Malformed Base64 throws IllegalArgumentException, which is caught below together
            // with the crypto errors.
            byte[] in = Base64.decode(encryptedText, Base64.NO_WRAP);
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            // The IV is read from the first 12 bytes of the decoded input.
            cipher.init(Cipher.DECRYPT_MODE, getKey(), new GCMParameterSpec(128, in, 0, IV_LENGTH));
            // A different key or altered bytes fail the tag check with AEADBadTagException, a
            // GeneralSecurityException, so the result is null and never wrong text.
            return new String(cipher.doFinal(in, IV_LENGTH, in.length - IV_LENGTH), StandardCharsets.UTF_8);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            Timber.e(e, "decrypt failed");
            return null;
        }
    }

    /**
     * synchronized so that concurrent first calls on one instance create and store a single key;
     * after that, every call returns the cached mKey.
     */
    private synchronized SecretKey getKey() throws GeneralSecurityException {
        if (mKey == null) {
            String stored = mPreferences.getString(KEY_NAME, null);
            if (stored != null) {
                mKey = new SecretKeySpec(Base64.decode(stored, Base64.NO_WRAP), "AES");
            } else {
                KeyGenerator generator = KeyGenerator.getInstance("AES");
                // 128-bit key; the stored Base64 form is decoded back into the same bytes on a
                // later run.
                generator.init(128);
                mKey = generator.generateKey();
                mPreferences.edit().putString(KEY_NAME, Base64.encodeToString(mKey.getEncoded(), Base64.NO_WRAP)).apply();
            }
        }
        return mKey;
    }
}
