/*
 * Builds the Cryptor used for encryption, falling back to DefaultCryptor whenever keystore-backed
 * encryption is unavailable. Callers get the cipher and key from the two provide methods and then
 * pass both to provideCryptor.
 */
package com.galtetia.myresource.deprecated.security

import android.os.Build
import javax.crypto.Cipher
import javax.crypto.SecretKey

object SecurityModule
{
    // Returns null instead of throwing when KeyStoreCryptor raises CryptorException; other
    // exceptions still propagate.
    fun provideCipher() : Cipher?
    {
        var cipher: Cipher? = null
        try
        {
            cipher = KeyStoreCryptor.newCipher()
        }
        catch (_: CryptorException)
        {
            // ignore
        }
        return cipher
    }

    fun provideSecretKey() : SecretKey?
    {
        var secretKey: SecretKey? = null
        try
        {
            secretKey = KeyStoreCryptor.secretKey()
        }
        catch (_: CryptorException)
        {
            // ignore
        }
        return secretKey
    }

    fun provideCryptor(cipher: Cipher?, secretKey: SecretKey?): Cryptor
    {
        // On devices below API 23, DefaultCryptor is always returned and the cipher and key are
        // ignored.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M)
        {
            return DefaultCryptor()
        }
        // If either the cipher or the key is null, the code falls back to DefaultCryptor.
        return if (cipher != null && secretKey != null)
        {
            com.galtetia.myresource.deprecated.security.KeyStoreCryptor(cipher, secretKey)
        }
        else
        {
            DefaultCryptor()
        }
    }
}
