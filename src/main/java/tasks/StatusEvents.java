package tasks;

import android.os.Handler;
import android.os.Looper;

import common.RequestType;
import remote.RemoteCommand;
import request.ParsedRequest;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs ECP requests off the main thread, one after another in the order they were made (so key
 * presses reach the TV in order), and reports each result to the listener on the main thread.
 */
public final class StatusEvents {
    private static final ExecutorService SERIAL = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "ecp");
        thread.setDaemon(true);
        return thread;
    });

    /** One result: the parsed reply, or the error that ended the request. */
    public static final class StatusEvent {
        public Object result;
        public Exception error;
    }

    private interface Call {
        Object run() throws Exception;
    }

    public final ParsedRequest request;
    public final BaseStatusListener listener;

    public StatusEvents(ParsedRequest request, BaseStatusListener listener) {
        this.request = request;
        this.listener = listener;
    }

    public void execute(RequestType... types) {
        for (RequestType type : types) {
            submit(() -> request.query(type));
        }
    }

    public void execute(RemoteCommand... commands) {
        for (RemoteCommand command : commands) {
            submit(() -> request.press(command));
        }
    }

    /** Types the text on the device, one character after another. */
    public void executeText(String text) {
        text.codePoints().forEach(c -> submit(() -> request.type(c)));
    }

    private void submit(Call call) {
        SERIAL.execute(() -> {
            StatusEvent event = new StatusEvent();
            try {
                event.result = call.run();
            } catch (Exception e) {
                event.error = e;
            }
            new Handler(Looper.getMainLooper()).post(() -> {
                if (event.error == null) {
                    listener.onSuccess(event);
                } else {
                    listener.onFailure(event);
                }
            });
        });
    }
}
