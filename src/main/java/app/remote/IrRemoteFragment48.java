/*
 * Shows a TV remote screen whose buttons send infrared patterns. onCreateView inflates the layout
 * once, finds each button, converts a hex code string per button with buildIrFrame into a
 * comma-separated number string, stores it in irCodes under that button's view id, and registers
 * this fragment as every button's click listener. onClick sends each remote button's id to
 * pressKey, which calls sendKey and then vibrates for 100 ms; btnNumpad instead swaps two layout
 * panels. sendKey splits the stored string, sends the first number as one argument and the rest as
 * the pattern through IrTransmitter, and calls IrErrorNotifier when no emitter is reported or
 * anything fails.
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
import java.util.List;

/**
 * Acts as the single OnClickListener for every button it wires up in onCreateView, so all taps
 * arrive in onClick and are told apart by view id.
 */
public class IrRemoteFragment48 extends Fragment implements View.OnClickListener {
    /**
     * Inflated on the first onCreateView and kept; later onCreateView calls return this same view
     * instead of rebuilding it, so the fields below stay bound to it.
     */
    public View rootView;
    /**
     * Held only so each can have this fragment set as its click listener; the view ids, not these
     * references, identify a button in onClick and in irCodes.
     */
    public ImageView powerView, volumeDownView, volumeUpView,
            channelUpView, channelDownView, muteView, avTvView,
            channelListView, indexView, oneView, twoView, threeView,
            fourView, fiveView, sixView, sevenView, eightView,
            nineView, zeroView, arrowUpView, arrowLeftView, arrowRightView,
            arrowDownView, arrowOkView, btnRView, btnGView,
            btnMenuView, btnNumpadView, btnYView, btnBView;
    /**
     * Refreshed on every onCreateView call, even when rootView is reused; pressKey reads it to get
     * the vibrator service.
     */
    public FragmentActivity activity;
    /**
     * Created once with the view; sendKey calls showError on it both when no emitter is reported
     * and when anything in the send path throws.
     */
    public IrErrorNotifier toastHelper;
    /**
     * Created after the listeners are set but before the view is returned, so it exists by the
     * time any tap is delivered.
     */
    public IrTransmitter irTransmitter;
    /**
     * The two panels btnNumpad swaps: each toggle sets one VISIBLE and the other GONE.
     */
    public RelativeLayout dialpadLayout, numbersLayout;
    /**
     * Keys are view ids and values are strings already run through buildIrFrame, so sendKey only
     * splits and parses decimal numbers.
     */
    public SparseArray<String> irCodes;

    // Converts a Pronto hex code into "carrierFrequency,duration,duration,..."
    public final String buildIrFrame(String raw) {
        String rawNew = "";
        try {
            // Wrapped in a new ArrayList because the list from Arrays.asList is fixed-size, and
            // the remove and add calls below would throw UnsupportedOperationException on it.
            List<String> lirc = new ArrayList<String>(Arrays.asList(raw.split(" ")));
            // Each remove(0) shifts the rest down, so these four calls consume the first four
            // words in order; with fewer than four words one of them throws
            // IndexOutOfBoundsException and the catch returns raw.
            lirc.remove(0);
            // Radix 16, so "0010" parses to 16; a word that is not hex throws
            // NumberFormatException, which is caught below as well.
            int frequency = Integer.parseInt(lirc.remove(0), 16);
            lirc.remove(0);
            lirc.remove(0);
            for (int i = 0; i < lirc.size(); i++) {
                int signal = Integer.parseInt(lirc.get(i), 16);
                // Each word is replaced in place by its value times 26, e.g. "0002" becomes 52;
                // four-digit hex words reach at most 65535 * 26 = 1703910, well within int.
                int uSec = signal * 26;
                lirc.set(i, Integer.toString(uSec));
            }
            // Double arithmetic: for frequency 16, 16 * 0.241246 = 3.859936 and 1000000 / 3.859936
            // truncates to 259071. A frequency of 0 divides by 0.0, giving Infinity, which the int
            // cast turns into Integer.MAX_VALUE instead of throwing.
            int irPeriod = (int)(1000000/(frequency *0.241246));
            // Inserted at index 0 because sendKey takes the first comma-separated value apart from
            // the rest, which become the pattern.
            lirc.add(0, Integer.toString(irPeriod));
            for (String item : lirc) {
                // Leaves a trailing comma; String.split in sendKey drops the resulting empty last
                // field, so no extra entry reaches the pattern.
                rawNew += item + ",";
            }
            return rawNew;
        } catch (Exception e) {
            // For a space-separated input the fallback contains no commas, so sendKey's split
            // yields one element, the pattern is empty, and parsing that element throws, which
            // ends in showError.
            return raw;
        }
    }

