/*
 * Builds and posts the app's system notifications for download and unzip progress, chat messages
 * and pending updates. Each method first reads its on/off switch from the default key-value store
 * and returns silently when it is off. It then creates its channel on API 26 and later and posts
 * under an id, so a later call replaces the earlier notification. The chat method uses the message
 * id; the others use a fixed id. Download and unzip share the item_notification RemoteViews
 * layout, with a progress bar and an icon loaded by Glide, and an empty app name cancels the
 * matching notification instead.
 */
package com.norvinor.market.util;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.norvinor.core.http.glide.GlideUtils;
import com.norvinor.core.kotlin.ExtendsionForCommonKt;
import com.norvinor.core.utils.KeyValueManagers;
import com.norvinor.gamebox.R;
import com.norvinor.market.data.entity.ChatMsgEntity;
import com.norvinor.market.data.model.AppModel;
import com.norvinor.market.ui.activity.DownloadNewActivity;
import com.norvinor.market.ui.activity.NewHomeActivity;

import java.util.List;

import com.bumptech.glide.request.target.SimpleTarget;

import com.bumptech.glide.request.transition.Transition;

public class NotificationHelper {

    /**
     * Shows or updates notification 1 with download progress as a percentage from 0 to 100. The
     * Notice_Download switch defaults to on.
     */
    public static void showDownloadNotification(Context context, String appName, String webImageUrl, float progress) {
        final RemoteViews remoteViews;
        Notification notification;
        Intent intent;

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager == null) return;

        boolean isNotice = KeyValueManagers.getDefaultManager().getBoolean("Notice_Download", true);
        if (!isNotice){
            return;
        }


        // An empty name removes the download notification rather than showing one.
        if (TextUtils.isEmpty(appName)) {
            notificationManager.cancel(1);
            return;
        }

        remoteViews = new RemoteViews(context.getPackageName(), R.layout.item_notification);


        // When the load finishes, the callback sets the bitmap on this RemoteViews. Exceptions
        // thrown while starting the load are printed, and the notification is still built.
        try {
            com.bumptech.glide.Glide.with(context).asBitmap().load(GlideUtils.createGlideUrl(webImageUrl, false)).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    remoteViews.setBitmap(R.id.iv_notification, "setImageBitmap", resource);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (TextUtils.isEmpty(appName)) appName = "";
        remoteViews.setTextViewText(R.id.tv_notification, context.getResources()
                .getString(R.string.download_ing, appName, ""));
        // The string format gets progress as a float, while the bar gets it truncated to int
        // against a max of 100, so 42.7 shows 42 on the bar.
        remoteViews.setTextViewText(R.id.tv_process, context.getResources().getString(R.string.download_progress, progress));
        remoteViews.setProgressBar(R.id.pb_notification, 100, (int) progress, false);

        // Channels are needed from API 26 on. Channel 1 is created only if it doesn't exist yet,
        // and low importance means progress updates make no sound.
        if (ExtendsionForCommonKt.isOsVersionAtLeast(26)) {
            NotificationChannel channel = notificationManager.getNotificationChannel("1");
            if (channel == null) {
                channel = new NotificationChannel("1", "下载通知", NotificationManager.IMPORTANCE_LOW);
                notificationManager.createNotificationChannel(channel);
            }
        }

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "1")
                .setContent(remoteViews)
                .setTicker(context.getResources().getString(R.string.download_start, appName))
                .setWhen(System.currentTimeMillis())
                .setPriority(NotificationCompat.PRIORITY_LOW)
                .setOngoing(true)
                .setSmallIcon(R.drawable.notice_down_icon);
        intent = new Intent(context, DownloadNewActivity.class);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent, which opens the
        // download screen.
        PendingIntent pIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        builder.setContentIntent(pIntent);
        notification = builder.build();
        // The assignment replaces the builder's flags with just FLAG_ONGOING_EVENT, so the user
        // can't swipe the notification away.
        notification.flags = Notification.FLAG_ONGOING_EVENT;

