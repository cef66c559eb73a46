/*
 * Sends infrared remote-control codes from a fragment whose buttons mirror a TV remote. The first
 * onCreateView inflates the layout and binds the buttons, making this fragment their click
 * listener. It also converts a hex timing string for each key with parseIrCode and stores the
 * comma-separated result in irCodes under that key's view id. A click reaches onClick, which
 * passes the view id to pressKey. pressKey calls sendIrCode, which splits the stored list into
 * frequency and pattern and hands them to IrTransmitter, then vibrates briefly. irCodes,
 * irTransmitter, errorNotifier and activity are all set in onCreateView, so clicks depend on that
 * call having run.
 */
package app.remote;

import android.content.Context;
import android.hardware.ConsumerIrManager;
import android.os.Build;
import android.os.Bundle;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.pelvalix.mirroring.casting.tv.sharing.R;

import ir.IrErrorNotifier;
import ir.IrTransmitter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * One fragment instance listens to every key button. The key's identity travels only as the
 * clicked view's id, and that same id is the lookup key into irCodes.
 */
public class IrRemoteFragment77 extends Fragment implements View.OnClickListener {
    /**
     * Refreshed from getActivity() on every onCreateView, even when the cached rootView is reused.
     * pressKey needs it to reach the vibrator service, and the IR transmitter is built from it.
     */
    public FragmentActivity activity;
    /**
     * The key buttons from here on are assigned once in onCreateView. This class uses them only to
     * register the click listener, because onClick identifies the key by the clicked view's id
     * rather than by these references.
     */
    public ImageView powerButton;
    public ImageView volumeDownButton;
    public ImageView volumeUpButton;
    public ImageView channelUpButton;
    public ImageView channelDownButton;
    public ImageView muteButton;
    public ImageView avTvButton;

    public ImageView channelListButton;
    public ImageView indexButton;

    public ImageView oneButton;
    public ImageView twoButton;
    public ImageView threeButton;
    public ImageView fourButton;
    public ImageView fiveButton;
    public ImageView sixButton;
    public ImageView sevenButton;
    public ImageView eightButton;
    public ImageView nineButton;
    public ImageView zeroButton;

    /**
     * The two containers whose visibility the numpad button swaps. Each toggle sets one to VISIBLE
     * and the other to GONE, so after the first toggle only one of them is shown.
     */
    public RelativeLayout dialpadLayout;
    public RelativeLayout numbersLayout;
    public ImageView arrowUpButton;
    public ImageView arrowLeftButton;
    public ImageView arrowRightButton;
    public ImageView arrowDownButton;
    public ImageView arrowOkButton;

    public ImageView menuButton;

    public ImageView redButton;
    public ImageView greenButton;
    /**
     * The only key given this fragment as listener that has no irCodes entry. onClick handles it
     * locally and neither sends a code nor vibrates for it.
     */
    public ImageView numpadButton;
    public ImageView yellowButton;
    public ImageView blueButton;


    /**
     * Maps a view id to the output of parseIrCode for that key: the frequency first, then the
     * durations, comma-separated. It is filled once per fragment instance. For an id with no
     * entry, get returns null, which sendIrCode turns into an error message.
     */
    public SparseArray<String> irCodes;
    /**
     * Created in onCreateView from activity. sendIrCode asks it whether an emitter exists on every
     * send and then passes it the decoded pattern and frequency.
     */
    public IrTransmitter irTransmitter;

    /**
     * Caches the inflated layout. While it is non-null, onCreateView skips inflation, view
     * binding, code conversion and listener setup, and returns this same view.
     */
    public View rootView;
    /**
     * Shows the failure message for every send problem sendIrCode detects. It is created only
     * alongside rootView, using the activity current at that first creation.
     */
    public IrErrorNotifier errorNotifier;


    /**
     * Parses the given IR code, and changes it to the format that android will finally understand
     *
     * @param p Example: 0000 006C 0022 0003 00A9 00A8 0015 0016 0015 0016 0015 0016 0015 0041 .....
     * @return the carrier frequency followed by the scaled durations, each followed by a comma;
     * the input itself if it could not be parsed
     */
    public final String parseIrCode(String p) {
        // Any failure inside falls to the catch and returns the input unchanged. Failures include
        // a null string, fewer than four header tokens (remove on an empty list throws) or a token
        // that is not hex. A frequency field of 0000 does not throw: the division gives infinity,
        // and the int cast yields Integer.MAX_VALUE.
        try {
            // Arrays.asList returns a fixed-size list whose remove throws
            // UnsupportedOperationException, so it is copied into an ArrayList before the header
            // tokens are removed. Splitting on a single space means a doubled space leaves an
            // empty token, which later fails parseInt and sends the method to the catch.
            List<String> l = new ArrayList<>(Arrays.asList(p.split(" ")));
            l.remove(0); // remove 0000
            // Each remove(0) shifts the list, so index 0 reads successive tokens. The second token
            // is parsed as hex: 006D gives 109, 006E gives 110 and 006C gives 108. That one value
            // a drives both the duration scaling and the frequency.
            int a = Integer.parseInt(l.remove(0), 16);
            l.remove(0); // drop the next two header fields
            l.remove(0);
            // c is taken after the four header fields are removed, so it counts only durations.
            // The header's own count fields are not checked, and every remaining token is treated
            // as a duration. Example for 006D: 0015 is 21, which scales to 552. 0157 is 343, which
            // scales to 9019.
            int c = l.size();
            // scale every duration by the carrier period
            for (int i = 0; i < c; i++)
                l.set(i, Integer.toString((int) Math.round(Integer.parseInt(l.get(i), 16) * a * 0.241246)));
            // carrier frequency from the frequency field
            a = (int) (1000000 / (a * 0.241246));
            // The frequency is inserted only after the scaling loop. Inserting it earlier would
            // put it at index 0, where the loop would scale it as well.
            l.add(0, Integer.toString(a));
            // The result is built by repeated concatenation and keeps a comma after the last value
            // too, for example "38028,552,9019,". sendIrCode splits on commas, and String.split
            // drops trailing empty strings, so that final comma adds no element.
            String x = "";
            for (String s : l) x += s + ",";
            return x;
        } catch (Exception e) {
            // The returned input still has spaces and no commas, so it is stored as is. sendIrCode
            // later fails to parse it and shows the error instead of transmitting.
            return p;
        }
    }

