/*
 * Turns each incoming Firebase message into a system notification that opens ActivityMain when
 * tapped. onMessageReceived builds a one-shot PendingIntent and creates the admin_channel channel
 * on Android O and later. It then posts a notification whose title and text come from the title
 * and message data entries. The notificationManager field is assigned in onMessageReceived before
 * createNotificationChannel reads it, so the channel method relies on that call order.
 */
package photoeditor.tienich.com.photofilter.firebase;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Random;

import photoeditor.tienich.com.photofilter.R;
import photoeditor.tienich.com.photofilter.activity.ActivityMain;

public class AlohaFirebaseMessagingService extends FirebaseMessagingService {
    private NotificationManager notificationManager;


    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        Intent intent = new Intent(this, ActivityMain.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The random id in [0, 60000) serves as both the request code and the notification id, so
        // separate messages usually show as separate notifications. Two messages that draw the
        // same id replace each other's notification and pending intent.
        int id = new Random().nextInt(60000);
        // FLAG_ONE_SHOT: each notification's intent, under its id as request code, can be sent
        // once; tapping opens ActivityMain and clears activities above it.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, /* Request code */ id, intent,
                PendingIntent.FLAG_ONE_SHOT);
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        String channelId = "admin_channel";

        // Notification channels exist only from API 26, so older versions skip channel creation
        // and NotificationCompat ignores the channelId given below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            createNotificationChannel();
        }

        // A message whose data lacks the title or message key yields a null title or text here.
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, channelId)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(remoteMessage.getData().get("title"))
                .setStyle(new NotificationCompat.BigTextStyle().bigText(remoteMessage.getData().get("message")))
                .setContentText(remoteMessage.getData().get("message"))
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setContentIntent(pendingIntent);


        notificationManager.notify(id, notificationBuilder.build());

    }

    /**
     * The channel id must stay equal to the channelId used in onMessageReceived, or notifications
     * on API 26 and later would point at a channel that was never created. Registering an id that
     * already exists does not add a second channel.
     */
    private void createNotificationChannel() {
        String channelName = "";
        NotificationChannel notificationChannel = new NotificationChannel("admin_channel", channelName, NotificationManager.IMPORTANCE_DEFAULT);
        notificationChannel.setDescription("");
        notificationChannel.enableLights(true);
        notificationChannel.setLightColor(Color.RED);
        notificationChannel.enableVibration(true);
        // This guard only skips creation when the system returned no NotificationManager. When
        // called from onMessageReceived, the field has already been set.
        if (notificationManager != null) {
            notificationManager.createNotificationChannel(notificationChannel);
        }
    }


}
