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

    // GAP: the IoT Hub device client (connection string from connectionStringRepository, cloud-to-device
    // and device-to-cloud messages) is not written; the link reports a failure instead.
    @Override
    public void open(CommunicationsState state) throws IOException {
        throw new IOException("IoT Hub link not available");
    }

    @Override
    public void write(byte[] data, int offset, int length) throws IOException {
        throw new IOException("IoT Hub link not available");
    }

    @Override
    public int read(byte[] buffer, int offset, int length) {
        return -1;
    }

    @Override
    public void close() {
    }
}
