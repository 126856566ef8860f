/*
 * prepare must run before create, because create reads the static importance, which is 0 until
 * prepare sets it to high. applySettings turns on a white notification light. applyExtras shows
 * the whole notification on the lock screen.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;

/**
 * Makes the stopped-bar notification's channel, IDCanalNotificacion, in steps: prepare, create,
 * then settings and extras once the caller has set the description.
 */
public class ChannelFactory
{
    public static final String CHANNEL_ID = "IDCanalNotificacion";

    public static int importance;

    public static void prepare()
    {
        importance = NotificationManager.IMPORTANCE_HIGH;
    }

    public static NotificationChannel create(CharSequence name)
    {
        return new NotificationChannel(CHANNEL_ID, name, importance);
    }

    public static void applySettings(NotificationChannel channel)
    {
        channel.enableLights(true);
        channel.setLightColor(0xFFFFFFFF);
    }

    public static void applyExtras(NotificationChannel channel)
    {
        channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
    }
}
