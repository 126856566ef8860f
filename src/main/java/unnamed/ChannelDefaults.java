/*
 * Turns on the launcher badge of the given channel and leaves its sound untouched.
 */
package unnamed;

import android.app.NotificationChannel;

/**
 * The channel shows a badge on the launcher icon and keeps the system's default sound.
 */
public class ChannelDefaults
{
    public static void apply(NotificationChannel channel)
    {
        channel.setShowBadge(true);
    }
}
