/*
 * Pairs a plain-text value with static encrypt and decrypt helpers. setKey must run before either
 * helper, or run throws IllegalStateException.
 */
package br.gov.alnovex.report.common.api.cypherstring;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * A text kept encrypted in its column (personal data such as a record number). The value holds the plain
 * text; {@link #encrypt(String)} and {@link #decrypt(String)} are the column encoding, shared by the SQL
 * layer and the JPA converter. The encoding is deterministic (AES, key from the setting
 * {@code esus.cypher.key}), so equal texts give equal column values.
 */
public class CypherString {

	/**
	 * Shared by all instances and threads; volatile so that a key set by setKey is seen by calls
	 * on other threads.
	 */
	private static volatile SecretKeySpec key;

	private final String value;

	public CypherString(String value) {
		this.value = value;
	}

	public static void setKey(String secret) {
		try {
			byte[] digest = MessageDigest.getInstance("SHA-256").digest(secret.getBytes(StandardCharsets.UTF_8));
			// The key is the first 16 bytes of the SHA-256 digest of the secret, giving a 128-bit
			// AES key; a null secret throws NullPointerException.
			key = new SecretKeySpec(digest, 0, 16, "AES");
		} catch (GeneralSecurityException e) {
			throw new IllegalStateException(e);
		}
	}

	public static String encrypt(String plain) {
		// Null maps to null in both directions, so a null column value stays null.
		if (plain == null) {
			return null;
		}
		byte[] bytes = run(Cipher.ENCRYPT_MODE, plain.getBytes(StandardCharsets.UTF_8));
		return Base64.getEncoder().encodeToString(bytes);
	}

	public static String decrypt(String encoded) {
		if (encoded == null) {
			return null;
		}
		return new String(run(Cipher.DECRYPT_MODE, Base64.getDecoder().decode(encoded)), StandardCharsets.UTF_8);
	}

	private static byte[] run(int mode, byte[] input) {
		if (key == null) {
			throw new IllegalStateException("esus.cypher.key is not set");
		}
		try {
			// A new Cipher is made per call, as Cipher instances are not thread-safe and the
			// helpers are static.
			Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
			cipher.init(mode, key);
			return cipher.doFinal(input);
		} catch (GeneralSecurityException e) {
			throw new IllegalArgumentException("column value does not decrypt", e);
		}
	}

	@Override
	public String toString() {
		return value;
	}

}
