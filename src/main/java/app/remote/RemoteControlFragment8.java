/*
 * Turns taps on an on-screen remote into infrared transmissions, each followed by a short
 * vibration. onCreateView inflates the layout once and looks up the buttons. It fills commandMap
 * by converting each hex pattern string with buildSignal, keyed by the button's view id, then
 * registers this fragment as every button's click listener and creates the IrTransmitter. onClick
 * passes the tapped view id to sendCodeWithVibration, which calls sendCode to parse the stored
 * comma-separated string into an int array for the transmitter. The numpad tap is the exception:
 * it swaps which of two layouts is visible. commandMap, irController, notifier and activity are
 * all set in onCreateView, which must run before any tap reaches sendCode.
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

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.pelvalix.mirroring.casting.tv.sharing.R;

import ir.IrErrorNotifier;
import ir.IrTransmitter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

/**
 * Acts as the single click listener for all its buttons, so routing depends entirely on the view
 * id passed to onClick, which is also the lookup key into commandMap.
 */
public class RemoteControlFragment8 extends Fragment implements View.OnClickListener {
    /**
     * Reassigned on every onCreateView call, even when the cached view is reused;
     * sendCodeWithVibration gets the vibrator service from it.
     */
    public FragmentActivity activity;
    /**
     * Created once with the first inflated view; sendCode uses it both when the device reports no
     * emitter and when parsing or transmitting throws.
     */
    public IrErrorNotifier notifier;
    /**
     * Cache of the inflated layout: once non-null, later onCreateView calls return this same view
     * without rebuilding the map or re-registering listeners.
     */
    public View rootView;
    /**
     * Created at the end of the first onCreateView; sendCode asks it for emitter presence and
     * hands it the parsed pattern.
     */
    public IrTransmitter irController;

    /**
     * Raw SparseArray keyed by button view id, holding the strings produced by buildSignal; a
     * missing key makes get return null, which sendCode turns into an error notice rather than a
     * transmission.
     */
    public SparseArray commandMap;

    /**
     * Button views are kept only so listeners can be attached; the channel fields are looked up
     * with the ids spelled imgChannalUp and imgChannalDown, and the list button with
     * btnChanelList.
     */
    public ImageView btnPower;
    public ImageView imgVolumeDown;
    public ImageView imgVolumeUp;
    public ImageView imgChannelUp;
    public ImageView imgChannelDown;
    public ImageView btnMute;
    public ImageView btnAvTv;
    public ImageView btnChannelList;
    public ImageView btnIndex;

    public ImageView btnOne;
    public ImageView btnTwo;
    public ImageView btnThree;
    public ImageView btnFour;
    public ImageView btnFive;
    public ImageView btnSix;
    public ImageView btnSeven;
    public ImageView btnEight;
    public ImageView btnNine;
    public ImageView btnZero;

    public ImageView btnNumpad;
    public ImageView btnMenu;
    public ImageView btnR;
    public ImageView btnG;

    public ImageView btnY;
    public ImageView btnB;

    /**
     * Two alternative panels toggled by the numpad button; after each numpad tap exactly one of
     * them is VISIBLE and the other GONE.
     */
    public RelativeLayout dialpadLayout;
    public RelativeLayout numbersLayout;

    /**
     * Direction and OK keys, wired the same way as the other command buttons.
     */
    public ImageView arrowUpButton;
    public ImageView arrowLeftButton;
    public ImageView arrowRightButton;
    public ImageView arrowDownButton;
    public ImageView arrowOkButton;


