/*
 * Checks that EncryptedPreferences keeps values across instances and keeps them out of plain sight
 * in the file it writes. Each test starts from TestSupport.freshStart. open builds a new instance
 * over the same named file with the master key, so a second open reads what the first one wrote.
 */
package com.abc.barra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import org.robolectric.RuntimeEnvironment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;

import unnamed.EncryptedPreferences;
import unnamed.MasterKeyHelper;

@RunWith(RobolectricTestRunner.class)
public class EncryptedPreferencesTest
{
    Context context;

    @Before
    public void setUp()
    {
        TestSupport.freshStart();
        context = RuntimeEnvironment.getApplication();
    }

    EncryptedPreferences open() throws Exception
    {
        // Every call makes a new instance, so reading through a second one shows the values came
        // from the file and not from memory in the first.
        return EncryptedPreferences.create(MasterKeyHelper.getOrCreateKey(MasterKeyHelper.KEY_SPEC), context,
                EncryptedPreferences.KeyEncryption.AES256_SIV, EncryptedPreferences.ValueEncryption.AES256_GCM);
    }

    @Test
    public void valuesReadBackThroughANewInstanceAndAreNotStoredInPlainText() throws Exception
    {
        // Each put uses a different type, the string set included, so every type is read back
        // below.
        open().edit().putString("prefPos1_0", "1").putInt("prefPos4_0", 7).putFloat("prefPos3_0", 0.25f)
                .putBoolean("ActivarBarra", true).putStringSet("prefPan1", new HashSet<>(Arrays.asList("0", "2")))
                .commit();

        EncryptedPreferences again = open();
        assertEquals("1", again.getString("prefPos1_0", "0"));
        assertEquals(7, again.getInt("prefPos4_0", 3));
        assertEquals(0.25f, again.getFloat("prefPos3_0", 0f), 0f);
        assertTrue(again.getBoolean("ActivarBarra", false));
        assertEquals(new HashSet<>(Arrays.asList("0", "2")), again.getStringSet("prefPan1", null));
        // Exactly five entries, so the store adds no entries of its own that getAll would show.
        assertEquals(5, again.getAll().size());

        // The raw file under FILE_NAME is read with plain SharedPreferences to see what is really
        // on disk.
        SharedPreferences file = context.getSharedPreferences(EncryptedPreferences.FILE_NAME, Context.MODE_PRIVATE);
        for (Map.Entry<String, ?> entry : file.getAll().entrySet())
        {
            assertFalse(entry.getKey(), entry.getKey().contains("pref") || entry.getKey().contains("ActivarBarra"));
            // Neither the string "1" nor the int 7 may appear as a plain stored value.
            assertFalse(String.valueOf(entry.getValue()).equals("1") || String.valueOf(entry.getValue()).equals("7"));
        }
    }

    @Test
    public void missingKeysGiveTheDefaultAndClearKeepsTheStoreReadable() throws Exception
    {
        EncryptedPreferences preferences = open();
        assertEquals(10, preferences.getInt("prefTexto2_0", 10));
        preferences.edit().putInt("prefTexto2_0", 12).commit();
        // The clear is committed on the same instance. The new instances after it must still be
        // able to write and read, here the value 14.
        preferences.edit().clear().commit();

        assertFalse(preferences.contains("prefTexto2_0"));
        open().edit().putInt("prefTexto2_0", 14).commit();
        assertEquals(14, open().getInt("prefTexto2_0", 10));
    }
}
