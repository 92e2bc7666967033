/*
 * Android Service that receives its AttachmentsRepository by member injection from the application
 * component when it is created.
 */
package com.application.aware.safetylink.screens.attachments;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.application.aware.safetylink.MyApp;
import com.application.aware.safetylink.data.repository.AttachmentsRepository;

import javax.inject.Inject;

/**
 * Uploads attachments in the background.
 */
public class UploadService extends Service {
    @Inject
    AttachmentsRepository attachmentsRepository;

    @Override
    public void onCreate() {
        super.onCreate();
        MyApp.getComponent().inject(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // stopSelf(startId) stops the service only if no later start request has arrived.
        // START_NOT_STICKY keeps the system from recreating it after a kill unless new start
        // intents are pending.
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind to this service.
        return null;
    }
}
