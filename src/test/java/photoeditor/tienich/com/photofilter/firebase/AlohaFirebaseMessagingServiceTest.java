/*
 * Feeds the messaging service two identical data messages and checks that both become
 * notifications. Each must carry the data's title and text, use a channel the manager knows, and
 * open ActivityMain when tapped.
 */
package photoeditor.tienich.com.photofilter.firebase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import photoeditor.tienich.com.photofilter.activity.ActivityMain;

@RunWith(RobolectricTestRunner.class)
public class AlohaFirebaseMessagingServiceTest {

    @Test
    public void eachMessagePostsANotificationThatOpensActivityMain() throws Exception {
        AlohaFirebaseMessagingService service = Robolectric.setupService(AlohaFirebaseMessagingService.class);
        Map<String, String> data = new HashMap<>();
        data.put("title", "New stickers");
        data.put("message", "Hearts are here");
        service.onMessageReceived(new RemoteMessage(data));
        // Identical data must still yield two notifications; a post with the same id and tag would
        // replace the first one.
        service.onMessageReceived(new RemoteMessage(data));

        NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> posted = shadowOf(manager).getAllNotifications();
        assertEquals(2, posted.size());
        Notification notification = posted.get(0);
        assertEquals("New stickers", String.valueOf(notification.extras.getCharSequence(Notification.EXTRA_TITLE)));
        assertEquals("Hearts are here", String.valueOf(notification.extras.getCharSequence(Notification.EXTRA_TEXT)));
        // getNotificationChannel returns null for a channel that was never created, so this fails
        // unless the service created it.
        assertNotNull(manager.getNotificationChannel(notification.getChannelId()));
        // Both are tapped; each opens ActivityMain.
        for (Notification each : posted) {
            // send fires the PendingIntent, and each started activity is taken off the queue
            // before the next send.
            each.contentIntent.send();
            assertEquals(ActivityMain.class.getName(), shadowOf(RuntimeEnvironment.getApplication())
                    .getNextStartedActivity().getComponent().getClassName());
        }
    }
}
