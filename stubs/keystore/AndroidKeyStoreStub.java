/*
 * Stand-in for the device's Android Keystore, which Robolectric lacks: a JCA provider named
 * "AndroidKeyStore" holding AES keys in memory for the life of the process. The tests and the
 * start register it with Security.addProvider before the settings store is opened; on a device
 * the system's own provider answers under that name.
 */
package keystore;

import android.security.keystore.KeyGenParameterSpec;

import java.io.InputStream;
import java.io.OutputStream;
import java.security.Key;
import java.security.KeyStoreSpi;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.cert.Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.KeyGeneratorSpi;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

public final class AndroidKeyStoreStub extends Provider
{
    static final Map<String, Key> KEYS = new ConcurrentHashMap<>();

    public AndroidKeyStoreStub()
    {
        super("AndroidKeyStore", "1.0", "Almacén de claves en memoria para pruebas");
        put("KeyStore.AndroidKeyStore", Store.class.getName());
        put("KeyGenerator.AES", AesGenerator.class.getName());
    }

    public static final class Store extends KeyStoreSpi
    {
        @Override public Key engineGetKey(String alias, char[] password) { return KEYS.get(alias); }
        /**
         * Always null here, where the system keystore gives a certificate chain for asymmetric key
         * entries.
         */
        @Override public Certificate[] engineGetCertificateChain(String alias) { return null; }
        @Override public Certificate engineGetCertificate(String alias) { return null; }
        @Override public Date engineGetCreationDate(String alias) { return null; }
        @Override public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) { KEYS.put(alias, key); }
        @Override public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) { throw new UnsupportedOperationException(); }
        @Override public void engineSetCertificateEntry(String alias, Certificate cert) { throw new UnsupportedOperationException(); }
        @Override public void engineDeleteEntry(String alias) { KEYS.remove(alias); }
        @Override public Enumeration<String> engineAliases() { return Collections.enumeration(KEYS.keySet()); }
        @Override public boolean engineContainsAlias(String alias) { return KEYS.containsKey(alias); }
        @Override public int engineSize() { return KEYS.size(); }
        @Override public boolean engineIsKeyEntry(String alias) { return KEYS.containsKey(alias); }
        @Override public boolean engineIsCertificateEntry(String alias) { return false; }
        @Override public String engineGetCertificateAlias(Certificate cert) { return null; }
        @Override public void engineStore(OutputStream stream, char[] password) {}
        @Override public void engineLoad(InputStream stream, char[] password) {}
    }

    /**
     * Makes a random AES key of the spec's size and keeps it under the spec's alias.
     */
    public static final class AesGenerator extends KeyGeneratorSpi
    {
        KeyGenParameterSpec spec;
        SecureRandom random = new SecureRandom();

        @Override
        protected void engineInit(SecureRandom random) { throw new UnsupportedOperationException("Falta KeyGenParameterSpec"); }

        @Override
        protected void engineInit(AlgorithmParameterSpec params, SecureRandom random)
        {
            // Only the alias and key size are read later; purposes, block modes and paddings are
            // not enforced, while the system keystore refuses uses the spec does not allow.
            this.spec = (KeyGenParameterSpec) params;
        }

        @Override
        protected void engineInit(int keysize, SecureRandom random) { throw new UnsupportedOperationException("Falta KeyGenParameterSpec"); }

        @Override
        protected SecretKey engineGenerateKey()
        {
            byte[] bytes = new byte[(spec.getKeySize() > 0 ? spec.getKeySize() : 256) / 8];
            random.nextBytes(bytes);
            // The key's bytes are readable through getEncoded here, unlike a key kept in the
            // system keystore, which returns null there.
            SecretKey key = new SecretKeySpec(bytes, "AES");
            KEYS.put(spec.getKeystoreAlias(), key);
            return key;
        }
    }
}