    /**
     * Converts a space-separated hex pattern into "frequency,d1,d2,...," form: the first four
     * tokens are treated as a header, only the second is read, and every later token becomes a
     * scaled duration. On any exception it returns the input string unchanged.
     */
    public final String buildSignal(String signal) {//function to build the ir signals
        try {
            // Splitting on a single space means a doubled space yields an empty token, which makes
            // a later parseInt throw and sends control to the catch.
            ArrayList temp = new ArrayList(Arrays.asList(signal.split(" ")));
            // The first header token is discarded without being read.
            temp.remove(0);
            // Radix 16 parsing: "006d" or "006D" both give 109.
            int freq = Integer.parseInt((String) temp.remove(0), 16);//get freqeuncy from temp
            // The third and fourth header tokens are dropped unread, so nothing checks them
            // against how many duration tokens actually follow.
            temp.remove(0);
            temp.remove(0);
            // Each remaining token is replaced in place by its hex value times 26, e.g. "0015"
            // gives 21 and then 546, and "0155" gives 341 and then 8866.
            for (int i = 0; i < temp.size(); i++) {
                temp.set(i, Integer.toString(Integer.parseInt((String) temp.get(i), 16) * 26));
            }
            // The frequency is inserted at index 0 so sendCode can find it first. For 109: 109 *
            // 0.241246 = 26.295814, and 1000000 / 26.295814 ≈ 38028.87, which the int cast
            // truncates to 38028.
            temp.add(0, Integer.toString((int) (1000000 / (((double) freq) * 0.241246d))));
            // The input is only overwritten after every token has parsed, so a failure above
            // leaves the original space-separated string to be returned.
            signal = "";
            Iterator it = temp.iterator();
            while (it.hasNext()) {
                // Every value, including the last, gets a trailing comma, e.g.
                // "38028,8866,4472,546,..."; the final comma is harmless because String.split
                // drops trailing empty strings.
                signal += ((String) it.next()) + ",";
            }
        } catch (Exception e) {
        }
        // For a failed conversion the returned text contains no commas and is not a number, so
        // sendCode's parse of it throws and the user sees the error notice.
        return signal;
    }

    /**
     * Looks up the stored string for a view id, splits it on commas, treats entry 0 as the
     * frequency and the rest as the int pattern, and transmits. Every failure path ends in
     * notifier.showError.
     */
    public final void sendCode(int buttonCode) {
        try {
            // Emitter presence is checked on every tap, not cached, so a device without one shows
            // the error each time.
            if (irController.hasIrEmitter()) {
                // commandMap.get returns Object, so an absent key becomes the string "null" via
                // String.valueOf. That splits to one element, gives an empty pattern array, and
                // then fails in parseInt below.
                String[] stringSignal = String.valueOf(commandMap.get(buttonCode)).split(",");
                // One slot fewer than the split result because entry 0 is the frequency, not part
                // of the pattern.
                int[] intSignal = new int[(stringSignal.length - 1)];
                for (int i = 0; i < intSignal.length; i++) {
                    // Offset by one so pattern index 0 reads split entry 1.
                    intSignal[i] = Integer.parseInt(stringSignal[i + 1]);
                }
                // The frequency goes second, after the pattern; any exception from the transmitter
                // itself is also caught below.
                this.irController.transmit(intSignal, Integer.parseInt(stringSignal[0]));
            } else {
                // Reached only when the device reports no emitter; the error is both logged and
                // shown.
                Log.e("LOG", "not supported options");
                notifier.showError();
            }
        } catch (Exception ex) {
            // Catches parse failures, a missing map entry, and a null irController or commandMap
            // if a tap somehow arrives before onCreateView has set them.
            notifier.showError();
        }
    }

    /**
     * The vibration runs after sendCode whether the transmission succeeded, failed or was never
     * attempted, so the user gets feedback on every tap.
     */
    public final void sendCodeWithVibration(int btnID) {
        try {
            sendCode(btnID);
        } catch (Exception e) {
        }
        // Uses the activity stored by onCreateView; the returned service is used without a null
        // check.
        Vibrator v = (Vibrator) this.activity.getSystemService(Context.VIBRATOR_SERVICE);
        // VibrationEffect needs API 26; -1 is VibrationEffect.DEFAULT_AMPLITUDE, and both branches
        // vibrate for 100 ms.
        if (Build.VERSION.SDK_INT >= 26) {
            v.vibrate(VibrationEffect.createOneShot(100, -1));
        } else {
            // The older vibrate(long) overload is used below API 26.
            v.vibrate(100);
        }
    }

