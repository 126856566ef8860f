/*
 * Builds RemoteViews that show the battery level. It reads the sticky battery broadcast for the
 * level and charging state, picks a text color from encrypted preferences or built-in defaults,
 * and shows or hides an AM marker according to the locale's time format. It then sets a progress
 * bar and a percentage text. Tapping the view opens MainActivity.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.view.View;
import android.widget.RemoteViews;

import com.abc.barra.MainActivity;
import com.abc.barra.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class RemoteWidgetProvider {
    public static RemoteViews buildRemoteViews(Context context, int layoutId) {
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), layoutId);
        Intent intentClick = new Intent(context, MainActivity.class);
        // Android 12 and later require FLAG_IMMUTABLE or FLAG_MUTABLE on a PendingIntent.
        // FLAG_UPDATE_CURRENT refreshes an existing intent that has request code 0.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intentClick, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        remoteViews.setOnClickPendingIntent(R.id.widget, pendingIntent);

        // Obtener información de la batería.
        IntentFilter ifilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        // Registering a null receiver for ACTION_BATTERY_CHANGED returns the last sticky broadcast
        // without subscribing to later ones.
        Intent batteryStatus = context.registerReceiver(null, ifilter);
        // level is a fraction: EXTRA_LEVEL 45 with EXTRA_SCALE 100 gives 0.45. A missing extra
        // defaults to 1.
        float level = (float) batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, 1) / batteryStatus.getIntExtra(BatteryManager.EXTRA_SCALE, 1);
        // Only BATTERY_STATUS_CHARGING counts here; a full battery that is still plugged in
        // reports a different status and falls through to the level checks.
        boolean esCargando = (batteryStatus.getIntExtra(BatteryManager.EXTRA_STATUS, -1) == BatteryManager.BATTERY_STATUS_CHARGING);

        // Colores según el estado de la batería.
        if (AppGlobals.preferences == null) {
            try {
                // The preferences are opened once and cached in AppGlobals, using AES-256 SIV for
                // keys and AES-256 GCM for values. Any failure leaves them null, and the built-in
                // colors are used instead.
                AppGlobals.preferences = EncryptedPreferences.create(MasterKeyHelper.getOrCreateKey(MasterKeyHelper.KEY_SPEC), context.getApplicationContext(), EncryptedPreferences.KeyEncryption.AES256_SIV, EncryptedPreferences.ValueEncryption.AES256_GCM);
            } catch (Exception ignored) {}
        }

        int currentColor;

        // Charging is checked first, so a charging battery gets the charging color at any level.
        // Otherwise the ranges are above 0.9, from 0.15 to 0.9 inclusive, and below 0.15, so a
        // level of exactly 0.9 gets the middle color.
        if (AppGlobals.preferences == null) {
            if (esCargando) {
                currentColor = -1610555137;
            } else if (level > 0.9) {
                currentColor = -1593835521;
            } else if (level >= 0.15) {
                currentColor = -1610547456;
            } else {
                currentColor = -1593901056;
            }
        } else {
            if (esCargando) {
                // Each case reads its own preference key and falls back to the same default as the
                // branch above, so both paths agree when no color has been saved.
                currentColor = AppGlobals.preferences.getInt("prefCol4_0", -1610555137);
            } else if (level > 0.9) {
                currentColor = AppGlobals.preferences.getInt("prefCol3_0", -1593835521);
            } else if (level >= 0.15) {
                currentColor = AppGlobals.preferences.getInt("prefCol2_0", -1610547456);
            } else {
                currentColor = AppGlobals.preferences.getInt("prefCol1_0", -1593901056);
            }
        }
        // The chosen color is applied only to the percentage text.
        remoteViews.setTextColor(R.id.textoProgreso, currentColor);

        // Comprobar si el formato de 24 horas está activado.
        DateFormat timeFormat = DateFormat.getTimeInstance(DateFormat.FULL, Locale.getDefault());
        // Only a SimpleDateFormat exposes a pattern to inspect. Any other DateFormat is treated as
        // 24-hour, and the AM marker is hidden.
        if (timeFormat instanceof SimpleDateFormat) {
            SimpleDateFormat sdf = (SimpleDateFormat) timeFormat;
            // Verificar si el formato incluye "a" para el horario en 12 horas
            if (sdf.toPattern().contains("a")) {
                // El formato usa AM/PM, entonces mostrar textoAM
                remoteViews.setViewVisibility(R.id.textoAM, View.VISIBLE);
            } else {
                // Formato de 24 horas, entonces ocultar textoAM
                remoteViews.setViewVisibility(R.id.textoAM, View.GONE);
            }
        } else {
            remoteViews.setViewVisibility(R.id.textoAM, View.GONE);
        }

        // Calcula el progreso de la batería.
        int batteryPct = (int) (level * 100);
        // The cast truncates rather than rounds: a level of 0.456 gives 45, which both the bar
        // (max 100) and the text use.
        remoteViews.setProgressBar(R.id.barraProgreso, 100, batteryPct, false);
        // %% prints a literal percent sign, giving text such as 45%.
        remoteViews.setTextViewText(R.id.textoProgreso, String.format("%d%%", batteryPct));

        return remoteViews;
    }
}
