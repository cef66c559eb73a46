/*
 * Packs a kind code and two captured objects into one Runnable that performs a deferred action.
 * run switches on kind and casts owner and arg1 to the types that branch needs. Branches include
 * delivering a player message off its usual thread, forwarding buffers and info strings to sinks,
 * pre-acquiring a DRM session, passing tracker events, and applying a seek table to a player
 * controller. Others load a preview uri, swap the video surface and notify its listeners, queue or
 * resolve deferred values, settle task completions, handle an intent, pass a typed PIN to a
 * pairing client, await a latch, and show lifetime prices.
 */
package app.dispatch;

import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.net.Uri;
import android.os.Looper;
import android.view.Surface;
import android.widget.EditText;

import androidx.fragment.app.strictmode.Violation;

import source.PlayerController;
import source.PlayerListener;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.pelvalix.mirroring.casting.tv.sharing.AndroidTvRemote.CodeFor6DigitPin.PairingActivity;
import com.pelvalix.mirroring.casting.tv.sharing.ConnectSdk.service.webos.lgcast.common.streaming.RTPStreaming;
import com.pelvalix.mirroring.casting.tv.sharing.PremiumScreen.SubscriptionScreenActivity_1;
import com.pelvalix.mirroring.casting.tv.sharing.PremiumScreen.SubscriptionScreenActivity_2;

import app.feedback.TvConnector;
import app.wire.PairingClient;

import audio.AudioSink;

import decoder.Buffer;

import drm.SessionManager;
import drm.Tracker;

import extractor.SeekTable;

import logging.Logger;

import preview.Previewer;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import video.VideoSurface;

import messaging.IntentHandler;
import messaging.TaskRunner;

import kotlin.jvm.internal.Intrinsics;

import deferred.Deferred;

import components.Pending;

import player.ExoPlaybackException;
import player.MediaSource;
import player.PlayerMessage;

import render.Sink;

import executors.Tasks;

// Runs one of several small deferred actions, selected by kind, on its two captured values.
public final class MessageDispatchTask implements Runnable {
   /**
    * Selects the branch in run; values 0 to 16 have their own case and any other value falls to
    * the last subscription-screen branch.
    */
   public final int kind;
   /**
    * First captured value; its type depends on kind.
    */
   public final Object owner;
   /**
    * Second captured value; its type depends on kind, and some branches ignore it.
    */
   public final Object arg1;

   public MessageDispatchTask(int kind, Object owner, Object arg1) {
      this.kind = kind;
      this.owner = owner;
      this.arg1 = arg1;
   }