    /**
     * Looks up the frame for viewId, passes element 0 as the second argument to transmit and
     * elements 1 to n as the int pattern. For "259071,52,78," the call is transmit({52, 78},
     * 259071). Any exception in lookup, parsing or transmit is caught here and reported through
     * showError, so callers never see it.
     */
    public final void sendKey(int viewId) {
        String msgFormat;
        String msgPatten;
        try {
            // Checked before every send; when false nothing is parsed and the user gets the error
            // notice, plus a log line.
            if (irTransmitter.hasIrEmitter()) {
                msgFormat = String.valueOf(irCodes.get(viewId));
                msgPatten = msgFormat;
                String[] arrStr = msgPatten.split(",");
                // One slot fewer than the split result because element 0 is not part of the
                // pattern; index i + 1 below skips it.
                int[] pattern = new int[arrStr.length - 1];
                for (int i = 0; i < pattern.length; i++) {
                    pattern[i] = Integer.parseInt(arrStr[i + 1]);
                }
                irTransmitter.transmit(pattern, Integer.parseInt(arrStr[0]));
            } else {
                Log.e("LOG", "not supported options");
                toastHelper.showError();
            }
        } catch (Exception e) {
            toastHelper.showError();
        }
    }

    /**
     * sendKey already catches what it raises, so the vibration below follows every press, even one
     * whose send reported an error.
     */
    public final void pressKey(int viewId) {
        try {
            sendKey(viewId);
        } catch (Exception e) {
        }
        // Looked up on each press through activity, which onCreateView stores.
        Vibrator v = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        // VibrationEffect is only available from API 26 (O); older releases take the plain
        // millisecond overload, and both branches vibrate for 100 ms.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            v.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            //deprecated in API 26
            v.vibrate(100);
        }
    }

    /**
     * Every remote button passes its own id straight to pressKey, so a button sends only what
     * irCodes holds under that same id. btnNumpad is the one listed case that sends nothing and
     * only switches panels; ids not listed are ignored.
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
            case R.id.btnG:
                pressKey(R.id.btnG);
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
            case R.id.arrowLeft:
                pressKey(R.id.arrowLeft);
                break;
            case R.id.arrowRight:
                pressKey(R.id.arrowRight);
                break;
            case R.id.arrowDown:
                pressKey(R.id.arrowDown);
                break;
            case R.id.arrowOk:
                pressKey(R.id.arrowOk);
                break;
            case R.id.btnMenu:
                pressKey(R.id.btnMenu);
                break;
            case R.id.btnR:
                pressKey(R.id.btnR);
                break;
            case R.id.btnNumpad:
                // isShown is true only when the view and all its ancestors are visible; it picks
                // which panel to reveal, and both branches leave the two panels in opposite
                // states.
                if (dialpadLayout.isShown()) {
                    dialpadLayout.setVisibility(View.GONE);
                    numbersLayout.setVisibility(View.VISIBLE);
                } else {
                    dialpadLayout.setVisibility(View.VISIBLE);
                    numbersLayout.setVisibility(View.GONE);
                }
                break;
            case R.id.btnB:
                pressKey(R.id.btnB);
                break;
            case R.id.btnY:
                pressKey(R.id.btnY);
                break;
        }
    }

    /**
     * Builds the view only on the first call; afterwards it returns the cached rootView and skips
     * the lookups, the code table and the listener setup. irCodes and irTransmitter must exist
     * before any tap, which holds because no tap can arrive before the view is returned.
     */
    @Override
    public final View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = getActivity();
        if (rootView == null) {
            // attachToRoot is false because the fragment manager adds the returned view to
            // container itself.
            rootView = (View) inflater.inflate(R.layout.all_ir_fragments, container, false);
            toastHelper = new IrErrorNotifier(getActivity());
            powerView = rootView.findViewById(R.id.btnPower);
            volumeDownView = rootView.findViewById(R.id.imgVolumeDown);
            volumeUpView = rootView.findViewById(R.id.imgVolumeUp);
            channelUpView = rootView.findViewById(R.id.imgChannalUp);
            channelDownView = rootView.findViewById(R.id.imgChannalDown);
            muteView = rootView.findViewById(R.id.btnMute);
            avTvView = rootView.findViewById(R.id.btnAvTv);
            channelListView = rootView.findViewById(R.id.btnChanelList);
            indexView = rootView.findViewById(R.id.btnIndex);
            oneView = rootView.findViewById(R.id.btnOne);
            twoView = rootView.findViewById(R.id.btnTwo);
            threeView = rootView.findViewById(R.id.btnThree);
            fourView = rootView.findViewById(R.id.btnFour);
            fiveView = rootView.findViewById(R.id.btnFive);
            sixView = rootView.findViewById(R.id.btnSix);
            sevenView = rootView.findViewById(R.id.btnSeven);
            eightView = rootView.findViewById(R.id.btnEight);
            nineView = rootView.findViewById(R.id.btnNine);
            zeroView = rootView.findViewById(R.id.btnZero);
            dialpadLayout = rootView.findViewById(R.id.rlDialpad);
            numbersLayout = rootView.findViewById(R.id.rlNumbers);
            //arrow buttons
            arrowUpView = rootView.findViewById(R.id.arrowUp);
            arrowLeftView = rootView.findViewById(R.id.arrowLeft);
            arrowRightView = rootView.findViewById(R.id.arrowRight);
            arrowDownView = rootView.findViewById(R.id.arrowDown);
            arrowOkView = rootView.findViewById(R.id.arrowOk);
            btnMenuView = rootView.findViewById(R.id.btnMenu);
            btnRView = rootView.findViewById(R.id.btnR);
            btnGView = rootView.findViewById(R.id.btnG);
            btnNumpadView = rootView.findViewById(R.id.btnNumpad);
            btnYView = rootView.findViewById(R.id.btnY);
            btnBView = rootView.findViewById(R.id.btnB);

            // Every entry is converted once here, at view creation, so taps do no hex parsing; a
            // string buildIrFrame cannot convert is stored unchanged and fails later in sendKey.
            irCodes = new SparseArray<String>();
            irCodes.put(R.id.imgVolumeDown, buildIrFrame("0000 006C 0022 0002 015B 00AD 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0041 0016 0041 0016 0041 0016 05F7 015B 0057 0016 0E6C"));
            irCodes.put(R.id.imgVolumeUp, buildIrFrame("0000 006C 0022 0002 015B 00AD 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0016 0016 0016 0016 0041 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0041 0016 0016 0016 0041 0016 0041 0016 0041 0016 05F7 015B 0057 0016 0E6C"));
            irCodes.put(R.id.imgChannalUp, buildIrFrame("0000 006C 0022 0002 015B 00AD 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0016 0016 0041 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0016 0016 0041 0016 0041 0016 0041 0016 0041 0016 05F7 015B 0057 0016 0E6C"));
            irCodes.put(R.id.imgChannalDown, buildIrFrame("0000 006C 0022 0002 015B 00AD 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 05F7 015B 0057 0016 0E6C"));
            irCodes.put(R.id.btnMute, buildIrFrame("0000 006C 0022 0002 015B 00AD 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0016 0016 0041 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0016 0016 0041 0016 0041 0016 0041 0016 05F7 015B 0057 0016 0E6C"));
            irCodes.put(R.id.btnAvTv, buildIrFrame("0000 006C 0022 0002 015B 00AD 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0016 0016 0041 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0016 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 05F7 015B 0057 0016 0E6C"));
            irCodes.put(R.id.btnChanelList, buildIrFrame("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 05F9 0154 0055 0015 0E2F"));
            irCodes.put(R.id.btnIndex, buildIrFrame("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 05F9 0154 0055 0015 0E2F"));
            irCodes.put(R.id.btnOne, buildIrFrame("0000 006C 0022 0002 015B 00AD 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0016 0016 0016 0016 0016 0016 0041 0016 0041 0016 0041 0016 0041 0016 0016 0016 0041 0016 0041 0016 0041 0016 05F7 015B 0057 0016 0E6C"));
            irCodes.put(R.id.btnTwo, buildIrFrame("0000 006C 0022 0002 015B 00AD 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0016 0016 0016 0016 0016 0016 0041 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0041 0016 0041 0016 0016 0016 0041 0016 0041 0016 0041 0016 05F7 015B 0057 0016 0E6C"));
            irCodes.put(R.id.btnThree, buildIrFrame("0000 006C 0022 0002 015B 00AD 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0016 0016 0041 0016 0016 0016 0016 0016 0041 0016 0016 0016 0016 0016 0016 0016 0041 0016 0016 0016 0041 0016 0041 0016 0016 0016 0041 0016 0041 0016 0041 0016 05F7 015B 0057 0016 0E6C"));
            irCodes.put(R.id.btnFour, buildIrFrame("0000 006C 0022 0002 015B 00AD 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0016 0016 0016 0016 0041 0016 0041 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0041 0016 0016 0016 0016 0016 0041 0016 0041 0016 0041 0016 0041 0016 05F7 015B 0057 0016 0E6C"));
            irCodes.put(R.id.btnFive, buildIrFrame("0000 006C 0022 0002 015B 00AD 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0016 0016 0041 0016 0041 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0016 0016 0016 0016 0041 0016 0041 0016 0041 0016 0041 0016 05F7 015B 0057 0016 0E6C"));
            irCodes.put(R.id.btnSix, buildIrFrame("0000 006C 0022 0002 015B 00AD 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0016 0016 0041 0016 0041 0016 0041 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0016 0016 0016 0016 0016 0016 0041 0016 0041 0016 0041 0016 0041 0016 05F7 015B 0057 0016 0E6C"));
            irCodes.put(R.id.btnSeven, buildIrFrame("0000 006C 0022 0002 015B 00AD 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0016 0016 0016 0016 0016 0016 0041 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0041 0016 0041 0016 0016 0016 0041 0016 0041 0016 0041 0016 0041 0016 05F7 015B 0057 0016 0E6C"));
            irCodes.put(R.id.btnEight, buildIrFrame("0000 006C 0022 0002 015B 00AD 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0016 0016 0016 0016 0041 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0041 0016 0016 0016 0041 0016 0041 0016 0041 0016 0041 0016 05F7 015B 0057 0016 0E6C"));
            irCodes.put(R.id.btnNine, buildIrFrame("0000 006C 0022 0002 015B 00AD 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0016 0016 0041 0016 0016 0016 0041 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0016 0016 0041 0016 0016 0016 0041 0016 0041 0016 0041 0016 0041 0016 05F7 015B 0057 0016 0E6C"));
            irCodes.put(R.id.btnZero, buildIrFrame("0000 006C 0022 0002 015B 00AD 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0016 0016 0041 0016 0041 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0016 0016 0016 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 05F7 015B 0057 0016 0E6C"));
            irCodes.put(R.id.btnPower, buildIrFrame("0000 006C 0022 0002 015B 00AD 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0041 0016 0041 0016 05F7 015B 0057 0016 0E6C"));
            irCodes.put(R.id.btnMenu, buildIrFrame(""));
            irCodes.put(R.id.btnR, buildIrFrame(""));
            irCodes.put(R.id.btnG, buildIrFrame(""));
            irCodes.put(R.id.btnY, buildIrFrame(""));
            irCodes.put(R.id.btnB, buildIrFrame(""));

            irCodes.put(R.id.arrowUp, buildIrFrame("0000 006C 0022 0002 015B 00AD 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0016 0016 0041 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0016 0016 0041 0016 0041 0016 0041 0016 0041 0016 05F7 015B 0057 0016 0E6C"));
            irCodes.put(R.id.arrowLeft, buildIrFrame("0000 006C 0022 0002 015B 00AD 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0041 0016 0041 0016 0041 0016 05F7 015B 0057 0016 0E6C"));
            irCodes.put(R.id.arrowRight, buildIrFrame("0000 006C 0022 0002 015B 00AD 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0016 0016 0016 0016 0041 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0041 0016 0016 0016 0041 0016 0041 0016 0041 0016 05F7 015B 0057 0016 0E6C"));
            irCodes.put(R.id.arrowDown, buildIrFrame("0000 006C 0022 0002 015B 00AD 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 05F7 015B 0057 0016 0E6C"));
            irCodes.put(R.id.arrowOk, buildIrFrame(""));
            // Every remote view, btnNumpad included, uses this fragment as listener, sending all
            // taps to onClick.
            powerView.setOnClickListener(this);
            volumeDownView.setOnClickListener(this);
            volumeUpView.setOnClickListener(this);
            channelUpView.setOnClickListener(this);
            channelDownView.setOnClickListener(this);
            muteView.setOnClickListener(this);
            avTvView.setOnClickListener(this);
            channelListView.setOnClickListener(this);
            indexView.setOnClickListener(this);
            oneView.setOnClickListener(this);
            twoView.setOnClickListener(this);
            threeView.setOnClickListener(this);
            fourView.setOnClickListener(this);
            fiveView.setOnClickListener(this);
            sixView.setOnClickListener(this);
            sevenView.setOnClickListener(this);
            eightView.setOnClickListener(this);
            nineView.setOnClickListener(this);
            zeroView.setOnClickListener(this);
            arrowUpView.setOnClickListener(this);
            arrowLeftView.setOnClickListener(this);
            arrowRightView.setOnClickListener(this);
            arrowDownView.setOnClickListener(this);
            arrowOkView.setOnClickListener(this);
            btnMenuView.setOnClickListener(this);
            btnRView.setOnClickListener(this);
            btnGView.setOnClickListener(this);
            btnNumpadView.setOnClickListener(this);
            btnYView.setOnClickListener(this);
            btnBView.setOnClickListener(this);


            ConsumerIrManager consumerIrManager = (ConsumerIrManager) activity.getSystemService(Context.CONSUMER_IR_SERVICE);
            // Built from the activity stored at the top of this method; sendKey uses this one
            // instance for both the emitter check and the transmit call.
            irTransmitter = new IrTransmitter(activity);
            try {
                irTransmitter.hasIrEmitter();
                if (irTransmitter.hasIrEmitter()) {
                    for (ConsumerIrManager.CarrierFrequencyRange range : irTransmitter.getCarrierFrequencies()) {
                        int min = range.getMinFrequency();
                        int max = range.getMaxFrequency();
                    }
                }
            } catch (Exception e) {

            }
        }
        // Returned whether freshly inflated or reused from an earlier call.
        return rootView;
    }
}
