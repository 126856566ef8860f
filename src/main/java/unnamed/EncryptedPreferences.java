/*
 * Stores every setting in one private SharedPreferences file, with both names and values
 * encrypted. A name is encrypted deterministically and Base64-encoded to form its stored key, so
 * lookups, contains and remove need no decryption. A value is serialized as a type byte plus
 * payload, encrypted with its stored key as associated data, and kept as a Base64 string. create
 * registers the Tink configs and loads or makes both keysets before the instance exists. Writes go
 * through EncryptedEditor, which also notifies registered listeners with the plain names.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.google.crypto.tink.Aead;
import com.google.crypto.tink.DeterministicAead;
import com.google.crypto.tink.KeyTemplates;
import com.google.crypto.tink.KeysetHandle;
import com.google.crypto.tink.aead.AeadConfig;
import com.google.crypto.tink.daead.DeterministicAeadConfig;
import com.google.crypto.tink.integration.android.AndroidKeysetManager;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A SharedPreferences kept in one private file whose keys are encrypted deterministically
 * (AES-SIV, so a key always maps to the same stored name) and whose values are encrypted with
 * AEAD (AES-GCM, bound to their encrypted key). Both keysets live in the same file, wrapped by
 * the master key in the Android Keystore.
 */
public final class EncryptedPreferences implements SharedPreferences
{
    /**
     * The same name is used as associated data when encrypting setting names.
     */
    public static final String FILE_NAME = "preferencias_cifradas";
    /**
     * AndroidKeysetManager keeps the wrapped keysets under these entries of the settings file;
     * getAll and clear skip them.
     */
    public static final String KEY_KEYSET = "__claves_keyset__";
    public static final String VALUE_KEYSET = "__valores_keyset__";

    /**
     * The constant names double as Tink key template names in create, so renaming one changes
     * which template is looked up.
     */
    public enum KeyEncryption { AES256_SIV }

    public enum ValueEncryption { AES256_GCM }

    // Value types, the first byte of each plain value.
    static final int STRING = 0, STRING_SET = 1, INT = 2, LONG = 3, FLOAT = 4, BOOLEAN = 5;

    public final SharedPreferences store;
    public final DeterministicAead keyCipher;
    public final Aead valueCipher;
    /**
     * Copy-on-write, so a listener may register or unregister while notifyListeners is iterating.
     */
    public final List<OnSharedPreferenceChangeListener> listeners = new CopyOnWriteArrayList<>();

    public EncryptedPreferences(SharedPreferences store, DeterministicAead keyCipher, Aead valueCipher)
    {
        this.store = store;
        this.keyCipher = keyCipher;
        this.valueCipher = valueCipher;
    }