        // Because the id is fixed at 1, each progress call updates the same notification instead
        // of adding a new one.
        NotificationManagerCompat.from(context).notify(1, notification);
    }

    /**
     * Posts a high-priority notification for one chat message; tapping it opens the home screen
     * with the message. The Notice_Message switch defaults to on.
     */
    public static void showChatNotification(Context context, ChatMsgEntity msgEntity) {
        Notification notification;

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager == null) return;

        boolean isNotice = KeyValueManagers.getDefaultManager().getBoolean("Notice_Message", true);
        if (!isNotice) {
            return;
        }

        String title = msgEntity.getNickName();

        String text = "";
        // Maps the message type to body text. Type 1 shows the content, other listed types show a
        // bracketed label, and unlisted types leave the text empty.
        switch (msgEntity.getMessageType()) {
            case 1:
                text = msgEntity.getContent();
                break;
            case 2:
                text = "[图片]";
                break;
            case 4:
                text = "[语音]";
                break;
            case 3:
                text = "[视频]";
                break;
            case 14:
                text = "[论坛版块]";
                break;
            case 8:
                text = "[帖子]";
                break;
            case 9:
                text = "[文章]";
                break;
            case 7:
                text = "[专题]";
                break;
            case 10:
                text = "[名片]";
                break;
            case 5:
                text = "[应用]";
                break;
            case 6:
                text = "[移植游戏]";
                break;
            default:
                break;
        }

        Intent intent = new Intent(context, NewHomeActivity.class);
        // CLEAR_TOP clears any activities above an existing home activity rather than stacking
        // another one.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        final PendingIntent pendingIntent;

        intent.putExtra("extra_type", NewHomeActivity.TYPE_NEW_CHAT);
        intent.putExtra("data", msgEntity);
        // Using the message id as the request code gives each message its own PendingIntent, so
        // the extras of different messages don't overwrite each other. FLAG_ONE_SHOT lets each
        // intent be sent once.
        pendingIntent = PendingIntent.getActivity(context, (int) msgEntity.getId(), intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);

        if (ExtendsionForCommonKt.isOsVersionAtLeast(26)) {
            // Creating a channel that already exists doesn't recreate it, so this is called for
            // every message.
            notificationManager.createNotificationChannel(new NotificationChannel("5", "私聊通知", NotificationManager.IMPORTANCE_HIGH));
        }

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, "5")
                .setContentTitle(title)
                .setContentText(text)
                .setContentIntent(pendingIntent)
                .setTicker(title)
                .setWhen(System.currentTimeMillis())
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setAutoCancel(true)
                .setOngoing(false)
                .setDefaults(Notification.DEFAULT_ALL)
                .setSmallIcon(R.drawable.ic_stat_name);
        notification = notificationBuilder.build();
        // Posting under the message id keeps different messages as separate notifications, while a
        // repeated id replaces the earlier one.
        NotificationManagerCompat.from(context).notify((int) msgEntity.getId(), notification);
    }

    /**
     * Works like the download notification but for unzip progress, under id 2 and channel 2,
     * switched by Notice_Unzip.
     */
    public static void showUnzipNotification(Context context, String appName, String webImageUrl, float progress) {
        final RemoteViews remoteViews;
        Notification notification;
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager == null) return;

        boolean isNotice = KeyValueManagers.getDefaultManager().getBoolean("Notice_Unzip", true);
        if (!isNotice){
            return;
        }

        if (TextUtils.isEmpty(appName)) {
            notificationManager.cancel(2);
            return;
        }

        remoteViews = new RemoteViews(context.getPackageName(), R.layout.item_notification);

        com.bumptech.glide.Glide.with(context).asBitmap().load(GlideUtils.createGlideUrl(webImageUrl, false)).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                remoteViews.setBitmap(R.id.iv_notification, "setImageBitmap", resource);
            }
        });

        remoteViews.setTextViewText(R.id.tv_notification, context.getResources()
                .getString(R.string.download_unzip_ing, appName, progress));
        remoteViews.setViewVisibility(R.id.tv_process, View.GONE);
        remoteViews.setProgressBar(R.id.pb_notification, 100, (int) progress, false);

        Intent intent = new Intent(context, DownloadNewActivity.class);
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context, "2")
                .setContent(remoteViews)
                .setContentIntent(PendingIntent.getActivity(context, 0,
                        intent, PendingIntent.FLAG_UPDATE_CURRENT))

                .setTicker(context.getResources().getString(R.string.download_unzip_start, appName))
                .setWhen(System.currentTimeMillis())
                .setPriority(NotificationCompat.PRIORITY_LOW)
                .setOngoing(true)
                .setSmallIcon(R.drawable.ic_unzip_n_start);

        // The channel must exist before the notify call below, but building the notification
        // earlier doesn't need it.
        if (ExtendsionForCommonKt.isOsVersionAtLeast(26)) {
            notificationManager.createNotificationChannel(new NotificationChannel("2", "解压通知", NotificationManager.IMPORTANCE_LOW));
        }

        notification = mBuilder.build();
        notification.flags = Notification.FLAG_ONGOING_EVENT;
        NotificationManagerCompat.from(context).notify(2, notification);
    }


    /**
     * Posts notification 3 with the number of apps to update. The Notice_Update switch defaults to
     * off, so this notification is opt-in.
     */
    public static void showUpdateNotification(List<AppModel> list, Context context) {
        Notification notification;

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager == null) return;

        boolean isNotice = KeyValueManagers.getDefaultManager().getBoolean("Notice_Update", false);
        if (!isNotice) {
            return;
        }

        int size;
        // size is assigned inside the condition, and a null or empty list cancels notification 3
        // instead.
        if (list != null && (size = list.size()) > 0) {
            // The count is passed as text, so 3 apps give "3" to the string format.
            String title = context.getResources().getString(R.string.am_update_prompt1, "" + size);

            Intent intent = new Intent(context, NewHomeActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            final PendingIntent pendingIntent;

            intent.putExtra("extra_type", NewHomeActivity.TYPE_APP_UPDATE);
            // Request code 0 with FLAG_ONE_SHOT means the intent can be sent once and carries only
            // the update type.
            pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_ONE_SHOT);

            if (ExtendsionForCommonKt.isOsVersionAtLeast(26)) {
                notificationManager.createNotificationChannel(new NotificationChannel("3", "应用更新通知", NotificationManager.IMPORTANCE_HIGH));
            }

            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, "3")
                    .setContentTitle(title)
                    .setContentIntent(pendingIntent)
                    .setTicker(title)
                    .setWhen(System.currentTimeMillis())
                    .setPriority(NotificationCompat.PRIORITY_HIGH)
                    .setAutoCancel(true)
                    .setOngoing(false)
                    .setDefaults(Notification.DEFAULT_ALL)
                    .setSmallIcon(R.mipmap.ic_launcher);
            notification = notificationBuilder.build();
            NotificationManagerCompat.from(context).notify(3, notification);
        } else {
            notificationManager.cancel(3);
        }
    }
}