    /**
     * Each command case passes its own id as the map key. Adding a button therefore needs four
     * matching pieces: a layout id, a commandMap entry in onCreateView, a listener registration
     * and a case here. Without the map entry, a tap shows the error notice.
     */
    @Override
    public final void onClick(View view) {

        switch (view.getId()) {
            case R.id.btnMute: {
                sendCodeWithVibration(R.id.btnMute);
                break;
            }
            case R.id.btnPower: {
                sendCodeWithVibration(R.id.btnPower);
                break;
            }
            case R.id.imgVolumeDown: {
                sendCodeWithVibration(R.id.imgVolumeDown);
                break;
            }
            case R.id.imgVolumeUp: {
                sendCodeWithVibration(R.id.imgVolumeUp);
                break;
            }
            case R.id.imgChannalDown: {
                sendCodeWithVibration(R.id.imgChannalDown);
                break;
            }
            case R.id.imgChannalUp: {
                sendCodeWithVibration(R.id.imgChannalUp);
                break;
            }
            case R.id.btnAvTv: {

                sendCodeWithVibration(R.id.btnAvTv);

                break;
            }
            case R.id.btnChanelList: {
                sendCodeWithVibration(R.id.btnChanelList);
                break;
            }
            case R.id.btnIndex: {
                sendCodeWithVibration(R.id.btnIndex);
                break;
            }
            case R.id.btnOne: {
                sendCodeWithVibration(R.id.btnOne);
                break;
            }
            case R.id.btnTwo: {
                sendCodeWithVibration(R.id.btnTwo);
                break;
            }
            case R.id.btnThree: {
                sendCodeWithVibration(R.id.btnThree);
                break;
            }
            case R.id.btnFour: {
                sendCodeWithVibration(R.id.btnFour);
                break;
            }
            case R.id.btnFive: {
                sendCodeWithVibration(R.id.btnFive);
                break;
            }
            case R.id.btnSix: {
                sendCodeWithVibration(R.id.btnSix);
                break;
            }
            case R.id.btnSeven: {
                sendCodeWithVibration(R.id.btnSeven);
                break;
            }
            case R.id.btnEight: {
                sendCodeWithVibration(R.id.btnEight);
                break;
            }
            case R.id.btnNine: {
                sendCodeWithVibration(R.id.btnNine);
                break;
            }
            case R.id.btnZero: {
                sendCodeWithVibration(R.id.btnZero);
                break;
            }
            case R.id.arrowUp: {
                sendCodeWithVibration(R.id.arrowUp);
                break;
            }
            case R.id.arrowLeft: {
                sendCodeWithVibration(R.id.arrowLeft);
                break;
            }
            case R.id.arrowRight: {
                sendCodeWithVibration(R.id.arrowRight);
                break;
            }
            case R.id.arrowDown: {
                sendCodeWithVibration(R.id.arrowDown);
                break;
            }
            case R.id.arrowOk: {
                sendCodeWithVibration(R.id.arrowOk);
                break;
            }
            case R.id.btnR: {
                sendCodeWithVibration(R.id.btnR);
                break;
            }
            case R.id.btnG: {
                sendCodeWithVibration(R.id.btnG);
                break;
            }

            case R.id.btnY: {
                sendCodeWithVibration(R.id.btnY);
                break;
            }
            case R.id.btnB: {
                sendCodeWithVibration(R.id.btnB);
                break;
            }

            case R.id.btnMenu: {

                sendCodeWithVibration(R.id.btnMenu);
                break;
            }

            // Not an IR command: it has no commandMap entry and only swaps the two panels, with no
            // vibration.
            case R.id.btnNumpad: {
                // isShown is also false when an ancestor is hidden, in which case this branch
                // makes the dial pad the visible panel.
                if (dialpadLayout.isShown()) {
                    dialpadLayout.setVisibility(View.GONE);
                    numbersLayout.setVisibility(View.VISIBLE);
                } else {
                    dialpadLayout.setVisibility(View.VISIBLE);
                    numbersLayout.setVisibility(View.GONE);
                }
                break;
            }
            // Only views registered with this listener arrive here, so in practice this covers
            // nothing beyond the listed ids.
            default:
                break;
        }
    }

