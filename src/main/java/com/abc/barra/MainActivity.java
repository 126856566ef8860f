/*
 * Hosts the settings screen and the in-app purchase of the premium product. onCreate opens the
 * shared store if nothing has opened it yet, connects billing while not premium, builds two tabs
 * and adds SettingsFragment. SettingsFragment loads every preference from the store and attaches a
 * saver to each one. The static billing client, premiumState and setPremiumMode are shared with
 * BillingConnectionListener, which reports purchases back here. A change of the premium flag, like
 * a saved setting, restarts ServicioAccesibilidad so it reads the store again.
 */
package com.abc.barra;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.display.DisplayManager;
import android.os.Bundle;
import android.view.Display;

import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.ListPreference;
import androidx.preference.MultiSelectListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceScreen;
import androidx.preference.SeekBarPreference;
import androidx.preference.TwoStatePreference;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.google.android.material.tabs.TabLayout;

import java.util.Collections;

import unnamed.AppGlobals;
import unnamed.BillingConnectionListener;
import unnamed.EncryptedPreferences;
import unnamed.MainTabSelectedListener;
import unnamed.MasterKeyHelper;

/**
 * Settings screen: a "Premium" tab that starts the purchase and the "Ajustes" tab with the
 * settings of the display chosen in prefPan2.
 */
public class MainActivity extends AppCompatActivity
{
    /**
     * Product id asked for in launchPurchaseFlow, and matched against each purchase's products in
     * BillingConnectionListener.
     */
    public static final String PRODUCTO_PREMIUM = "premium";

    /**
     * One client per process, created lazily by setupBillingClient. BillingConnectionListener
     * reaches it through this static field.
     */
    public static BillingClient billingClient;

    /**
     * Premium purchases owned, as the last billing query found them; above 0 is paid.
     */
    public static int premiumState = 0;

    public TabLayout tabLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // The store is opened here when the service has not opened it yet.
        if (AppGlobals.preferences == null)
        {
            try
            {
                // On failure the error is only logged and AppGlobals.preferences stays null, so
                // the next onCreate tries to open the store again.
                AppGlobals.preferences = EncryptedPreferences.create(MasterKeyHelper.getOrCreateKey(MasterKeyHelper.KEY_SPEC), getApplicationContext(), EncryptedPreferences.KeyEncryption.AES256_SIV,
                        EncryptedPreferences.ValueEncryption.AES256_GCM);
            }
            catch (Exception ex)
            {
                AppGlobals.logError(getApplicationContext(), "MainActivity:onCreate[preferencias]: " + ex.toString());
            }
        }

        // Billing is connected only while not premium. The purchase query that follows the
        // connection is what sets premium mode.
        if (!AppGlobals.premium)
        {
            // The client is made once and reused, but startConnection runs on every create; its
            // listener queries purchases once setup reports OK.
            if (billingClient == null)
                setupBillingClient(this);
            billingClient.startConnection(new BillingConnectionListener(getApplicationContext()));
        }

        setContentView(R.layout.actividad_principal);

        this.tabLayout = findViewById(R.id.pestañas);
        // The premium tab is added unselected and the settings tab selected before the listener is
        // attached, so this first selection does not reach MainTabSelectedListener.
        this.tabLayout.addTab(this.tabLayout.newTab().setText(R.string.pestaña_premium), false);
        this.tabLayout.addTab(this.tabLayout.newTab().setText(R.string.pestaña_ajustes), true);
        this.tabLayout.addOnTabSelectedListener(new MainTabSelectedListener(this));

