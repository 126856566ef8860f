package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;

/**
 * Collects a notification's fields and builds it with the platform's Notification.Builder. The
 * icon, lights and flags are set straight on the notification field and carried into the result.
 */
public class NotificationBuilder
{
    public static final int MAX_CHARSEQUENCE_LENGTH = 5 * 1024;

    public final Context context;
    public final String channelId;
    public final Notification notification = new Notification();

    public int priority;
    public PendingIntent contentIntent;
    public CharSequence contentTitle;
    public CharSequence contentText;
    public int visibility;
    public String category;
    public int badgeIconType;
    public int color;
    public boolean colorized;
    public boolean colorizedSet;
    public boolean showWhen = true;
    public Bitmap largeIcon;
    public BigTextNotificationStyle style;

    public NotificationBuilder(Context context, String channelId)
    {
        this.context = context;
        this.channelId = channelId;
        this.notification.when = System.currentTimeMillis();
    }

    /**
     * Cuts text to the length the platform accepts.
     */
    public static CharSequence limitText(CharSequence text)
    {
        if (text != null && text.length() > MAX_CHARSEQUENCE_LENGTH)
            return text.subSequence(0, MAX_CHARSEQUENCE_LENGTH);
        return text;
    }

    public final void setFlag(int flag, boolean on)
    {
        if (on)
            this.notification.flags |= flag;
        else
            this.notification.flags &= ~flag;
    }

    public final void setLargeIcon(Bitmap icon)
    {
        this.largeIcon = icon;
    }

    public final void setStyle(BigTextNotificationStyle style)
    {
        this.style = style;
    }

    @SuppressWarnings("deprecation")
    public final Notification build()
    {
        Notification.Builder builder = new Notification.Builder(this.context, this.channelId)
                .setWhen(this.notification.when)
                .setShowWhen(this.showWhen)
                .setSmallIcon(this.notification.icon)
                .setContentTitle(this.contentTitle)
                .setContentText(this.contentText)
                .setContentIntent(this.contentIntent)
                .setPriority(this.priority)
                .setVisibility(this.visibility)
                .setCategory(this.category)
                .setBadgeIconType(this.badgeIconType)
                .setColor(this.color)
                .setLights(this.notification.ledARGB, this.notification.ledOnMS, this.notification.ledOffMS)
                .setLargeIcon(this.largeIcon);
        if (this.colorizedSet)
            builder.setColorized(this.colorized);
        if (this.style != null)
            builder.setStyle(new Notification.BigTextStyle().bigText(this.style.bigText));

        Notification built = builder.build();
        built.flags |= this.notification.flags;
        return built;
    }
}