   @Override
   public final void run() {
      switch (this.kind) {
         case 0:
            Policy.Rule rule = (Policy.Rule)this.owner;
            Violation violation = (Violation)this.arg1;
            Intrinsics.checkNotNullParameter(rule, "$policy");
            Intrinsics.checkNotNullParameter(violation, "$violation");
            rule.getClass();
            throw null;
         case 1:
            PlayerMessage message = (PlayerMessage)this.arg1;

            try {
               // acquires and releases the message's monitor before delivering it
               synchronized(message){}

               try {
                  // The message is marked processed in the finally block, so it counts as
                  // processed even when the handler throws.
                  message.target.handleMessage(message.type, message.payload);
               } finally {
                  message.markAsProcessed(true);
               }

               return;
            } catch (ExoPlaybackException playbackError) {
               // A playback error is logged and rethrown unchecked, because run cannot declare
               // checked exceptions.
               Logger.error("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", playbackError);
               throw new RuntimeException(playbackError);
            }
         case 2:
            AudioSink.Listener audioListener = (AudioSink.Listener)this.owner;
            audioListener.sink.onBufferReady((Buffer)this.arg1);
            return;
         case 3:
            SessionManager.Entry entry = (SessionManager.Entry)this.owner;
            MediaSource mediaSource = (MediaSource)this.arg1;
            SessionManager manager = entry.manager;
            // A session is pre-acquired only while the manager has a nonzero prepare count and
            // this entry has not been released; the entry is then added to preacquiredEntries.
            if (manager.prepareCount != 0 && !entry.released) {
               Looper looper = manager.looper;
               // getClass throws NullPointerException here if the manager has no looper, before
               // any session is acquired.
               looper.getClass();
               entry.session = manager.acquireSession(looper, entry.eventDispatcher, mediaSource, false);
               entry.manager.preacquiredEntries.add(entry);
            }

            return;
         case 4:
            Tracker.Event event = (Tracker.Event)this.owner;
            ((Tracker)this.arg1).handleEvent(event.first, event.second);
            return;
         case 5:
            PlayerController controller = (PlayerController)this.owner;
            SeekTable seekTable = (SeekTable)this.arg1;
            boolean live = false;
            // When headers are present the stored table is replaced by an unseekable one, yet
            // duration and seekability reported below still come from the given table.
            controller.seekTable = controller.headers == null ? seekTable : new SeekTable.Unseekable(-9223372036854775807L);
            controller.durationUs = seekTable.durationUs();
            // The source counts as live only when its length is -1 and the table's duration is the
            // sentinel value; live sets dataType 7, otherwise 1.
            if (controller.length == -1L && seekTable.durationUs() == -9223372036854775807L) {
               live = true;
            }

            controller.isLive = live;
            controller.dataType = live ? 7 : 1;
            PlayerController.Listener controllerListener = controller.listener;
            long durationUs = controller.durationUs;
            boolean seekable = seekTable.isSeekable();
            boolean isLive = controller.isLive;
            ((PlayerListener)controllerListener).onSourceInfoRefreshed(durationUs, seekable, isLive);
            // Completing preparation is attempted only while the controller is not yet prepared.
            if (!controller.prepared) {
               controller.maybeFinishPrepare();
            }

            return;
         case 6:
            androidx.appcompat.widget.m_2.f(this.owner);
            throw null;
         case 7:
            Previewer.Session session = (Previewer.Session)this.owner;
            Uri uri = (Uri)this.arg1;
            // Clears loadPending before the uri is loaded.
            session.loadPending = false;
            session.load(uri);
            return;
         case 8:
            Sink.Listener sinkListener = (Sink.Listener)this.owner;
            String info = (String)this.arg1;
            sinkListener.sink.onInfo(info);
            return;
         case 9:
            VideoSurface videoSurface = (VideoSurface)this.owner;
            SurfaceTexture texture = (SurfaceTexture)this.arg1;
            SurfaceTexture oldTexture = videoSurface.surfaceTexture;
            Surface oldSurface = videoSurface.surface;
            // The new surface is built and handed to every listener before the old texture and
            // surface are released.
            Surface newSurface = new Surface(texture);
            videoSurface.surfaceTexture = texture;
            videoSurface.surface = newSurface;
            Iterator surfaceListeners = videoSurface.listeners.iterator();

            while(surfaceListeners.hasNext()) {
               ((VideoSurface.Listener)surfaceListeners.next()).setSurface(newSurface);
            }

            // Null old values are skipped, so nothing is released when no texture or surface was
            // set before.
            if (oldTexture != null) {
               oldTexture.release();
            }

            if (oldSurface != null) {
               oldSurface.release();
            }

            return;
         case 10:
            Pending pending = (Pending)this.owner;
            Deferred deferred = (Deferred)this.arg1;
            // Under the pending object's lock, a deferred is queued while resolved is null; once
            // resolved exists, its value is fetched immediately and added there.
            synchronized(pending) {
               if (pending.resolved == null) {
                  pending.queued.add(deferred);
               } else {
                  pending.resolved.add(deferred.get());
               }
            }

            return;
         case 11:
            Runnable action = (Runnable)this.owner;
            Tasks.Token token = (Tasks.Token)this.arg1;

            try {
               // Completing with null marks success; an exception from the action fails the token
               // instead.
               action.run();
               ((Tasks.Completer)token).outer.complete(null);
            } catch (Exception actionError) {
               ((Tasks.Completer)token).outer.fail(actionError);
            }

            return;
         case 12:
            IntentHandler intentHandler = (IntentHandler)this.owner;
            Intent intent = (Intent)this.arg1;
            // getClass only checks the handler for null; the intent itself goes to a static
            // method.
            intentHandler.getClass();
            IntentHandler.handleIntent(intent);
            return;
         case 13:
            TaskRunner runner = (TaskRunner)this.owner;
            TaskCompletionSource completion = (TaskCompletionSource)this.arg1;
            runner.getClass();

            try {
               // The computed result settles the completion source, and any thrown exception is
               // set on it instead.
               Object result = runner.compute();
               completion.setResult(result);
               return;
            } catch (Exception computeError) {
               completion.setException(computeError);
               return;
            }
         case 14:
            TvConnector connector = ((PairingActivity)this.owner).controller;
            // The PIN is read from the text field at the moment this task runs.
            String pin = ((EditText)this.arg1).getText().toString();
            connector.getClass();

            try {
               PairingClient client = connector.pairingSession;
               client.getClass();

               try {
                  // pinHex is set and readyCondition signalled while holding the client's lock, so
                  // a thread waiting on that condition sees the new PIN when it wakes.
                  client.lock.lock();
                  client.pinHex = pin;
                  client.readyCondition.signal();
                  client.lock.unlock();
                  return;
               } catch (Exception lockError) {
                  lockError.printStackTrace();
                  return;
               }
            } catch (Exception connectorError) {
               connectorError.printStackTrace();
               return;
            }
         case 15:
            // Waits on the latch through the streaming object's static helper, on the thread
            // running this task.
            RTPStreaming.awaitLatch((RTPStreaming)this.owner, (CountDownLatch)this.arg1);
            return;
         case 16:
            SubscriptionScreenActivity_1 lifetimeActivity = (SubscriptionScreenActivity_1)this.owner;
            List lifetimeList = (List)this.arg1;
            lifetimeActivity.lifetimeDetails.addAll(lifetimeList);

            try {
               // Only the first lifetime entry's price is shown; an empty list throws, which is
               // caught and printed, leaving the field unchanged.
               lifetimeActivity.lifetimePrice.setText(((com.android.billingclient.api.d_2)lifetimeActivity.lifetimeDetails.get(0)).a().a + "/Lifetime");
               return;
            } catch (Exception priceError) {
               priceError.printStackTrace();
               return;
            }
         default:
            SubscriptionScreenActivity_2 extraActivity = (SubscriptionScreenActivity_2)this.owner;
            List extraList = (List)this.arg1;
            extraActivity.extraDetails.addAll(extraList);

            try {
               // Same as the previous branch, but for the second subscription screen and its own
               // detail list.
               extraActivity.lifetimePrice.setText(((com.android.billingclient.api.d_2)extraActivity.extraDetails.get(0)).a().a + "/Lifetime");
               return;
            } catch (Exception extraPriceError) {
               extraPriceError.printStackTrace();
               return;
            }
      }
   }
}
