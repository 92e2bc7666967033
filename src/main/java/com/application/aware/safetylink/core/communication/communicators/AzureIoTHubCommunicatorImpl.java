package com.application.aware.safetylink.core.communication.communicators;

import com.application.aware.safetylink.core.communication.CommunicationsState;
import com.application.aware.safetylink.data.repository.IoTHubConnectionStringRepository;

import java.io.IOException;

import javax.inject.Inject;

/**
 * Link to the monitoring centre through an Azure IoT Hub.
 */
public class AzureIoTHubCommunicatorImpl implements Communicator {
    @Inject
    IoTHubConnectionStringRepository connectionStringRepository;

    // This build has no IoT Hub device client (CommunicationModule picks the TCP link whenever the
    // configuration names a monitoring-centre host), so this link reports a failure.
    @Override
    public void open(CommunicationsState state) throws IOException {
        // Always fails, so the owner sees a failed open and never a usable link.
        throw new IOException("IoT Hub link not available");
    }

    @Override
    public void write(byte[] data, int offset, int length) throws IOException {
        throw new IOException("IoT Hub link not available");
    }

    @Override
    public int read(byte[] buffer, int offset, int length) {
        // -1 is the closed-link answer in the Communicator contract, which fits a link that never
        // opens.
        return -1;
    }

    @Override
    public void close() {
    }
}