    /**
     * Looks up the stored code for the view id n and sends it. Element 0 is the frequency, and the
     * rest are the pattern. The pattern is passed first and the frequency second. Every failure
     * ends in errorNotifier.showError() and nothing is thrown. Failures include no emitter, an
     * id with no entry, or a code that parseIrCode could not convert.
     */
    public final void sendIrCode(int n) {
        // The catch covers parse errors in the stored string and anything hasIrEmitter or transmit
        // throw. Each such failure ends in showError rather than propagating to pressKey.
        try {
            // The emitter check runs on every send, before any lookup, so on a device without an
            // emitter no parsing happens at all.
            if (irTransmitter.hasIrEmitter()) {
                // For an unknown id, get returns null and String.valueOf turns it into the text
                // "null", whose single element then fails parseInt. For a stored
                // "38028,9019,4497,605," the split yields four elements, because the trailing
                // empty string is dropped.
                String[] f = String.valueOf(irCodes.get(n)).split(",");
                // c leaves out element 0, so r holds only durations. With the four elements above,
                // c is 3 and r becomes {9019, 4497, 605}.
                int c = f.length - 1;
                int[] r = new int[c];
                // The elements are read as decimal here, because parseIrCode has already converted
                // them from hex.
                for (int i = 0; i < c; i++) r[i] = Integer.parseInt(f[i + 1]);
                // Both arguments are evaluated before transmit runs, so a bad frequency element
                // throws and is caught without anything being sent.
                irTransmitter.transmit(r, Integer.parseInt(f[0]));
            } else {
                // Only the no-emitter path writes a log line; the catch below reports through
                // errorNotifier without logging.
                Log.e("LOG", "not supported options");
                errorNotifier.showError();
            }
        } catch (Exception e) {
            errorNotifier.showError();
        }
    }

