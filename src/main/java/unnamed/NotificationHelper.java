package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

/**
 * The app's access to the notification manager. A notification marked for the side channel is
 * handed to a background thread that posts it there.
 */
public class NotificationHelper
{
    public static final Object lock = new Object();
    public static SideChannelManager sideChannel;

    public final Context context;
    public final NotificationManager manager;

    public NotificationHelper(Context context)
    {
        this.context = context;
        this.manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    public static NotificationHelper from(Context context)
    {
        return new NotificationHelper(context);
    }

    public static class ChannelCompat
    {
        public static void createChannel(NotificationManager manager, NotificationChannel channel)
        {
            manager.createNotificationChannel(channel);
        }
    }

    public static class NotifyTask
    {
        public final String packageName;
        public final int id;
        public final String tag;
        public final Notification notification;

        public NotifyTask(String packageName, int id, String tag, Notification notification)
        {
            this.packageName = packageName;
            this.id = id;
            this.tag = tag;
            this.notification = notification;
        }
    }

    public static class SideChannelManager implements Handler.Callback
    {
        public final Context context;
        public final Handler handler;

        public SideChannelManager(Context context)
        {
            this.context = context;
            HandlerThread thread = new HandlerThread("CanalLateralNotificaciones");
            thread.start();
            this.handler = new Handler(thread.getLooper(), this);
        }

        @Override
        public final boolean handleMessage(Message message)
        {
            NotifyTask task = (NotifyTask) message.obj;
            from(this.context).manager.notify(task.tag, task.id, task.notification);
            return true;
        }
    }
}
