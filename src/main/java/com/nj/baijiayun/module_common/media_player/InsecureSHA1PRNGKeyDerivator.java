/*
 * Derives key bytes from a seed the way the old "SHA1PRNG" key code did: a SHA1PRNG seeded with
 * the seed alone before its first use, read for the key size. The same seed always gives the same
 * key, which is why it is insecure as a key derivation.
 */
package com.nj.baijiayun.module_common.media_player;

import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

class InsecureSHA1PRNGKeyDerivator {

    public static byte[] deriveInsecureKey(byte[] seed, int keySizeBytes) throws NoSuchAlgorithmException {
        SecureRandom random = SecureRandom.getInstance("SHA1PRNG");
        random.setSeed(seed);
        byte[] key = new byte[keySizeBytes];
        random.nextBytes(key);
        return key;
    }
}