        // On recreation the fragment manager restores the existing SettingsFragment, so a new one
        // is added only on a first create.
        if (savedInstanceState == null)
            getSupportFragmentManager().beginTransaction().replace(R.id.ajustes, new SettingsFragment()).commit();
    }

    /**
     * Asks the service to read the settings again (its onStartCommand runs inicializar).
     */
    public static void startAccessibilityService(Context context)
    {
        context.startService(new Intent(context, ServicioAccesibilidad.class));
    }

    /**
     * Number of premium purchases the last query counted; it is 0 until a query completes.
     */
    public static int getPremiumState()
    {
        return premiumState;
    }

    /**
     * Sets the one premium flag; a change restarts the service so that it reads the premium
     * settings, or drops them.
     */
    public static void setPremiumMode(Context context, boolean premium)
    {
        // The flag is compared before assigning, so a repeated result does not restart the
        // service; for example, every onCreate's query finding the same purchase.
        boolean changed = AppGlobals.premium != premium;
        AppGlobals.premium = premium;
        if (changed)
            startAccessibilityService(context.getApplicationContext());
    }

    public static void setupBillingClient(Context context)
    {
        // Built on the application context so the static client does not keep an activity.
        // Purchase updates go to a BillingConnectionListener, which then queries all purchases
        // again.
        billingClient = BillingClient.newBuilder(context.getApplicationContext())
                .setListener(new BillingConnectionListener(context.getApplicationContext()))
                .enablePendingPurchases()
                .build();
    }

    /**
     * Opens the billing flow for the premium product; the purchase comes back to the listener
     * given in setupBillingClient.
     */
    public static void launchPurchaseFlow(Activity activity)
    {
        // The client can still be null here when onCreate skipped billing because premium was
        // already set.
        if (billingClient == null)
            setupBillingClient(activity);
        QueryProductDetailsParams params = QueryProductDetailsParams.newBuilder()
                .setProductList(Collections.singletonList(QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(PRODUCTO_PREMIUM).setProductType(BillingClient.ProductType.INAPP).build()))
                .build();
        // The details arrive asynchronously, and the flow is launched from the callback with the
        // first and only requested product. A failed query or an empty list opens nothing and
        // reports nothing.
        billingClient.queryProductDetailsAsync(params, (result, productDetailsList) ->
        {
            if (result.getResponseCode() == BillingClient.BillingResponseCode.OK && !productDetailsList.isEmpty())
                billingClient.launchBillingFlow(activity, BillingFlowParams.newBuilder()
                        .setProductDetailsParamsList(Collections.singletonList(BillingFlowParams.ProductDetailsParams.newBuilder()
                                .setProductDetails(productDetailsList.get(0)).build()))
                        .build());
        });
    }

    /**
     * Fragment built from R.xml.preferencias. It keeps prefPan2 so storedKey can form the
     * per-display keys.
     */
    public static class SettingsFragment extends PreferenceFragmentCompat
    {
        /**
         * storedKey appends this list's value to most keys, so it must be assigned before any
         * per-display read.
         */
        public ListPreference mainDisplayPref;
        /**
         * Its application context is what PrefSaver uses to restart the service.
         */
        public MainActivity mainActivity;

        @Override
        public void onCreatePreferences(Bundle savedInstanceState, String rootKey)
        {
            cargarPreferencias();
        }

        /**
         * Builds the screen anew, each preference showing the value stored for the display chosen
         * in prefPan2 (the layout's defaults where none is stored), with its saver.
         */
        public final void cargarPreferencias()
        {
            // Called again by PrefSaver when prefPan2 changes. setPreferencesFromResource replaces
            // the whole screen, so the previous preferences and their listeners are dropped.
            this.mainActivity = (MainActivity) requireActivity();
            setPreferencesFromResource(R.xml.preferencias, null);
            SharedPreferences preferences = AppGlobals.preferences;

            // Both display lists offer the displays present right now, shown by name and stored by
            // display id as a string.
            Display[] displays = ((DisplayManager) requireContext().getSystemService(Context.DISPLAY_SERVICE)).getDisplays();
            CharSequence[] names = new CharSequence[displays.length], ids = new CharSequence[displays.length];
            for (int i = 0; i < displays.length; i++)
            {
                names[i] = displays[i].getName();
                ids[i] = String.valueOf(displays[i].getDisplayId());
            }
            MultiSelectListPreference displaysPref = findPreference("prefPan1");
            displaysPref.setEntries(names);
            displaysPref.setEntryValues(ids);
            displaysPref.setValues(preferences.getStringSet("prefPan1", Collections.singleton(String.valueOf(ServicioAccesibilidad.DEFAULT_DISPLAY))));
            // prefPan1 is never gated; PrefSaver stores its chosen ids as a string set under its
            // own key.
            displaysPref.setOnPreferenceChangeListener(new PrefSaver(this, false));

            this.mainDisplayPref = findPreference("prefPan2");
            this.mainDisplayPref.setEntries(names);
            this.mainDisplayPref.setEntryValues(ids);
            // This must be set before the loop below, which reads it through storedKey. The loop
            // also reaches prefPan2 as a ListPreference and gives it the PrefSaver whose change
            // reloads this screen.
            this.mainDisplayPref.setValue(preferences.getString("prefPan2", String.valueOf(ServicioAccesibilidad.DEFAULT_DISPLAY)));

            PreferenceScreen screen = getPreferenceScreen();
            // Only the screen's direct children are visited. prefPan1 is a
            // MultiSelectListPreference and not a ListPreference, so the loop leaves it as set
            // above.
            for (int i = 0; i < screen.getPreferenceCount(); i++)
            {
                Preference preference = screen.getPreference(i);
                String key = preference.getKey();
                // Keys starting with prefCol or prefAnim are gated. A PrefSaver made with gated
                // true refuses their changes while AppGlobals.premium is false.
                boolean gated = key.startsWith("prefCol") || key.startsWith("prefAnim");

                if (preference instanceof SeekBarPreference)
                {
                    SeekBarPreference seekBar = (SeekBarPreference) preference;
                    if (key.equals("prefPos3"))
                    {
                        // The offset is stored as a fraction of the screen and shown in percent.
                        seekBar.setValue(Math.round(100 * preferences.getFloat(storedKey(seekBar), seekBar.getValue() / 100.f)));
                        // PrefSaver receives this seek bar's Integer and stores it back as a
                        // fraction with putFloat.
                        seekBar.setOnPreferenceChangeListener(new PrefSaver(this, false));
                    }
                    else
                    {
                        // Other seek bars are stored as ints under their per-display key, with the
                        // layout's value as the default.
                        seekBar.setValue(preferences.getInt(storedKey(seekBar), seekBar.getValue()));
                        seekBar.setOnPreferenceChangeListener(gated ? new GatedPrefSaver(this) : new IntPrefSaver(this));
                    }
                }
                else if (preference instanceof ListPreference)
                {
                    ListPreference list = (ListPreference) preference;
                    list.setValue(preferences.getString(storedKey(list), list.getValue()));
                    // Lists and switches share PrefSaver, gated by their key prefix.
                    list.setOnPreferenceChangeListener(new PrefSaver(this, gated));
                }
                else if (preference instanceof TwoStatePreference)
                {
                    TwoStatePreference twoState = (TwoStatePreference) preference;
                    twoState.setChecked(preferences.getBoolean(storedKey(twoState), twoState.isChecked()));
                    twoState.setOnPreferenceChangeListener(new PrefSaver(this, gated));
                }
                else if (preference instanceof PreferenciaSelectorColor && gated)
                    preference.setOnPreferenceClickListener(new ToastClickListener(this));
            }
        }

        /**
         * ActivarBarra, prefPan1 and prefPan2 are stored under their own key, the rest per display.
         */
        public final String storedKey(Preference preference)
        {
            String key = preference.getKey();
            // For example, prefPos3 with display 2 chosen is stored as prefPos3_2, while prefPan2
            // and ActivarBarra keep their own names.
            if (key.equals("ActivarBarra") || key.startsWith("prefPan"))
                return key;
            return key + "_" + this.mainDisplayPref.getValue();
        }
    }
}