    /**
     * Sends the code for view id n, then vibrates for 100 milliseconds. The catch swallows
     * anything that escapes sendIrCode, so the vibration follows every send attempt, successful or
     * not.
     */
    public final void pressKey(int n) {
        try {
            sendIrCode(n);
        } catch (Exception ignored) {
        }
        // The vibrator service is fetched from activity on each press, which relies on
        // onCreateView having set activity.
        Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        // VibrationEffect is available only from API 26 (O). Older releases use the plain duration
        // overload, so both branches give a 100 ms pulse.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            vibrator.vibrate(100);
        }
    }

    /**
     * Dispatches on the clicked view's id. Each key case passes that same id to pressKey, because
     * irCodes is keyed by view id. An id not listed falls through the switch and nothing happens.
     */
    @Override
    public final void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnPower:
                pressKey(R.id.btnPower);
                break;

            case R.id.imgVolumeDown:
                pressKey(R.id.imgVolumeDown);
                break;

            case R.id.imgVolumeUp:
                pressKey(R.id.imgVolumeUp);
                break;

            case R.id.imgChannalUp:
                pressKey(R.id.imgChannalUp);
                break;

            case R.id.imgChannalDown:
                pressKey(R.id.imgChannalDown);
                break;

            case R.id.btnMute:
                pressKey(R.id.btnMute);
                break;

            case R.id.btnAvTv:
                pressKey(R.id.btnAvTv);
                break;

            case R.id.btnChanelList:
                pressKey(R.id.btnChanelList);
                break;

            case R.id.btnIndex:
                pressKey(R.id.btnIndex);
                break;

            case R.id.btnOne:
                pressKey(R.id.btnOne);
                break;

            case R.id.btnTwo:
                pressKey(R.id.btnTwo);
                break;

            case R.id.btnThree:
                pressKey(R.id.btnThree);
                break;

            case R.id.btnFour:
                pressKey(R.id.btnFour);
                break;

            case R.id.btnFive:
                pressKey(R.id.btnFive);
                break;

            case R.id.btnSix:
                pressKey(R.id.btnSix);
                break;

            case R.id.btnSeven:
                pressKey(R.id.btnSeven);
                break;

            case R.id.btnEight:
                pressKey(R.id.btnEight);
                break;

            case R.id.btnNine:
                pressKey(R.id.btnNine);
                break;

            case R.id.btnZero:
                pressKey(R.id.btnZero);
                break;

            case R.id.arrowUp:
                pressKey(R.id.arrowUp);
                break;

            case R.id.arrowDown:
                pressKey(R.id.arrowDown);
                break;

            case R.id.arrowLeft:
                pressKey(R.id.arrowLeft);
                break;

            case R.id.arrowRight:
                pressKey(R.id.arrowRight);
                break;

            case R.id.arrowOk:
                pressKey(R.id.arrowOk);
                break;

            case R.id.btnMenu:
                pressKey(R.id.btnMenu);
                break;

            // The colour keys are routed exactly like the other keys; only their stored codes are
            // shorter.
            case R.id.btnR:
                pressKey(R.id.btnR);
                break;

            case R.id.btnG:
                pressKey(R.id.btnG);
                break;

            // The numpad key sends nothing and gives no vibration. It only swaps which of the two
            // containers is visible.
            case R.id.btnNumpad:
                // isShown is true only when the view and every ancestor are visible. If a parent
                // is hidden, the else branch runs and sets dialpadLayout to VISIBLE, even if its
                // own visibility was already VISIBLE.
                if (dialpadLayout.isShown()) {
                    dialpadLayout.setVisibility(View.GONE);
                    numbersLayout.setVisibility(View.VISIBLE);
                } else {
                    dialpadLayout.setVisibility(View.VISIBLE);
                    numbersLayout.setVisibility(View.GONE);
                }
                break;

            case R.id.btnY:
                pressKey(R.id.btnY);
                break;

            case R.id.btnB:
                pressKey(R.id.btnB);
                break;
        }
    }

    @Override
    public final View onCreateView(@NonNull final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // Assigned before the rootView check, so activity follows the current host even on calls
        // that reuse the cached view.
        activity = getActivity();
        // The whole setup, including every code conversion, runs only while rootView is null.
        // Later calls return the cached view with its listeners and irCodes unchanged.
        if (rootView == null) {
            // attachToRoot is false because the fragment returns the view and the framework adds
            // it to container itself.
            rootView = inflater.inflate(R.layout.all_ir_fragments, container, false);
            // Built only inside this first-creation branch, so it keeps the activity from that
            // first call.
            errorNotifier = new IrErrorNotifier(getActivity());

            // Each lookup relies on the id existing in all_ir_fragments. findViewById returns null
            // for a missing id, and the setOnClickListener call below would then throw.
            powerButton = rootView.findViewById(R.id.btnPower);
            volumeDownButton = rootView.findViewById(R.id.imgVolumeDown);
            volumeUpButton = rootView.findViewById(R.id.imgVolumeUp);
            channelUpButton = rootView.findViewById(R.id.imgChannalUp);
            channelDownButton = rootView.findViewById(R.id.imgChannalDown);

            muteButton = rootView.findViewById(R.id.btnMute);
            avTvButton = rootView.findViewById(R.id.btnAvTv);

            channelListButton = rootView.findViewById(R.id.btnChanelList);
            indexButton = rootView.findViewById(R.id.btnIndex);

            oneButton = rootView.findViewById(R.id.btnOne);
            twoButton = rootView.findViewById(R.id.btnTwo);
            threeButton = rootView.findViewById(R.id.btnThree);
            fourButton = rootView.findViewById(R.id.btnFour);
            fiveButton = rootView.findViewById(R.id.btnFive);
            sixButton = rootView.findViewById(R.id.btnSix);
            sevenButton = rootView.findViewById(R.id.btnSeven);
            eightButton = rootView.findViewById(R.id.btnEight);
            nineButton = rootView.findViewById(R.id.btnNine);
            zeroButton = rootView.findViewById(R.id.btnZero);

            // Both containers start with whatever visibility the layout gives them. Only onClick
            // changes it afterwards.
            dialpadLayout = rootView.findViewById(R.id.rlDialpad);
            numbersLayout = rootView.findViewById(R.id.rlNumbers);

            arrowUpButton = rootView.findViewById(R.id.arrowUp);
            arrowLeftButton = rootView.findViewById(R.id.arrowLeft);
            arrowRightButton = rootView.findViewById(R.id.arrowRight);
            arrowDownButton = rootView.findViewById(R.id.arrowDown);
            arrowOkButton = rootView.findViewById(R.id.arrowOk);
            menuButton = rootView.findViewById(R.id.btnMenu);
            redButton = rootView.findViewById(R.id.btnR);
            greenButton = rootView.findViewById(R.id.btnG);
            numpadButton = rootView.findViewById(R.id.btnNumpad);
            yellowButton = rootView.findViewById(R.id.btnY);
            blueButton = rootView.findViewById(R.id.btnB);


            // A fresh map for this first view creation. All the parseIrCode calls below run once
            // here, not on each click.
            irCodes = new SparseArray<>();
            // Frequency field 006D gives a factor of 109 × 0.241246, so the stored string starts
            // "38028,9019,4497,605,500,605,1604". Here 0157 becomes 9019, 00AB becomes 4497, 0017
            // becomes 605, 0013 becomes 500 and 003D becomes 1604. The final 0E1D becomes 95007.
            irCodes.put(
                    R.id.imgVolumeDown,
                    parseIrCode("0000 006D 002C 0002 0157 00AB 0017 0013" +
                            " 0017 003D 0017 0013 0017 003D 0017 003D 0016 0014" +
                            " 0016 0013 0017 0013 0017 003D 0017 0013 0017 0013" +
                            " 0017 0013 0017 0013 0017 003D 0017 0013 0017 003D" +
                            " 0017 0013 0017 0013 0016 003D 0017 003D 0017 003D" +
                            " 0017 0013 0017 003D 0017 003D 0017 003D 0016 003D" +
                            " 0017 003D 0017 0013 0017 003D 0017 003D 0017 003D" +
                            " 0017 0013 0017 0013 0017 0013 0016 0014 0016 003D" +
                            " 0017 0013 0017 0013 0017 0013 0017 003D 0017 003D" +
                            " 0017 003D 0017 0369 0156 00AC 0017 0E1D")
            );

            // Same header and frequency as volume down. The two entries differ only in some of
            // their duration values.
            irCodes.put(
                    R.id.imgVolumeUp,
                    parseIrCode("0000 006D 002C 0002 0157 00AB 0017 0013" +
                            " 0017 003D 0017 0013 0017 003D 0017 003D 0016 0013" +
                            " 0017 0013 0017 0013 0017 003D 0017 0013 0017 0013" +
                            " 0017 0013 0017 0013 0017 003D 0017 0013 0017 003D" +
                            " 0017 0013 0016 0014 0016 003D 0017 003D 0017 003D" +
                            " 0017 0013 0017 003D 0017 003D 0017 003D 0016 003D" +
                            " 0017 0013 0017 0013 0017 003D 0017 0013 0017 0013" +
                            " 0017 0013 0017 0013 0017 0013 0017 003D 0017 003D" +
                            " 0016 0013 0017 003D 0017 003D 0017 003D 0017 003D" +
                            " 0017 003D 0017 0369 0157 00AC 0017 0E1B")
            );

            // At frequency 38028 the leading 0156 becomes 8993 and 00AC becomes 4523, slightly
            // different from the 9019 and 4497 of the volume entries.
            irCodes.put(
                    R.id.imgChannalUp,
                    parseIrCode("0000 006D 002C 0002 0156 00AC 0017 0013" +
                            " 0017 003D 0017 0013 0017 003D 0016 003D 0017 0013" +
                            " 0017 0013 0017 0013 0017 003D 0017 0013 0017 0013" +
                            " 0017 0013 0017 0013 0017 003D 0017 0013 0016 003D" +
                            " 0017 0013 0017 0013 0017 003D 0017 003D 0017 003D" +
                            " 0017 0013 0017 003D 0017 003D 0016 003D 0017 003D" +
                            " 0017 003D 0017 003D 0017 0013 0017 003D 0017 003D" +
                            " 0016 0013 0017 0013 0017 0013 0017 0013 0017 0013" +
                            " 0017 003D 0017 0013 0017 0013 0017 003D 0017 003D" +
                            " 0017 003D 0016 036B 0156 00AC 0017 0E1C")
            );

            irCodes.put(
                    R.id.imgChannalDown,
                    parseIrCode("0000 006D 002C 0002 0156 00AC 0017 0013" +
                            " 0017 003D 0017 0013 0016 003D 0017 003D 0017 0013" +
                            " 0017 0013 0017 0013 0017 003D 0017 0013 0017 0013" +
                            " 0017 0013 0017 0013 0017 003D 0016 0014 0016 003D" +
                            " 0017 0013 0017 0013 0017 003D 0017 003D 0017 003D" +
                            " 0017 0013 0017 003D 0016 003D 0017 003D 0017 003D" +
                            " 0017 003D 0017 0013 0017 0013 0017 003D 0017 0013" +
                            " 0017 0013 0016 0014 0016 0013 0017 0013 0017 003D" +
                            " 0017 003D 0017 0013 0017 003D 0017 003D 0017 003D" +
                            " 0016 003D 0017 036B 0157 00AB 0017 0E1D")
            );

            irCodes.put(
                    R.id.btnMute,
                    parseIrCode("0000 006D 002C 0002 0157 00AC 0017 0013" +
                            " 0017 003D 0016 0013 0017 003D 0017 003D 0017 0013" +
                            " 0017 0013 0017 0013 0017 003D 0017 0013 0017 0013" +
                            " 0017 0013 0017 0013 0017 003C 0017 0013 0017 003D" +
                            " 0017 0013 0017 0013 0017 003D 0017 003D 0017 003D" +
                            " 0017 0013 0017 003C 0017 003D 0017 003D 0017 003D" +
                            " 0017 003D 0017 0013 0017 003D 0017 003D 0016 0013" +
                            " 0017 0013 0017 0013 0017 0013 0017 0013 0017 003D" +
                            " 0017 0013 0017 0013 0017 003D 0017 003D 0017 003D" +
                            " 0016 003D 0017 0369 0156 00AC 0017 0E1C")
            );

            // Frequency field 006E gives 110, so this entry is stored with frequency 37683, and
            // its leading 0155 (341) becomes 9049.
            irCodes.put(
                    R.id.btnAvTv,
                    parseIrCode("0000 006E 002C 0002 0155 00AA 0017 0013" +
                            " 0017 003D 0017 0013 0017 003D 0017 003D 0017 0013" +
                            " 0016 0014 0016 0013 0017 003D 0017 0013 0017 0013" +
                            " 0017 0013 0017 0013 0017 003D 0017 0013 0017 003D" +
                            " 0017 0013 0017 0013 0017 003C 0017 003D 0017 003D" +
                            " 0017 0013 0017 003D 0017 003D 0017 003D 0017 003D" +
                            " 0016 0013 0017 0013 0017 003D 0017 003D 0017 0013" +
                            " 0017 0013 0017 0013 0017 0013 0017 003D 0017 003D" +
                            " 0016 0014 0016 0013 0017 003D 0017 003D 0017 003D" +
                            " 0017 003D 0017 0364 0154 00AB 0017 0E0C")
            );

            // Here the third and fourth header fields are 0000 and 0022 rather than 002C and 0002.
            // parseIrCode drops all four unread, so the entry converts the same way. With 006C the
            // frequency is 38380: 00AB becomes 4455, 0014 becomes 521, 0040 becomes 1667 and the
            // final 0712 becomes 47159.
            irCodes.put(
                    R.id.btnChanelList,
                    parseIrCode("0000 006C 0000 0022 00AB 00AB 0014 0040" +
                            " 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014" +
                            " 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040" +
                            " 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014" +
                            " 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014" +
                            " 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014" +
                            " 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014" +
                            " 0014 0040 0014 0712")
            );


            irCodes.put(
                    R.id.btnIndex,
                    parseIrCode("0000 006E 002C 0002 0156 00AB 0017 0013" +
                            " 0017 003D 0017 0013 0017 003D 0016 003D 0017 0013" +
                            " 0017 0013 0017 0013 0017 003D 0017 0013 0017 0013" +
                            " 0017 0013 0017 0013 0017 003D 0017 0013 0017 003D" +
                            " 0016 0013 0017 0013 0017 003D 0017 003D 0017 003D" +
                            " 0017 0013 0017 003D 0017 003D 0016 003D 0017 003D" +
                            " 0017 0013 0017 003D 0017 0013 0017 0013 0017 0013" +
                            " 0017 0013 0017 0013 0017 0013 0017 003D 0016 0014" +
                            " 0016 003D 0017 003D 0017 003D 0017 003D 0017 003D" +
                            " 0017 003D 0017 0366 0156 00AB 0017 0E12")
            );

            // All ten digit entries use the same 002C 0002 header form as the volume codes, with
            // frequency field 006D or 006E. Each is keyed by its digit button's id.
            irCodes.put(
                    R.id.btnOne,
                    parseIrCode("0000 006D 002C 0002 0157 00AB 0017 0013" +
                            " 0017 003D 0017 0013 0017 003D 0017 003D 0017 0013" +
                            " 0017 0013 0017 0013 0017 003C 0017 0013 0017 0013" +
                            " 0017 0013 0017 0013 0017 003D 0017 0013 0017 003D" +
                            " 0017 0013 0017 0013 0017 003D 0017 003C 0017 003D" +
                            " 0017 0013 0017 003D 0017 003D 0017 003D 0017 003D" +
                            " 0017 003D 0016 0013 0017 0013 0017 0013 0017 003D" +
                            " 0017 0013 0017 0013 0017 0013 0017 0013 0017 003D" +
                            " 0017 003D 0017 003C 0017 0013 0017 003D 0017 003D" +
                            " 0017 003D 0017 0369 0157 00AB 0017 0E1C")
            );

            irCodes.put(
                    R.id.btnTwo,
                    parseIrCode("0000 006D 002C 0002 0157 00AC 0016 0014" +
                            " 0016 003D 0017 0013 0017 003D 0017 003D 0017 0013" +
                            " 0017 0013 0017 0013 0017 003D 0017 0013 0017 0013" +
                            " 0016 0014 0016 0013 0017 003D 0017 0013 0017 003D" +
                            " 0017 0013 0017 0013 0017 003D 0017 003D 0017 003D" +
                            " 0016 0013 0017 003D 0017 003D 0017 003D 0017 003D" +
                            " 0017 0013 0017 003D 0017 0013 0016 0014 0016 003D" +
                            " 0017 0013 0017 0013 0017 0013 0017 003D 0017 0013" +
                            " 0017 003D 0017 003D 0017 0013 0017 003D 0016 003D" +
                            " 0017 003D 0017 0369 0156 00AC 0016 0E1F")
            );

            irCodes.put(
                    R.id.btnThree,
                    parseIrCode("0000 006D 002C 0002 0157 00AB 0017 0013" +
                            " 0017 003D 0017 0013 0017 003D 0017 003D 0016 0013" +
                            " 0017 0013 0017 0013 0017 003D 0017 0013 0017 0013" +
                            " 0017 0013 0017 0013 0017 003D 0017 0013 0017 003D" +
                            " 0016 0014 0016 0013 0017 003D 0017 003D 0017 003D" +
                            " 0017 0013 0017 003D 0017 003D 0017 003D 0016 003D" +
                            " 0017 003D 0017 003D 0017 0013 0017 0013 0017 003D" +
                            " 0017 0013 0017 0013 0017 0013 0017 0013 0016 0014" +
                            " 0016 003D 0017 003D 0017 0013 0017 003D 0017 003D" +
                            " 0017 003D 0017 0369 0156 00AC 0017 0E1B")
            );

            irCodes.put(
                    R.id.btnFour,
                    parseIrCode("0000 006D 002C 0002 0156 00AC 0016 0014" +
                            " 0016 003D 0017 0013 0017 003D 0017 003D 0017 0013" +
                            " 0017 0013 0017 0013 0017 003D 0017 0013 0017 0013" +
                            " 0016 0014 0016 0013 0017 003D 0017 0013 0017 003D" +
                            " 0017 0013 0017 0013 0017 003D 0017 003D 0017 003D" +
                            " 0016 0013 0017 003D 0017 003D 0017 003D 0017 003D" +
                            " 0017 0013 0017 0013 0017 003D 0016 0014 0016 003D" +
                            " 0017 0013 0017 0013 0017 0013 0017 003D 0017 003D" +
                            " 0017 0013 0017 003D 0017 0013 0017 003C 0017 003D" +
                            " 0017 003D 0017 0368 0156 00AC 0016 0E1A")
            );

            irCodes.put(
                    R.id.btnFive,
                    parseIrCode("0000 006E 002C 0002 0156 00AC 0017 0013" +
                            " 0017 003C 0017 0013 0017 003D 0017 003D 0017 0013" +
                            " 0017 0013 0017 0013 0017 003D 0017 0013 0017 0013" +
                            " 0017 0013 0017 0013 0016 003D 0017 0013 0017 003D" +
                            " 0017 0013 0017 0013 0017 003D 0017 003D 0017 003D" +
                            " 0017 0013 0016 003D 0017 003D 0017 003D 0017 003D" +
                            " 0017 003D 0017 0013 0017 003D 0016 0014 0016 003D" +
                            " 0017 0013 0017 0013 0017 0013 0017 0013 0017 003D" +
                            " 0017 0013 0017 003D 0017 0013 0017 003D 0016 003D" +
                            " 0017 003D 0017 0366 0155 00AB 0017 0E11")
            );

            irCodes.put(
                    R.id.btnSix,
                    parseIrCode("0000 006E 002C 0002 0156 00AB 0017 0013" +
                            " 0017 003D 0017 0013 0017 003D 0017 003D 0017 0013" +
                            " 0017 0013 0017 0013 0017 003D 0016 0014 0016 0013" +
                            " 0017 0013 0017 0013 0017 003D 0017 0013 0017 003D" +
                            " 0017 0013 0017 0013 0017 003D 0017 003D 0016 003D" +
                            " 0017 0013 0017 003D 0017 003D 0017 003D 0017 003D" +
                            " 0017 0013 0017 003D 0016 003D 0017 0013 0017 003D" +
                            " 0017 0013 0017 0013 0017 0013 0017 003D 0017 0013" +
                            " 0017 0013 0017 003D 0016 0014 0016 003D 0017 003D" +
                            " 0017 003D 0017 0367 0156 00AB 0017 0E14")
            );

            irCodes.put(
                    R.id.btnSeven,
                    parseIrCode("0000 006D 002C 0002 0156 00AC 0017 0013" +
                            " 0017 003D 0017 0013 0017 003D 0016 003D 0017 0013" +
                            " 0017 0013 0017 0013 0017 003D 0017 0013 0017 0013" +
                            " 0017 0013 0017 0013 0017 003D 0017 0013 0016 003D" +
                            " 0017 0013 0017 0013 0017 003D 0017 003D 0017 003D" +
                            " 0017 0013 0017 003D 0017 003D 0016 003D 0017 003D" +
                            " 0017 003D 0017 003D 0017 003D 0017 0013 0017 003D" +
                            " 0016 0013 0017 0013 0017 0013 0017 0013 0017 0013" +
                            " 0017 0013 0017 003D 0017 0013 0017 003D 0017 003D" +
                            " 0017 003D 0016 036B 0156 00AC 0017 0E1D")
            );

            irCodes.put(
                    R.id.btnEight,
                    parseIrCode("0000 006D 002C 0002 0157 00AB 0017 0013" +
                            " 0017 003D 0017 0013 0017 003D 0016 003D 0017 0013" +
                            " 0017 0013 0017 0013 0017 003D 0017 0013 0017 0013" +
                            " 0017 0013 0017 0013 0017 003D 0017 0013 0017 003D" +
                            " 0016 0013 0017 0013 0017 003D 0017 003D 0017 003D" +
                            " 0017 0013 0017 003D 0017 003D 0016 003D 0017 003D" +
                            " 0017 0013 0017 0013 0017 0013 0017 003D 0017 003D" +
                            " 0017 0013 0017 0013 0017 0013 0017 003D 0016 003D" +
                            " 0017 003D 0017 0013 0017 0013 0017 003D 0017 003D" +
                            " 0017 003D 0017 0369 0156 00AC 0017 0E1D")
            );

            irCodes.put(
                    R.id.btnNine,
                    parseIrCode("0000 006E 002C 0002 0156 00AB 0017 0013" +
                            " 0017 003D 0017 0013 0017 003D 0017 003D 0016 0014" +
                            " 0016 0013 0017 0013 0017 003D 0017 0013 0017 0013" +
                            " 0017 0013 0017 0013 0017 003D 0017 0013 0017 003D" +
                            " 0017 0013 0016 0014 0016 003D 0017 003D 0017 003D" +
                            " 0017 0013 0017 003D 0017 003D 0017 003D 0016 003D" +
                            " 0017 003D 0017 0013 0017 0013 0017 003D 0017 003D" +
                            " 0017 0013 0017 0013 0017 0013 0017 0013 0017 003C" +
                            " 0017 003D 0017 0013 0017 0013 0017 003D 0017 003D" +
                            " 0017 003D 0017 0366 0155 00AB 0017 0E11")
            );

            irCodes.put(
                    R.id.btnZero,
                    parseIrCode("0000 006D 002C 0002 0157 00AB 0017 0013" +
                            " 0017 003D 0017 0013 0017 003D 0016 003D 0017 0013" +
                            " 0017 0013 0017 0013 0017 003D 0017 0013 0017 0013" +
                            " 0017 0013 0017 0013 0017 003D 0017 0013 0016 003D" +
                            " 0017 0013 0017 0013 0017 003D 0017 003D 0017 003D" +
                            " 0017 0013 0017 003D 0017 003D 0016 003D 0017 003D" +
                            " 0017 0013 0017 0013 0017 0013 0017 0013 0017 003D" +
                            " 0017 0013 0017 0013 0017 0013 0017 003D 0016 003D" +
                            " 0017 003D 0017 003D 0017 0013 0017 003D 0017 003D" +
                            " 0017 003D 0016 036A 0156 00AC 0016 0E1B")
            );

            // Power uses frequency field 006E, so it is sent at 37683. Its last value 0E0C (3596)
            // becomes 95427.
            irCodes.put(
                    R.id.btnPower,
                    parseIrCode("0000 006E 002C 0002 0155 00AA 0017 0013" +
                            " 0017 003D 0017 0013 0017 003D 0017 003D 0017 0013" +
                            " 0017 0013 0017 0013 0016 003D 0017 0013 0017 0013" +
                            " 0017 0013 0017 0013 0017 003D 0017 0013 0017 003D" +
                            " 0017 0013 0017 0013 0017 003D 0016 003D 0017 003D" +
                            " 0017 0013 0017 003D 0017 003D 0017 003D 0017 003D" +
                            " 0016 0014 0016 003D 0017 0013 0017 003D 0017 0013" +
                            " 0017 0013 0017 0013 0017 0013 0017 003D 0017 0013" +
                            " 0017 003D 0016 0014 0016 003D 0017 003D 0017 003D" +
                            " 0017 003D 0017 0365 0155 00AB 0017 0E0C")
            );

            irCodes.put(
                    R.id.btnMenu,
                    parseIrCode("0000 006E 002C 0002 0156 00AB 0017 0013" +
                            " 0017 003D 0017 0013 0017 003D 0016 003D 0017 0013" +
                            " 0017 0013 0017 0013 0017 003D 0017 0013 0017 0013" +
                            " 0017 0013 0017 0013 0017 003D 0017 0013 0017 003C" +
                            " 0017 0013 0017 0013 0017 003D 0017 003D 0017 003D" +
                            " 0017 0013 0017 003D 0017 003D 0016 003D 0017 003D" +
                            " 0017 0013 0017 0013 0017 0013 0017 003D 0017 0013" +
                            " 0017 0013 0017 0013 0017 0013 0017 003D 0016 003D" +
                            " 0017 003D 0017 0013 0017 003D 0017 003D 0017 003D" +
                            " 0017 003D 0016 0368 0155 00AB 0017 0E11")
            );

            // The colour-key codes are much shorter than the others but go through the same
            // conversion. The frequency is 38028, 0022 scales to 894, and 0044 scales to 1788.
            irCodes.put(
                    R.id.btnR,
                    parseIrCode("0000 006D 000C 0000 0022 0022 0022 0022" +
                            " 0044 0022 0022 0022 0022 0022 0022 0044 0022 0022" +
                            " 0022 0022 0044 0044 0022 0022 0022 0022 0022 0A40")
            );

            // G, Y and B share the same header and length and differ only in the order of their
            // 0022 and 0044 values near the end. Their closing 0A40 (2624) becomes 69000 at
            // frequency 38028.
            irCodes.put(
                    R.id.btnG,
                    parseIrCode("0000 006D 000B 0000 0022 0022 0022 0022" +
                            " 0044 0022 0022 0022 0022 0022 0022 0044 0022 0022" +
                            " 0022 0022 0044 0044 0022 0022 0044 0A40")
            );

            irCodes.put(
                    R.id.btnY,
                    parseIrCode("0000 006D 000B 0000 0022 0022 0022 0022" +
                            " 0044 0022 0022 0022 0022 0022 0022 0044 0022 0022" +
                            " 0022 0022 0044 0022 0022 0044 0044 0A40")
            );

            irCodes.put(
                    R.id.btnB,
                    parseIrCode("0000 006D 000B 0000 0022 0022 0022 0022" +
                            " 0044 0022 0022 0022 0022 0022 0022 0044 0022 0022" +
                            " 0022 0022 0044 0044 0044 0022 0022 0A40")
            );

            irCodes.put(
                    R.id.arrowUp,
                    parseIrCode("0000 006D 002C 0002 0157 00AB 0017 0013" +
                            " 0017 003D 0017 0013 0017 003D 0016 003D 0017 0013" +
                            " 0017 0013 0017 0013 0017 003D 0017 0013 0017 0013" +
                            " 0017 0013 0017 0013 0017 003D 0017 0013 0017 003C" +
                            " 0017 0013 0017 0013 0017 003D 0017 003D 0017 003D" +
                            " 0017 0013 0017 003D 0017 003D 0016 003D 0017 003D" +
                            " 0017 003D 0017 003D 0017 0013 0017 003D 0017 003D" +
                            " 0016 0014 0016 0013 0017 0013 0017 0013 0017 0013" +
                            " 0017 003D 0017 0013 0017 0013 0017 003D 0017 003D" +
                            " 0017 003D 0016 036B 0156 00AC 0016 0E1C")
            );

            irCodes.put(
                    R.id.arrowLeft,
                    parseIrCode("0000 006D 002C 0002 0157 00AB 0017 0013" +
                            " 0017 003D 0017 0013 0017 003D 0017 003D 0016 0013" +
                            " 0017 0013 0017 0013 0017 003D 0017 0013 0017 0013" +
                            " 0017 0013 0017 0013 0017 003D 0017 0013 0017 003D" +
                            " 0016 0014 0016 0013 0017 003D 0017 003D 0017 003D" +
                            " 0017 0013 0017 003D 0017 003D 0017 003D 0016 003D" +
                            " 0017 003D 0017 0013 0017 003D 0017 003D 0017 003D" +
                            " 0017 0013 0017 0013 0016 0014 0016 0013 0017 003D" +
                            " 0017 0013 0017 0013 0017 0013 0017 003D 0017 003D" +
                            " 0017 003D 0017 0369 0156 00AC 0017 0E1D")
            );

            irCodes.put(
                    R.id.arrowRight,
                    parseIrCode("0000 006D 002C 0002 0157 00AC 0017 0013" +
                            " 0017 003D 0016 0013 0017 003D 0017 003D 0017 0013" +
                            " 0017 0013 0017 0013 0017 003D 0017 0013 0017 0013" +
                            " 0017 0013 0017 0013 0017 003C 0017 0013 0017 003D" +
                            " 0017 0013 0017 0013 0017 003D 0017 003D 0017 003D" +
                            " 0017 0013 0017 003C 0017 003D 0017 003D 0017 003D" +
                            " 0017 0013 0017 0013 0017 003D 0017 0013 0017 0013" +
                            " 0017 0013 0016 0014 0016 0013 0017 003D 0017 003D" +
                            " 0017 0013 0017 003D 0017 003D 0017 003D 0017 003D" +
                            " 0016 003D 0017 0369 0156 00AC 0017 0E1C")
            );

            irCodes.put(
                    R.id.arrowDown,
                    parseIrCode("0000 006D 002C 0002 0156 00AC 0017 0013" +
                            " 0017 003D 0017 0013 0016 003D 0017 003D 0017 0013" +
                            " 0017 0013 0017 0013 0017 003D 0017 0013 0017 0013" +
                            " 0017 0013 0017 0013 0017 003D 0016 0014 0016 003D" +
                            " 0017 0013 0017 0013 0017 003D 0017 003D 0017 003D" +
                            " 0017 0013 0017 003D 0016 003D 0017 003D 0017 003D" +
                            " 0017 003D 0017 0013 0017 0013 0017 003D 0017 0013" +
                            " 0017 0013 0016 0014 0016 0013 0017 0013 0017 003D" +
                            " 0017 003D 0017 0013 0017 003D 0017 003D 0017 003D" +
                            " 0016 003D 0017 036B 0157 00AB 0017 0E1D")
            );

            // arrowOk has frequency field 006E, giving 37683. Its durations 0013, 0014, 0015 and
            // 003C become 504, 531, 557 and 1592, and the final 0305 becomes 20513.
            irCodes.put(
                    R.id.arrowOk,
                    parseIrCode("0000 006E 0000 0011 0013 003C 0014 003C" +
                            " 0014 003C 0014 0014 0014 0014 0014 0014 0014 003C" +
                            " 0014 0014 0014 0015 0014 0015 0013 003C 0014 0014" +
                            " 0014 0015 0014 0015 0014 0014 0014 0014 0014 0305")
            );

            // Every key button, including numpad, routes to this fragment's onClick. dialpadLayout
            // and numbersLayout get no listener.
            powerButton.setOnClickListener(this);
            volumeDownButton.setOnClickListener(this);
            volumeUpButton.setOnClickListener(this);
            channelUpButton.setOnClickListener(this);
            channelDownButton.setOnClickListener(this);
            muteButton.setOnClickListener(this);
            avTvButton.setOnClickListener(this);
            channelListButton.setOnClickListener(this);
            indexButton.setOnClickListener(this);
            oneButton.setOnClickListener(this);
            twoButton.setOnClickListener(this);
            threeButton.setOnClickListener(this);
            fourButton.setOnClickListener(this);
            fiveButton.setOnClickListener(this);
            sixButton.setOnClickListener(this);
            sevenButton.setOnClickListener(this);
            eightButton.setOnClickListener(this);
            nineButton.setOnClickListener(this);
            zeroButton.setOnClickListener(this);
            arrowUpButton.setOnClickListener(this);
            arrowLeftButton.setOnClickListener(this);
            arrowRightButton.setOnClickListener(this);
            arrowDownButton.setOnClickListener(this);
            arrowOkButton.setOnClickListener(this);
            menuButton.setOnClickListener(this);
            redButton.setOnClickListener(this);
            greenButton.setOnClickListener(this);
            numpadButton.setOnClickListener(this);
            yellowButton.setOnClickListener(this);
            blueButton.setOnClickListener(this);

            final ConsumerIrManager f = (ConsumerIrManager) activity.getSystemService(Context.CONSUMER_IR_SERVICE);
            // Built after the listeners are attached but within this same call on the UI thread,
            // so it is in place before any click can be delivered to onClick.
            irTransmitter = new IrTransmitter(activity);
            // Exceptions from querying the emitter or its carrier frequency ranges are swallowed,
            // so view creation still reaches the return of rootView.
            try {
                irTransmitter.hasIrEmitter();
                if (irTransmitter.hasIrEmitter()) {
                    for (final ConsumerIrManager.CarrierFrequencyRange r : irTransmitter.getCarrierFrequencies()) {
                        r.getMinFrequency();
                        r.getMaxFrequency();
                    }
                }
            } catch (Exception ignore) {
            }
        }
        // Every call after the first returns this same View instance.
        return rootView;
    }
}
