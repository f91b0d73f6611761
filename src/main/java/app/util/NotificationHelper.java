/*
 * Gathers what building a notification needs: the context, the system NotificationManager fetched
 * by its service name, and a RemoteViews for the view_notify_small layout in this package. The
 * notification field is left null by the constructor.
 */
package app.util;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.widget.RemoteViews;

import com.brarora.chargingshow.R;

public class NotificationHelper {
    public final Context context;
    public Notification notification;
    public final NotificationManager notificationManager;
    public final RemoteViews remoteViews;

    public NotificationHelper(Context context) {
        this.context = context;
        this.notificationManager = (NotificationManager) context.getSystemService("notification");
        this.remoteViews = new RemoteViews(context.getPackageName(), R.layout.view_notify_small);
    }
}
