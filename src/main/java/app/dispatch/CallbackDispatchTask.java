/*
 * Packs a kind code and two captured objects into one Runnable so that many unrelated callbacks
 * can share a single class. run switches on kind, casts owner and arg1 to the types that branch
 * expects, and performs one short action. Branches include logging and rethrowing fragment
 * strict-mode violations, finishing a scheduled job, applying a playback update to a player
 * engine, forwarding audio, buffer, frame and failure events to sinks, and starting a codec
 * through a countdown gate. Other branches read a counter under its lock, deliver an envelope to a
 * subscriber, run work under a thread priority and policy, settle task completers, send a key
 * message, and fill a subscription screen with prices. Whoever creates an instance must pair kind
 * with matching owner and arg1 types, or run fails with ClassCastException.
 */
package app.dispatch;

import app.proto.Messages;

import com.google.common.base.Preconditions;

import androidx.fragment.app.strictmode.Violation;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.media.MediaCodec;
import android.os.StrictMode;
import android.util.Log;

import audio.AudioSink;

import source.MediaPeriodId;

import decoder.Buffer;

import guard.Guard;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.pelvalix.mirroring.casting.tv.sharing.AndroidTvRemote.CodeFor6DigitPin.RemoteInputActivity.KeySender;
import com.pelvalix.mirroring.casting.tv.sharing.PremiumScreen.SubscriptionScreenActivity_1;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import pairing.channel.Envelope;
import pairing.channel.Subscriber;

import codec.StartGate;

import kotlin.jvm.internal.Intrinsics;

import util.Snapshot;

import player.ArrayTimeline;
import player.PlaybackInfo;
import player.PlayerEngine;
import player.PlayerHandler;
import player.Timeline;

import render.Frame;
import render.Sink;

import executors.ThreadConfig;
import executors.Tasks;