    /**
     * Builds the view, the command table, the listeners and the transmitter on the first call
     * only. Later calls reuse the cached rootView, refreshing only activity.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Done before the cache check so the vibrator lookup always uses the currently attached
        // activity.
        activity = getActivity();
        // Everything inside this block runs once per fragment instance, so commandMap and the
        // listeners survive view re-creation.
        if (rootView == null) {
            // attachToRoot is false because the fragment machinery adds the returned view to the
            // container itself.
            rootView = inflater.inflate(R.layout.all_ir_fragments, container, false);
            //Initialize error notifier
            notifier = new IrErrorNotifier(getActivity());
            // findViewById returns null for an id not in all_ir_fragments, and the
            // setOnClickListener call for that view would then throw during creation.
            btnPower = rootView.findViewById(R.id.btnPower);
            imgVolumeDown = rootView.findViewById(R.id.imgVolumeDown);
            imgVolumeUp = rootView.findViewById(R.id.imgVolumeUp);
            imgChannelUp = rootView.findViewById(R.id.imgChannalUp);
            imgChannelDown = rootView.findViewById(R.id.imgChannalDown);
            btnMute = rootView.findViewById(R.id.btnMute);
            btnAvTv = rootView.findViewById(R.id.btnAvTv);
            btnChannelList = rootView.findViewById(R.id.btnChanelList);
            btnIndex = rootView.findViewById(R.id.btnIndex);

            btnOne = rootView.findViewById(R.id.btnOne);
            btnTwo = rootView.findViewById(R.id.btnTwo);
            btnThree = rootView.findViewById(R.id.btnThree);
            btnFour = rootView.findViewById(R.id.btnFour);
            btnFive = rootView.findViewById(R.id.btnFive);
            btnSix = rootView.findViewById(R.id.btnSix);
            btnSeven = rootView.findViewById(R.id.btnSeven);
            btnEight = rootView.findViewById(R.id.btnEight);
            btnNine = rootView.findViewById(R.id.btnNine);
            btnZero = rootView.findViewById(R.id.btnZero);

            // These two panels are what the numpad case toggles; their starting visibility comes
            // from the layout.
            dialpadLayout = rootView.findViewById(R.id.rlDialpad);
            numbersLayout = rootView.findViewById(R.id.rlNumbers);

            arrowUpButton = rootView.findViewById(R.id.arrowUp);
            arrowLeftButton = rootView.findViewById(R.id.arrowLeft);
            arrowRightButton = rootView.findViewById(R.id.arrowRight);
            arrowDownButton = rootView.findViewById(R.id.arrowDown);
            arrowOkButton = rootView.findViewById(R.id.arrowOk);

            btnMenu = rootView.findViewById(R.id.btnMenu);
            btnNumpad = rootView.findViewById(R.id.btnNumpad);
            btnR = rootView.findViewById(R.id.btnR);
            btnG = rootView.findViewById(R.id.btnG);

            btnY = rootView.findViewById(R.id.btnY);
            btnB = rootView.findViewById(R.id.btnB);

            // Each pattern is converted once here, so taps only split and parse the stored string.
            // Any pattern that fails conversion is stored in its original form and fails again on
            // every tap.
            commandMap = new SparseArray();
            // Every pattern must start with four space-separated hex header tokens, the second of
            // which supplies the frequency; all tokens after those four are scaled by 26 into
            // durations.
            commandMap.put(R.id.imgVolumeDown, buildSignal("0000 006d 0022 0002 0155 00ac 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003f 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003f 0016 0015 0016 0015 0015 0040 0016 0015 0015 0040 0016 003f 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0016 0015 0015 0015 0016 0040 0015 0040 0016 003f 0016 0040 0015 06eb 0155 0055 0016 0e55"));
            commandMap.put(R.id.imgVolumeUp, buildSignal("0000 006d 0022 0002 0155 00ac 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003f 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003f 0016 0015 0016 0015 0015 0040 0016 003f 0016 0015 0016 003f 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0040 0015 0015 0016 0040 0015 0040 0016 003f 0016 0040 0015 06eb 0155 0055 0016 0e55"));
            commandMap.put(R.id.imgChannalUp, buildSignal("0000 006d 0024 0000 0155 00ac 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003f 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003f 0016 0015 0016 0015 0015 0040 0016 003f 0016 0040 0015 0040 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0040 0015 0040 0016 003f 0016 0040 0015 06eb 0155 0055 0016 00ac"));
            commandMap.put(R.id.imgChannalDown, buildSignal("0000 006d 0024 0000 0155 00ac 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003f 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003f 0016 0015 0016 0015 0015 0015 0016 0015 0016 003f 0016 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0040 0015 0040 0016 0015 0015 0015 0016 0040 0015 0040 0016 003f 0016 0040 0015 06eb 0155 0055 0016 00ac"));
            commandMap.put(R.id.btnMute, buildSignal("0000 006d 0024 0000 0155 00ac 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003f 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003f 0016 0015 0016 0015 0015 0015 0016 0040 0015 0040 0016 003f 0016 0015 0016 0015 0015 0015 0016 0015 0016 003f 0016 0015 0016 0015 0015 0015 0016 0040 0015 0040 0016 003f 0016 0040 0015 06eb 0155 0055 0016 00ac"));
            commandMap.put(R.id.btnAvTv, buildSignal("0000 006d 0024 0000 0155 00ac 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003f 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003f 0016 0015 0016 0015 0015 0015 0016 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0016 0015 0015 0040 0016 003f 0016 0040 0015 0040 0016 003f 0016 0040 0015 06eb 0155 0055 0016 00ac"));
            commandMap.put(R.id.btnChanelList, buildSignal("0000 006d 0024 0000 0155 00ac 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003f 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003f 0016 0015 0016 0015 0015 0015 0016 0015 0016 003f 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0016 003f 0016 0015 0016 003f 0016 0040 0015 0040 0016 003f 0016 0040 0015 06eb 0155 0055 0016 00ac"));
            commandMap.put(R.id.btnIndex, buildSignal("0000 006d 0024 0000 0155 00ac 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003f 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003f 0016 0015 0016 0015 0015 0040 0016 003f 0016 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003f 0016 0040 0015 0040 0016 003f 0016 0040 0015 06eb 0155 0055 0016 00ac"));
            // Patterns can differ in length; buildSignal keeps however many tokens follow the
            // header, so the resulting array length varies by button.
            commandMap.put(R.id.btnOne, buildSignal("0000 006d 0026 0000 0155 00ac 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003f 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003f 0016 0015 0016 0015 0015 0040 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0040 0015 0015 0016 0015 0016 003f 0016 0040 0015 0040 0016 003f 0016 0040 0015 0015 0016 0040 0015 06eb 0155 0055 0016 0e55 0155 0055 0016 00ac"));
            commandMap.put(R.id.btnTwo, buildSignal("0000 006d 0026 0000 0155 00ac 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003f 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003f 0016 0015 0016 0015 0015 0015 0016 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0040 0015 0015 0016 0040 0015 0015 0016 0040 0015 0040 0016 003f 0016 0040 0015 0015 0016 0040 0015 06eb 0155 0055 0016 0e55 0155 0055 0016 00ac"));
            commandMap.put(R.id.btnThree, buildSignal("0000 006d 0026 0000 0155 00ac 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003f 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003f 0016 0015 0016 0015 0015 0040 0016 003f 0016 0015 0016 0015 0015 0015 0016 0015 0016 003f 0016 0015 0016 0015 0015 0015 0016 0040 0015 0040 0016 003f 0016 0040 0015 0015 0016 0040 0015 06eb 0155 0055 0016 0e55 0155 0055 0016 00ac"));
            commandMap.put(R.id.btnFour, buildSignal("0000 006d 0024 0000 0155 00ac 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003f 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003f 0016 0015 0016 0015 0015 0015 0016 0040 0015 0040 0016 0015 0015 0015 0016 0015 0016 003f 0016 0015 0016 003f 0016 0015 0016 0015 0015 0040 0016 003f 0016 0040 0015 0015 0016 0040 0015 06eb 0155 0055 0016 00ac"));
            commandMap.put(R.id.btnFive, buildSignal("0000 006d 0024 0000 0155 00ac 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003f 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003f 0016 0015 0016 0015 0015 0040 0016 0015 0015 0040 0016 0015 0015 0015 0016 0015 0016 003f 0016 0015 0016 0015 0015 0040 0016 0015 0015 0040 0016 003f 0016 0040 0015 0015 0016 0040 0015 06eb 0155 0055 0016 00ac"));
            commandMap.put(R.id.btnSix, buildSignal("0000 006d 0024 0000 0155 00ac 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003f 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003f 0016 0015 0016 0015 0015 0015 0016 0015 0016 003f 0016 0015 0016 0015 0015 0015 0016 0040 0015 0015 0016 0040 0015 0040 0016 0015 0015 0040 0016 003f 0016 0040 0015 0015 0016 0040 0015 06eb 0155 0055 0016 00ac"));
            commandMap.put(R.id.btnSeven, buildSignal("0000 006d 0024 0000 0155 00ac 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003f 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003f 0016 0015 0016 0015 0015 0015 0016 0040 0015 0040 0016 003f 0016 0040 0015 0015 0016 0015 0016 0015 0015 0040 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0016 003f 0016 0040 0015 06eb 0155 0055 0016 00ac"));
            commandMap.put(R.id.btnEight, buildSignal("0000 006d 0024 0000 0155 00ac 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003f 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003f 0016 0015 0016 0015 0015 0040 0016 0015 0015 0015 0016 0040 0015 0040 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0016 003f 0016 0015 0016 0015 0015 0040 0016 003f 0016 0040 0015 06eb 0155 0055 0016 00ac"));
            commandMap.put(R.id.btnNine, buildSignal("0000 006d 0022 0000 0155 00ac 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003f 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003f 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0016 003f 0016 0015 0016 0015 0015 0015 0016 0040 0015 0040 0016 003f 0016 0015 0016 0015 0015 0040 0016 003f 0016 0040 0015 00ac"));
            commandMap.put(R.id.btnZero, buildSignal("0000 006d 0024 0000 0155 00ac 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003f 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003f 0016 0015 0016 0015 0015 0015 0016 0040 0015 0040 0016 003f 0016 0015 0016 0015 0015 0040 0016 0015 0015 0040 0016 0015 0015 0015 0016 0015 0016 003f 0016 0040 0015 0015 0016 0040 0015 06eb 0155 0055 0016 00ac"));
            commandMap.put(R.id.btnPower, buildSignal("0000 006d 0024 0000 0155 00ac 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003f 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003f 0016 0015 0016 0015 0015 0015 0016 0040 0015 0015 0016 0040 0015 0040 0016 0015 0015 0015 0016 0015 0016 003f 0016 0015 0016 003f 0016 0015 0016 0015 0015 0040 0016 003f 0016 0040 0015 06eb 0155 0055 0016 00ac"));
            commandMap.put(R.id.btnMenu, buildSignal("0000 006d 0024 0000 0155 00ac 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003f 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003f 0016 0015 0016 0015 0015 0040 0016 0015 0015 0040 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003f 0016 0015 0016 003f 0016 0040 0015 0040 0016 003f 0016 0040 0015 06eb 0155 0055 0016 00ac"));
            // Uppercase hex is parsed the same as lowercase by radix-16 parseInt, so these entries
            // produce strings of the same form.
            commandMap.put(R.id.btnR, buildSignal("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0617 0155 0055 0015 0E42"));
            commandMap.put(R.id.btnG, buildSignal("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0617 0155 0055 0015 0E43"));

            commandMap.put(R.id.btnY, buildSignal("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0617 0155 0055 0015 0E42"));
            commandMap.put(R.id.btnB, buildSignal("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0617 0155 0055 0015 0E42"));
            // Direction and OK entries follow the same four-token header layout as the number
            // keys.
            commandMap.put(R.id.arrowUp, buildSignal("0000 006d 0024 0000 0155 00ac 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003f 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003f 0016 0015 0016 0015 0015 0040 0016 0015 0015 0015 0016 0015 0016 003f 0016 0015 0016 0015 0015 0015 0016 0015 0016 003f 0016 0040 0015 0040 0016 0015 0015 0040 0016 003f 0016 0040 0015 06eb 0155 0055 0016 00ac"));
            commandMap.put(R.id.arrowLeft, buildSignal("0000 006d 0024 0000 0155 00ac 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003f 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003f 0016 0015 0016 0015 0015 0040 0016 0015 0015 0040 0016 0015 0015 0040 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0016 0015 0015 0040 0016 0015 0015 0040 0016 003f 0016 0040 0015 06eb 0155 0055 0016 00ac"));
            commandMap.put(R.id.arrowRight, buildSignal("0000 006d 0024 0000 0155 00ac 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003f 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003f 0016 0015 0016 0015 0015 0015 0016 0015 0016 003f 0016 0015 0016 003f 0016 0015 0016 0015 0015 0015 0016 0040 0015 0040 0016 0015 0015 0040 0016 0015 0015 0040 0016 003f 0016 0040 0015 06eb 0155 0055 0016 00ac"));
            commandMap.put(R.id.arrowDown, buildSignal("0000 006d 0024 0000 0155 00ac 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003f 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003f 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0040 0015 0015 0016 0015 0016 0015 0015 0040 0016 003f 0016 0040 0015 0040 0016 0015 0015 0040 0016 003f 0016 0040 0015 06eb 0155 0055 0016 00ac"));
            commandMap.put(R.id.arrowOk, buildSignal("0000 006d 0024 0000 0155 00ac 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003f 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003f 0016 0015 0016 0015 0015 0040 0016 003f 0016 0015 0016 0015 0015 0040 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0040 0015 0040 0016 0015 0015 0040 0016 003f 0016 0040 0015 06eb 0155 0055 0016 00ac"));

            //set on click listeners for all buttons
            btnPower.setOnClickListener(this);
            // The fragment itself is the listener for every button, so each tap ends up in onClick
            // keyed by view id.
            imgVolumeDown.setOnClickListener(this);
            imgVolumeUp.setOnClickListener(this);
            imgChannelUp.setOnClickListener(this);
            imgChannelDown.setOnClickListener(this);
            btnMute.setOnClickListener(this);
            btnAvTv.setOnClickListener(this);
            btnChannelList.setOnClickListener(this);
            btnIndex.setOnClickListener(this);

            btnOne.setOnClickListener(this);
            btnTwo.setOnClickListener(this);
            btnThree.setOnClickListener(this);
            btnFour.setOnClickListener(this);
            btnFive.setOnClickListener(this);
            btnSix.setOnClickListener(this);
            btnSeven.setOnClickListener(this);
            btnEight.setOnClickListener(this);
            btnNine.setOnClickListener(this);
            btnZero.setOnClickListener(this);

            arrowUpButton.setOnClickListener(this);
            arrowLeftButton.setOnClickListener(this);
            arrowRightButton.setOnClickListener(this);
            arrowDownButton.setOnClickListener(this);
            arrowOkButton.setOnClickListener(this);
            btnMenu.setOnClickListener(this);
            btnR.setOnClickListener(this);
            btnG.setOnClickListener(this);

            // Registered like the others but handled in onClick as a layout toggle, not through
            // commandMap.
            btnNumpad.setOnClickListener(this);

            btnY.setOnClickListener(this);
            btnB.setOnClickListener(this);

            ConsumerIrManager IR = (ConsumerIrManager) activity.getSystemService(Context.CONSUMER_IR_SERVICE);
            // Created after the listeners are set; clicks are dispatched on the main thread after
            // this method returns, so irController is in place before the first sendCode.
            irController = new IrTransmitter(activity);
            // The emitter and carrier-range queries are wrapped so that any exception is swallowed
            // and the view is still returned; sendCode repeats the emitter check on each tap.
            try {
                irController.hasIrEmitter();
                if (irController.hasIrEmitter()) {
                    for (ConsumerIrManager.CarrierFrequencyRange range : irController.getCarrierFrequencies()) {
                        range.getMinFrequency();
                        range.getMaxFrequency();
                    }
                }
            } catch (Exception ex) {
            }
        }
        // The same cached view is returned on every call after the first.
        return rootView;
    }

}
