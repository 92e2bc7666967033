/*
 * Opens a TCP connection to the host and port named in the signed-in user's configuration, then
 * serves it as a byte stream read in short polls. open must succeed before write or read, since
 * both use mSocket and only open sets it; close drops it again. read turns a poll timeout into 0,
 * so callers can loop without blocking for long.
 */
package com.application.aware.safetylink.core.communication.communicators;

import android.content.SharedPreferences;

import com.application.aware.safetylink.MyApp;
import com.application.aware.safetylink.core.communication.CommunicationsState;
import com.application.aware.safetylink.data.models.Communication;
import com.application.aware.safetylink.data.repository.ConfigurationRepository;
import com.application.aware.safetylink.utils.configuration.UserOptions;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketTimeoutException;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * TCP link to the monitoring centre named in the user's configuration.
 */
public class SocketCommunicatorImpl implements Communicator {
    /**
     * Bound on the connect in open. Past 15000 ms, connect throws SocketTimeoutException, which
     * leaves open as an IOException with mSocket unchanged.
     */
    private static final int CONNECT_TIMEOUT_MS = 15000;
    /**
     * Read timeout set on the socket: a read waits at most 250 ms before read converts the timeout
     * into 0.
     */
    private static final int POLL_MS = 250;

    @Inject
    @Named("user_data")
    SharedPreferences sharedPreferences;
    @Inject
    ConfigurationRepository configRepo;
    private Socket mSocket;

    @Override
    public void open(CommunicationsState state) throws IOException {
        // When this instance was built without injection, the app component fills the fields
        // first. configRepo alone stands as the test for both fields.
        if (configRepo == null)
            MyApp.getComponent().inject(this);
        // The stored login, or "" when none is saved, selects the user configuration whose
        // communication block names the server.
        Communication communication = configRepo.getUserConfig(sharedPreferences.getString(UserOptions.USER_LOGIN, ""))
                .getCommunication();
        String host = communication.getServerHost();
        int port = communication.getServerPort();
        // Host name and port are recorded before resolution. If getByName throws
        // UnknownHostException, state still shows the configured name and port, while serverHost
        // keeps its previous value.
        state.serverHostName.set(host);
        state.serverPort.set(port);
        InetAddress address = InetAddress.getByName(host);
        state.serverHost.set(address.getHostAddress());
        Socket socket = new Socket();
        socket.connect(new InetSocketAddress(address, port), CONNECT_TIMEOUT_MS);
        socket.setSoTimeout(POLL_MS);
        // Assigned only after connect and setSoTimeout succeed, so a failed open never stores a
        // half-set socket.
        mSocket = socket;
    }

    @Override
    public void write(byte[] data, int offset, int length) throws IOException {
        mSocket.getOutputStream().write(data, offset, length);
        // The flush sends each write out at once instead of leaving bytes buffered.
        mSocket.getOutputStream().flush();
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        try {
            // Returns a count above 0, or -1 once the peer has closed the stream.
            return mSocket.getInputStream().read(buffer, offset, length);
        } catch (SocketTimeoutException e) {
            return 0;
        }
    }

    @Override
    public void close() {
        try {
            if (mSocket != null)
                mSocket.close();
        } catch (IOException ignored) {
        }
        // Cleared even when close threw, so repeated close calls do nothing.
        mSocket = null;
    }
}