// Runs one of several small callback actions, selected by kind, on its two captured values.
public final class CallbackDispatchTask implements Runnable {
   /**
    * Selects the branch in run; values 0 to 14 have their own case and any other value falls to
    * the subscription-screen branch.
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

   public CallbackDispatchTask(int kind, Object owner, Object arg1) {
      this.kind = kind;
      this.owner = owner;
      this.arg1 = arg1;
   }

   @Override
   public final void run() {
      switch (this.kind) {
         case 0:
            String fragmentName = (String)this.owner;
            Violation violation = (Violation)this.arg1;
            Intrinsics.checkNotNullParameter(violation, "$violation");
            // Logs the violation with the fragment name, then rethrows it so the thread running
            // this task fails, which is how the death penalty takes effect.
            Log.e("FragmentStrictMode", Intrinsics.stringPlus("Policy violation with PENALTY_DEATH in ", fragmentName), violation);
            throw violation;
         case 1:
            JobService jobService = (JobService)this.owner;
            int schedulerState = JobInfoSchedulerService.c;
            ((JobInfoSchedulerService)jobService).jobFinished((JobParameters)this.arg1, false);
            return;
         case 2:
            PlayerEngine engine = (PlayerEngine)this.owner;
            PlayerHandler.Update update = (PlayerHandler.Update)this.arg1;
            boolean discontinuity = true;
            // Subtracts the acks this update carries from the engine's outstanding count, and the
            // update is applied only when the count reaches zero; for example pendingAcks 3 with
            // operationAcks 1 leaves 2 and skips the apply step.
            int remainingAcks = engine.pendingAcks -= update.operationAcks;
            // Discontinuity and play-when-ready reasons are recorded even when the apply step is
            // skipped, so they carry over to the update that finally brings the count to zero.
            if (update.positionDiscontinuity) {
               engine.discontinuityReason = update.discontinuityReason;
               engine.pendingDiscontinuity = true;
            }

            if (update.hasPlayWhenReadyReason) {
               engine.playWhenReadyReason = update.playWhenReadyReason;
            }

            if (remainingAcks == 0) {
               Timeline timeline = update.playbackInfo.timeline;
               // When the timeline changes from non-empty to empty, the masking position is reset
               // to window index -1 and 0 ms.
               if (!engine.playbackInfo.timeline.isEmpty() && timeline.isEmpty()) {
                  engine.maskingWindowIndex = -1;
                  engine.maskingPositionMs = 0L;
               }

               if (!timeline.isEmpty()) {
                  List timelines = Arrays.asList(((ArrayTimeline)timeline).timelines);
                  // The combined timeline must have exactly one child per holder, because children
                  // are assigned to holders by position.
                  Preconditions.checkState(timelines.size() == engine.holders.size());

                  for (int index = 0; index < timelines.size(); index++) {
                     ((PlayerEngine.Holder)engine.holders.get(index)).timeline = (Timeline)timelines.get(index);
                  }
               }

               // positionUs keeps this sentinel value unless a discontinuity is reported and
               // computed below.
               long positionUs = -9223372036854775807L;
               if (engine.pendingDiscontinuity) {
                  // A pending discontinuity is dropped when the update keeps the same period and
                  // its requested position equals the recorded discontinuity start, for example
                  // the same period at 5000000 us both times.
                  if (update.playbackInfo.periodId.equals(engine.playbackInfo.periodId) && update.playbackInfo.requestedPositionUs == engine.playbackInfo.discontinuityStartPositionUs) {
                     discontinuity = false;
                  }

                  if (discontinuity) {
                     // Ad periods and empty timelines use the requested position directly.
                     if (!timeline.isEmpty() && !update.playbackInfo.periodId.isAd()) {
                        PlaybackInfo info = update.playbackInfo;
                        MediaPeriodId periodId = info.periodId;
                        long requestedPositionUs = info.requestedPositionUs;
                        timeline.getPeriodByUid(periodId.periodUid, engine.period);
                        // For a content period the position is the period's offset within its
                        // window plus the requested position, e.g. 2000000 + 500000 = 2500000 us.
                        positionUs = engine.period.positionInWindowUs + requestedPositionUs;
                     } else {
                        positionUs = update.playbackInfo.requestedPositionUs;
                     }
                  }
               } else {
                  positionUs = -9223372036854775807L;
                  discontinuity = false;
               }

               // Cleared before the callback so the next update starts without a stale pending
               // flag.
               engine.pendingDiscontinuity = false;
               engine.updatePlaybackInfo(update.playbackInfo, 1, engine.playWhenReadyReason, false, discontinuity, engine.discontinuityReason, positionUs, -1);
            }

            return;
         case 3:
            AudioSink.Listener audioListener = (AudioSink.Listener)this.owner;
            audioListener.sink.onAudioSinkError((Exception)this.arg1);
            return;
         case 4:
            StartGate gate = (StartGate)this.owner;
            MediaCodec codec = (MediaCodec)this.arg1;
            // All gate state is read and changed while holding gate.lock.
            synchronized(gate.lock) {
               // A cancelled gate ignores the countdown and never starts the codec.
               if (gate.cancelled) {
                  return;
               }

               // Each run counts one pending start down; only the run that brings the count to
               // exactly zero goes on, so a count of 2 needs two runs.
               gate.pendingCount += -1L;
               if (gate.pendingCount > 0L) {
                  return;
               }

               // A count below zero records an IllegalStateException as the start error instead of
               // starting the codec.
               if (gate.pendingCount < 0L) {
                  IllegalStateException countError = new IllegalStateException();
                  synchronized(gate.lock) {
                     gate.startError = countError;
                     return;
                  }
               }

               gate.completeStart();
               if (codec == null) {
                  return;
               }

               // Start failures are stored in startError rather than thrown; an
               // IllegalStateException is kept as it is and any other exception is wrapped in one.
               try {
                  codec.start();
                  return;
               } catch (IllegalStateException stateError) {
                  synchronized(gate.lock) {
                     gate.startError = stateError;
                     return;
                  }
               } catch (Exception startFailure) {
                  IllegalStateException wrapped = new IllegalStateException(startFailure);
                  synchronized(gate.lock) {
                     gate.startError = wrapped;
                     return;
                  }
               }
            }
         case 5:
            ((Guard)this.owner).getClass();
            throw null;
         case 6:
            Snapshot snapshot = (Snapshot)this.owner;
            Snapshot.Callback callback = (Snapshot.Callback)this.arg1;
            int counter;
            // The counter is copied under the lock, but the callback runs after the lock is
            // released, so it is never called while holding it.
            synchronized(snapshot.lock) {
               counter = snapshot.counter;
            }

            callback.onResult(counter);
            return;
         case 7:
            Sink.Listener bufferListener = (Sink.Listener)this.owner;
            Buffer buffer = (Buffer)this.arg1;
            bufferListener.getClass();
            // Acquires and releases the buffer's monitor before handing the buffer to the sink.
            synchronized(buffer){}
            bufferListener.sink.onBuffer(buffer);
            return;
         case 8:
            Sink.Listener frameListener = (Sink.Listener)this.owner;
            Frame frame = (Frame)this.arg1;
            frameListener.sink.onFrame(frame);
            return;
         case 9:
            Sink.Listener failureListener = (Sink.Listener)this.owner;
            failureListener.sink.onFailure((Exception)this.arg1);
            return;
         case 10:
            // Only the entry's key is used; it receives the envelope.
            Map.Entry subscription = (Map.Entry)this.owner;
            Envelope envelope = (Envelope)this.arg1;
            ((Subscriber)subscription.getKey()).deliver(envelope);
            return;
         case 11:
            ThreadConfig config = (ThreadConfig)this.owner;
            Runnable task = (Runnable)this.arg1;
            // The priority, and the strict-mode policy when one is set, apply to the current
            // thread before the wrapped task runs on it.
            android.os.Process.setThreadPriority(config.priority);
            StrictMode.ThreadPolicy policy = config.threadPolicy;
            if (policy != null) {
               StrictMode.setThreadPolicy(policy);
            }

            task.run();
            return;
         case 12:
            Callable callable = (Callable)this.owner;
            Tasks.Token callableToken = (Tasks.Token)this.arg1;

            try {
               // The callable's result completes the token's outer completer, and any exception it
               // throws fails it instead.
               Object result = callable.call();
               ((Tasks.Completer)callableToken).outer.complete(result);
               return;
            } catch (Exception callError) {
               ((Tasks.Completer)callableToken).outer.fail(callError);
               return;
            }
         case 13:
            Runnable runnable = (Runnable)this.owner;
            Tasks.Token runnableToken = (Tasks.Token)this.arg1;

            // Success settles nothing here; only a thrown exception reaches the completer.
            try {
               runnable.run();
               return;
            } catch (Exception runError) {
               ((Tasks.Completer)runnableToken).outer.fail(runError);
               return;
            }
         case 14:
            KeySender keySender = (KeySender)this.owner;
            Messages.MessageListener messageListener = (Messages.MessageListener)this.arg1;
            // Key messages from this branch are always sent with short duration.
            Messages.MessageDuration duration = Messages.MessageDuration.SHORT;
            keySender.activity.messageSender.sendMessage(messageListener, duration);
            return;
         default:
            SubscriptionScreenActivity_1 activity = (SubscriptionScreenActivity_1)this.owner;
            List details = (List)this.arg1;
            // Visibility 4 hides the loading indicator and 0 shows the plan layout before the
            // prices are filled in.
            activity.loadingProgress.setVisibility(4);
            activity.typeLayout.setVisibility(0);
            activity.subscriptionDetails.addAll(details);

            try {
               // Entry 0 of the details supplies the monthly price and entry 1 the yearly price; a
               // shorter list or a missing nested value throws, which is caught and printed, so
               // the price fields keep their previous text.
               activity.monthlyPrice.setText(((com.android.billingclient.api.d_2.b_2)((com.android.billingclient.api.d_2.d_3)((com.android.billingclient.api.d_2)activity.subscriptionDetails.get(0)).h.get(0)).b.a.get(0)).a + "/Month");
               activity.yearlyPrice.setText(((com.android.billingclient.api.d_2.b_2)((com.android.billingclient.api.d_2.d_3)((com.android.billingclient.api.d_2)activity.subscriptionDetails.get(1)).h.get(0)).b.a.get(0)).a + "/Year");
               return;
            } catch (Exception priceError) {
               priceError.printStackTrace();
               return;
            }
      }
   }
}
