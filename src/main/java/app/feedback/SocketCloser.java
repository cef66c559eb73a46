/*
 * Closes the pairing screen's shared static SSL socket, if there is one, and clears the field. If
 * close throws, the exception is printed and the field keeps the old socket.
 */
package app.feedback;

import com.pelvalix.mirroring.casting.tv.sharing.AndroidTvRemote.CodeFor6DigitPin.PairingActivity;

import java.net.Socket;

public final class SocketCloser implements Runnable {

    @Override
    public final void run() {
        try {
            Socket socket = PairingActivity.sslSocket;
            if (socket != null) {
                socket.close();
                PairingActivity.sslSocket = null;
            }

            return;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
