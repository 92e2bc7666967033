/*
 * Generic base for presenters that work with LanneZaService. A subclass reads getView() and
 * getService() inside its two handler methods, while this class owns the service binding and the
 * mBound and mService state.
 */
package com.application.aware.safetylink.screens.base;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.application.aware.safetylink.service.LanneZaService;

/**
 * Presenter bound to LanneZaService. bind attaches the view and binds the service;
 * handleServiceConnection runs once the service is connected. unbind calls
 * handleServiceDisconnection while getService() is still set, then releases service and view.
 */
public abstract class BaseServicePresenter<V> {
    private final Context mContext;
    private V mView;
    private LanneZaService mService;
    private boolean mBound;

    /**
     * One connection object serves both bind and unbind, since unbindService must receive the same
     * ServiceConnection that was passed to bindService.
     */
    private final ServiceConnection mConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            mService = ((LanneZaService.LanneZaBinder) binder).getService();
            handleServiceConnection();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Called when the service's process goes away; the null check skips the handler if no
            // connection was delivered.
            if (mService != null) {
                handleServiceDisconnection();
                mService = null;
            }
        }
    };

    protected BaseServicePresenter(Context context) {
        // The application context keeps the binding from holding on to an activity.
        mContext = context.getApplicationContext();
    }

    public void bind(V view) {
        mView = view;
        // A repeated bind only swaps the view; if bindService returns false, mBound stays false
        // and the next bind tries again.
        if (!mBound) {
            mBound = mContext.bindService(new Intent(mContext, LanneZaService.class), mConnection, Context.BIND_AUTO_CREATE);
        }
    }

    public void unbind() {
        // The handler runs before mService and the view are cleared, so subclasses can still reach
        // both while tearing down.
        if (mService != null) {
            handleServiceDisconnection();
            mService = null;
        }
        if (mBound) {
            mContext.unbindService(mConnection);
            mBound = false;
        }
        mView = null;
    }

    public V getView() {
        return mView;
    }

    public LanneZaService getService() {
        return mService;
    }

    /**
     * True only once a connection has been delivered, which can happen later than bind returning.
     */
    public boolean isServiceBound() {
        return mService != null;
    }

    protected abstract void handleServiceConnection();

    protected abstract void handleServiceDisconnection();
}
