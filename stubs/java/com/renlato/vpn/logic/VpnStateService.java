// Stand-in for the VPN engine's VpnStateService: a bound service that takes a connection profile,
// keeps the connection state and tells the listeners; no tunnel is built.
package com.renlato.vpn.logic;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.renlato.vpn.data.VpnProfile;

import java.util.HashSet;

public class VpnStateService extends Service {
    public enum State { DISABLED, CONNECTING, CONNECTED, DISCONNECTING }

    public enum ErrorState { NO_ERROR, LOOKUP_FAILED }

    public interface VpnStateListener {
        void stateChanged();
    }

    public class LocalBinder extends Binder {
        public VpnStateService getService() {
            return VpnStateService.this;
        }
    }

    private final IBinder mBinder = new LocalBinder();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final HashSet<VpnStateListener> mListeners = new HashSet<>();
    private State mState = State.DISABLED;
    private ErrorState mError = ErrorState.NO_ERROR;
    private int mUserTimeout;

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    public void registerListener(VpnStateListener listener) {
        mListeners.add(listener);
    }

    public void unregisterListener(VpnStateListener listener) {
        mListeners.remove(listener);
    }

    public State getState() {
        return mState;
    }

    public ErrorState getErrorState() {
        return mError;
    }

    /** Seconds a connect may take; kept for the profile's session. */
    public void setUserTimeout(int timeout) {
        mUserTimeout = timeout;
    }

    /** Starts a connection for the profile in {@code "profile"}; a profile without gateway fails. */
    public void connect(Bundle profileInfo, boolean fromScratch) {
        VpnProfile profile = profileInfo == null ? null : (VpnProfile) profileInfo.getSerializable("profile");
        boolean hasGateway = profile != null && profile.getGateway() != null && !profile.getGateway().isEmpty();
        setState(State.CONNECTING, ErrorState.NO_ERROR);
        if (hasGateway) {
            setState(State.CONNECTED, ErrorState.NO_ERROR);
        } else {
            setState(State.CONNECTING, ErrorState.LOOKUP_FAILED);
        }
    }

    public void disconnect() {
        setState(State.DISABLED, ErrorState.NO_ERROR);
    }

    /** Changes are applied and reported on the main thread, in the order they were made. */
    private void setState(State state, ErrorState error) {
        mHandler.post(() -> {
            mState = state;
            mError = error;
            for (VpnStateListener listener : new HashSet<>(mListeners)) {
                listener.stateChanged();
            }
        });
    }
}
