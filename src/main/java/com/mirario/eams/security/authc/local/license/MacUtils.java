package com.mirario.eams.security.authc.local.license;

import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;

import org.springframework.stereotype.Component;

/**
 * The MAC address of this server, which a licence is bound to.
 */
@Component
public class MacUtils {

    /**
     * The hardware address of the first network interface that is up and not a loopback, as
     * "XX-XX-XX-XX-XX-XX"; null when there is none.
     */
    public String getServerMac() throws SocketException {
        // Interfaces are taken in the order the platform lists them, so adding or reordering
        // adapters can change which MAC the licence is checked against.
        for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
            byte[] address = networkInterface.getHardwareAddress();
            if (networkInterface.isUp() && !networkInterface.isLoopback() && address != null && address.length > 0) {
                StringBuilder mac = new StringBuilder();
                for (byte b : address) {
                    // Bytes 0x00 0x1A 0xFF give "00-1A-FF". %02X keeps leading zeros and prints a
                    // negative byte as two unsigned digits.
                    mac.append(mac.length() == 0 ? "" : "-").append(String.format("%02X", b));
                }
                return mac.toString();
            }
        }
        return null;
    }
}