    /**
     * Throws when the Keystore master key or a stored keyset cannot be used; MainActivity only
     * logs the failure.
     */
    public static EncryptedPreferences create(String masterKeyAlias, Context context, KeyEncryption keyEncryption,
                                              ValueEncryption valueEncryption) throws GeneralSecurityException, IOException
    {
        // Registration must come before KeyTemplates.get and getPrimitive, which look up these key
        // types.
        DeterministicAeadConfig.register();
        AeadConfig.register();
        String masterKeyUri = "android-keystore://" + masterKeyAlias;
        // On first use the manager generates the keyset and stores it wrapped by the master key.
        // Later it reads the stored one back, so each name keeps mapping to the same stored key.
        KeysetHandle keys = new AndroidKeysetManager.Builder()
                .withKeyTemplate(KeyTemplates.get(keyEncryption.name()))
                .withSharedPref(context, KEY_KEYSET, FILE_NAME)
                .withMasterKeyUri(masterKeyUri)
                .build().getKeysetHandle();
        KeysetHandle values = new AndroidKeysetManager.Builder()
                .withKeyTemplate(KeyTemplates.get(valueEncryption.name()))
                .withSharedPref(context, VALUE_KEYSET, FILE_NAME)
                .withMasterKeyUri(masterKeyUri)
                .build().getKeysetHandle();
        return new EncryptedPreferences(context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE),
                keys.getPrimitive(DeterministicAead.class), values.getPrimitive(Aead.class));
    }

    public final String encryptKey(String key)
    {
        try
        {
            // The same name always gives the same Base64 text, which is what lets get find a value
            // without scanning the file. NO_WRAP keeps that text on one line.
            return Base64.encodeToString(keyCipher.encryptDeterministically(
                    key.getBytes(StandardCharsets.UTF_8), FILE_NAME.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        }
        catch (GeneralSecurityException ex)
        {
            // SharedPreferences methods declare no checked exceptions, so the failure is wrapped
            // in the unchecked SecurityException.
            throw new SecurityException("No se pudo cifrar la clave " + key, ex);
        }
    }

    public final String decryptKey(String storedKey) throws GeneralSecurityException
    {
        // Reverses encryptKey for getAll. A stored key that encryptKey did not produce fails here
        // with GeneralSecurityException.
        return new String(keyCipher.decryptDeterministically(Base64.decode(storedKey, Base64.NO_WRAP),
                FILE_NAME.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
    }

    public static boolean isKeyset(String storedKey)
    {
        // True only for the two keyset entries, which hold no encrypted setting.
        return KEY_KEYSET.equals(storedKey) || VALUE_KEYSET.equals(storedKey);
    }

    /**
     * The plain value stored under storedKey, or null when there is none.
     */
    public final Object read(String storedKey)
    {
        // Every value, whatever its type, is kept as a string in the underlying file.
        String encrypted = store.getString(storedKey, null);
        if (encrypted == null)
            return null;
        try
        {
            // The stored key is the associated data, so a value moved under another stored key
            // fails authentication and throws.
            byte[] plain = valueCipher.decrypt(Base64.decode(encrypted, Base64.NO_WRAP),
                    storedKey.getBytes(StandardCharsets.UTF_8));
            DataInputStream in = new DataInputStream(new ByteArrayInputStream(plain));
            // The first byte is the type tag written by EncryptedEditor.put, and the payload is
            // read in the same order it was written.
            switch (in.readByte())
            {
                case STRING: return in.readUTF();
                case STRING_SET:
                    Set<String> set = new HashSet<>();
                    // The count comes first, and a count of 0 yields an empty set.
                    for (int i = in.readInt(); i > 0; i--)
                        set.add(in.readUTF());
                    return set;
                case INT: return in.readInt();
                case LONG: return in.readLong();
                case FLOAT: return in.readFloat();
                case BOOLEAN: return in.readBoolean();
                // An unknown tag is raised as an IOException, so it ends in the same
                // SecurityException as a failed decryption.
                default: throw new IOException("Tipo de valor desconocido");
            }
        }
        catch (GeneralSecurityException | IOException ex)
        {
            throw new SecurityException("No se pudo descifrar un valor", ex);
        }
    }

    /**
     * Shared by the typed getters. The default is returned only when nothing is stored, not when
     * the stored value has another type.
     */
    public final Object get(String key, Object defValue)
    {
        Object value = read(encryptKey(key));
        return value == null ? defValue : value;
    }

    @Override
    public Map<String, ?> getAll()
    {
        Map<String, Object> all = new HashMap<>();
        // Each remaining stored key is decrypted and its value read, so one entry that cannot be
        // decrypted makes the whole call throw.
        for (String storedKey : store.getAll().keySet())
        {
            if (isKeyset(storedKey))
                continue;
            try
            {
                all.put(decryptKey(storedKey), read(storedKey));
            }
            catch (GeneralSecurityException ex)
            {
                throw new SecurityException("No se pudo descifrar una clave", ex);
            }
        }
        return all;
    }

    @Override
    public String getString(String key, String defValue)
    {
        // The cast requires the value to have been stored by the matching put; a setting stored
        // with putInt and read with getString throws ClassCastException.
        return (String) get(key, defValue);
    }

    @Override
    @SuppressWarnings("unchecked")
    public Set<String> getStringSet(String key, Set<String> defValues)
    {
        return (Set<String>) get(key, defValues);
    }

    @Override
    public int getInt(String key, int defValue)
    {
        return (Integer) get(key, defValue);
    }

    @Override
    public long getLong(String key, long defValue)
    {
        return (Long) get(key, defValue);
    }

    @Override
    public float getFloat(String key, float defValue)
    {
        // SettingsFragment reads prefPos3 this way, matching PrefSaver's putFloat.
        return (Float) get(key, defValue);
    }

    @Override
    public boolean getBoolean(String key, boolean defValue)
    {
        return (Boolean) get(key, defValue);
    }

    @Override
    public boolean contains(String key)
    {
        // Tests the stored key directly, without decrypting anything.
        return store.contains(encryptKey(key));
    }

    @Override
    public Editor edit()
    {
        // Each call returns a new editor with its own pending changes and its own list of changed
        // names.
        return new EncryptedEditor(this);
    }

    @Override
    public void registerOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener)
    {
        // Duplicates are kept, so a listener added twice is called twice for each change.
        listeners.add(listener);
    }

    @Override
    public void unregisterOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener)
    {
        listeners.remove(listener);
    }

    /**
     * Encrypts each change into the underlying file's editor; listeners hear of the changed keys
     * once the changes are written.
     */
    public static final class EncryptedEditor implements Editor
    {
        public final EncryptedPreferences preferences;
        public final Editor editor;
        /**
         * Plain names changed since the last commit or apply, in order and with repeats.
         */
        public final List<String> changedKeys = new ArrayList<>();

        public EncryptedEditor(EncryptedPreferences preferences)
        {
            this.preferences = preferences;
            this.editor = preferences.store.edit();
        }

        /**
         * Writes the type byte, then the payload in the layout read expects. It encrypts that with
         * the stored key as associated data and queues it on the file's editor. The value's class
         * must match the type, or the casts below throw.
         */
        public final Editor put(String key, int type, Object value)
        {
            // A null value is treated as a removal, so putString(k, null) deletes k.
            if (value == null)
                return remove(key);
            String storedKey = preferences.encryptKey(key);
            try
            {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                DataOutputStream out = new DataOutputStream(bytes);
                // writeByte keeps the low 8 bits, which is enough for tags 0 to 5.
                out.writeByte(type);
                switch (type)
                {
                    // writeUTF writes a two-byte length first and fails for text over 65535
                    // encoded bytes; that IOException becomes a SecurityException.
                    case STRING: out.writeUTF((String) value); break;
                    case STRING_SET:
                        Set<?> set = (Set<?>) value;
                        // The size comes first so read knows how many strings follow; {a, b} is
                        // written as tag 1, the int 2, then a and b.
                        out.writeInt(set.size());
                        for (Object item : set)
                            out.writeUTF((String) item);
                        break;
                    case INT: out.writeInt((Integer) value); break;
                    case LONG: out.writeLong((Long) value); break;
                    case FLOAT: out.writeFloat((Float) value); break;
                    case BOOLEAN: out.writeBoolean((Boolean) value); break;
                }
                // The associated data is the same stored key that read uses, so this value only
                // decrypts under this name.
                editor.putString(storedKey, Base64.encodeToString(preferences.valueCipher.encrypt(bytes.toByteArray(),
                        storedKey.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP));
            }
            catch (GeneralSecurityException | IOException ex)
            {
                throw new SecurityException("No se pudo cifrar el valor de " + key, ex);
            }
            // The name is recorded only after the value is queued, so a failed encryption is never
            // reported to listeners.
            changedKeys.add(key);
            return this;
        }

        @Override
        public Editor putString(String key, String value)
        {
            return put(key, STRING, value);
        }

        @Override
        public Editor putStringSet(String key, Set<String> values)
        {
            return put(key, STRING_SET, values);
        }

        @Override
        public Editor putInt(String key, int value)
        {
            return put(key, INT, value);
        }

        @Override
        public Editor putLong(String key, long value)
        {
            return put(key, LONG, value);
        }

        @Override
        public Editor putFloat(String key, float value)
        {
            return put(key, FLOAT, value);
        }

        @Override
        public Editor putBoolean(String key, boolean value)
        {
            return put(key, BOOLEAN, value);
        }

        @Override
        public Editor remove(String key)
        {
            // Deterministic encryption yields the same stored key that put used, so the matching
            // entry is removed.
            editor.remove(preferences.encryptKey(key));
            changedKeys.add(key);
            return this;
        }

        /**
         * Removes every setting but keeps the keysets that the file needs to be read again.
         */
        @Override
        public Editor clear()
        {
            // Only the entries present in the file when clear is called are queued for removal.
            for (String storedKey : preferences.store.getAll().keySet())
                if (!isKeyset(storedKey))
                    editor.remove(storedKey);
            return this;
        }

        @Override
        public boolean commit()
        {
            // Listeners run after the synchronous write whether or not it succeeded, and the
            // write's result is returned unchanged.
            boolean written = editor.commit();
            notifyListeners();
            return written;
        }

        @Override
        public void apply()
        {
            // apply updates the underlying file's memory at once and writes to disk later, so
            // listeners may run before the disk write finishes.
            editor.apply();
            notifyListeners();
        }

        public final void notifyListeners()
        {
            // Each listener hears every changed name in order, given as the plain name rather than
            // the stored one.
            for (OnSharedPreferenceChangeListener listener : preferences.listeners)
                for (String key : changedKeys)
                    listener.onSharedPreferenceChanged(preferences, key);
            // Cleared so that a reused editor does not report the same names again.
            changedKeys.clear();
        }
    }
}
