/*
 * Implements several single-method callbacks on one class, with kind choosing the branch wherever
 * more than one behaviour exists. It notifies listeners, turns crash reports or event records into
 * bytes, and detects the device form factor from system features. It also parses report JSON,
 * lists a registrar's components and passes camera capture errors on. The only state is the final
 * kind, so one instance can serve all its interfaces in any order.
 */
package app.worker;

import android.content.Context;
import android.os.Build;
import android.util.JsonReader;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.components.ComponentRegistrar;
import com.pelvalix.mirroring.casting.tv.sharing.ConnectSdk.service.webos.lgcast.remotecamera.capture.CameraCapture;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.StringWriter;
import java.nio.charset.Charset;
import java.util.List;

public final class MultiCallback implements support.ListenerGroup.Event, versions.VersionComponent.Extractor, com.google.firebase.components.ComponentRegistrarProcessor, reports.ReportJson.Parser, com.google.android.datatransport.Transformer, Continuation, CameraCapture.ErrorCallback {
    public final int kind;

    public MultiCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void accept(Object target) {
        // Kind 0 calls onCallbackReceived; every other kind calls onCallbackFailed.
        switch (kind) {
            case 0: {
                EventListener listener = (EventListener) target;
                listener.onCallbackReceived();
                return;
            }
            default: {
                EventListener listener = (EventListener) target;
                listener.onCallbackFailed();
                return;
            }
        }
    }

    @Override
    public Object apply(Object target) {
        // Kind 5 produces UTF-8 JSON bytes from a crash report; every other kind produces the
        // stream encoder's bytes for an event record.
        switch (this.kind) {
            case 5:
                crash.CrashReport report = (crash.CrashReport) target;
                // Each getClass call here and below throws NullPointerException if its reference
                // is null, before any encoding starts.
                serialize.ReportSerializer.instance.getClass();
                com.google.firebase.encoders.DataEncoder jsonEncoder = reports.ReportJson.encoder;
                jsonEncoder.getClass();
                StringWriter stringWriter = new StringWriter();
                try {
                    jsonEncoder.encode(report, stringWriter);
                } catch (IOException e) {
                    // encoding failures leave the output as written so far
                }
                return stringWriter.toString().getBytes(Charset.forName("UTF-8"));
            default:
                records.EventRecord eventRecord = (records.EventRecord) target;
                eventRecord.getClass();
                encoding.StreamEncoder streamEncoder = events.EventEncoding.encoder;
                streamEncoder.getClass();
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                try {
                    streamEncoder.encode(eventRecord, byteArrayOutputStream);
                } catch (IOException e) {
                    // encoding failures leave the output as written so far
                }
                return byteArrayOutputStream.toByteArray();
        }
    }

    @Override
    public String detectDeviceType(Context context) {
        // Checks run in a fixed order and the first match wins, so a device reporting both
        // television and watch features is "tv". Automotive is checked only from API 23 and
        // embedded only from API 26; with no match the result is an empty string.
        int sdkVersion = Build.VERSION.SDK_INT;
        if (context.getPackageManager().hasSystemFeature("android.hardware.type.television")) {
            return "tv";
        }
        if (context.getPackageManager().hasSystemFeature("android.hardware.type.watch")) {
            return "watch";
        }
        
        if (sdkVersion >= 23 && context.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) {
            return "auto";
        }
        if (sdkVersion >= 26 && context.getPackageManager().hasSystemFeature("android.hardware.type.embedded")) {
            return "embedded";
        }
        return "";
    }

    @Override
    public Object then(Task task) {
        Object obj = events.EventClient.instance;
        // The task argument is never read, and the result is always the boxed Integer 403.
        return 403;
    }

    public MultiCallback(EventListener.EventInfo factory, player.PlaybackItem source, int kind) {
        this.kind = kind;
    }

    @Override
    public List processRegistrar(ComponentRegistrar registrar) {
        // Returns the registrar's list as is, with no filtering.
        return registrar.getComponents();
    }

    @Override
    public Object readJson(JsonReader jsonReader) {
        // Kind 3 parses a single element; any other kind parses an object.
        switch (kind) {
            case 3:
                return reports.ReportJson.parseElement(jsonReader);
            default:
                return reports.ReportJson.parseObject(jsonReader);
        }
    }

    @Override
    public void onError(String error) {
        CameraCapture.b(error);
    }
}
