/*
 * Drives an on-screen TV remote: each tap on a button image looks up a prebuilt infrared pattern
 * by the button's view id, sends it through an IrTransmitter and then gives a short vibration.
 * onCreateView inflates the layout once and fills irCodes, turning each Pronto-style hex string
 * into a comma-separated "frequency,durations" string with convertCode. It then creates the
 * transmitter and, last of all, registers the fragment as click listener on each button field.
 * onClick passes the tapped id to sendWithVibration, which calls sendCode to parse the stored
 * string into an int array and transmit it. The numpad button instead swaps which of two layouts
 * is visible. Sending relies on irCodes, transmitter, notifier and activity, all of which are set
 * in onCreateView, so no button can act before the view has been created.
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
 * A single instance acts as the listener for every button, so onClick tells the buttons apart only
 * by view id, and that id is also the key into irCodes.
 */
public class IrRemoteFragment5 extends Fragment implements View.OnClickListener {

    /**
     * Cached across onCreateView calls; once it is non-null, later calls skip all setup and return
     * this same view with its listeners already attached.
     */
    public View rootView;
    public IrTransmitter transmitter;
    /**
     * A raw SparseArray that maps a button's view id to its converted code string. Because it is
     * raw, get returns Object, which is why sendCode goes through String.valueOf.
     */
    public SparseArray irCodes;
    /**
     * Created in onCreateView; sendCode calls showError on it both when there is no emitter and
     * for any exception while sending.
     */
    public IrErrorNotifier notifier;
    public ImageView powerButton, volumeDownButton, volumeUpButton,
            channelUpButton, channelDownButton, muteButton,
            avTvButton, channelListButton, indexButton,
            oneButton, twoButton, threeButton,
            fourButton, fiveButton, sixButton,
            sevenButton, eightButton, nineButton, zeroButton;

    public ImageView arrowUpButton, arrowLeftButton, arrowRightButton, arrowDownButton, arrowOkButton, menuButton;
    public ImageView numpadButton, recordButton, gButton, yButton, bButton;

    public RelativeLayout dialpadLayout, numbersLayout;
    /**
     * Reassigned on every onCreateView call, even when the cached view is reused;
     * sendWithVibration uses it to get the vibrator service.
     */
    public FragmentActivity activity;

    /**
     * Every case except btnNumpad forwards its own id unchanged. To add a button, give it a case
     * here, an irCodes entry and a setOnClickListener call in onCreateView; with only the case, no
     * click ever reaches it.
     */
    @Override
    public final void onClick(View view) {

        switch (view.getId()) {
            case R.id.btnPower:
                sendWithVibration(R.id.btnPower);
                break;
            case R.id.imgVolumeDown:
                sendWithVibration(R.id.imgVolumeDown);
                break;
            case R.id.imgVolumeUp:
                sendWithVibration(R.id.imgVolumeUp);
                break;
            case R.id.imgChannalUp:
                sendWithVibration(R.id.imgChannalUp);
                break;
            case R.id.imgChannalDown:
                sendWithVibration(R.id.imgChannalDown);
                break;
            case R.id.btnMute:
                sendWithVibration(R.id.btnMute);
                break;
            case R.id.btnAvTv:
                sendWithVibration(R.id.btnAvTv);
                break;
            case R.id.btnChanelList:
                sendWithVibration(R.id.btnChanelList);
                break;
            case R.id.btnIndex:
                sendWithVibration(R.id.btnIndex);
                break;
            case R.id.btnOne:
                sendWithVibration(R.id.btnOne);
                break;
            case R.id.btnTwo:
                sendWithVibration(R.id.btnTwo);
                break;
            case R.id.btnThree:
                sendWithVibration(R.id.btnThree);
                break;
            case R.id.btnFour:
                sendWithVibration(R.id.btnFour);
                break;
            case R.id.btnFive:
                sendWithVibration(R.id.btnFive);
                break;
            case R.id.btnSix:
                sendWithVibration(R.id.btnSix);
                break;
            case R.id.btnSeven:
                sendWithVibration(R.id.btnSeven);
                break;
            case R.id.btnEight:
                sendWithVibration(R.id.btnEight);
                break;
            case R.id.btnNine:
                sendWithVibration(R.id.btnNine);
                break;
            case R.id.btnZero:
                sendWithVibration(R.id.btnZero);
                break;
            case R.id.arrowUp:
                sendWithVibration(R.id.arrowUp);
                break;
            case R.id.arrowLeft:
                sendWithVibration(R.id.arrowLeft);
                break;
            case R.id.arrowRight:
                sendWithVibration(R.id.arrowRight);
                break;
            case R.id.arrowDown:
                sendWithVibration(R.id.arrowDown);
                break;
            case R.id.arrowOk:
                sendWithVibration(R.id.arrowOk);
                break;
            case R.id.btnMenu:
                sendWithVibration(R.id.btnMenu);
                break;
            // This id belongs to the field named recordButton; the field name and the id letter
            // differ, but both the lookup key and the listener use this id.
            case R.id.btnR:
                sendWithVibration(R.id.btnR);
                break;
            case R.id.btnG:
                sendWithVibration(R.id.btnG);
                break;
            case R.id.btnY:
                sendWithVibration(R.id.btnY);
                break;
            case R.id.btnB:
                sendWithVibration(R.id.btnB);
                break;

            // Sends no IR code and does not vibrate; it only toggles between the two layouts.
            case R.id.btnNumpad:
                // isShown is true only when the view and all its ancestors are visible and
                // attached. If either of those fails, the code takes the lower branch and shows
                // the dialpad. After any tap, exactly one of the two layouts is VISIBLE.
                if (dialpadLayout.isShown()) {
                    dialpadLayout.setVisibility(View.GONE);
                    numbersLayout.setVisibility(View.VISIBLE);
                    break;
                }
                dialpadLayout.setVisibility(View.VISIBLE);
                numbersLayout.setVisibility(View.GONE);

                break;
        }
    }

    // Converts a Pronto hex code into "frequency,duration,duration,..." form;
    // on failure the input is returned unchanged.
    public final String convertCode(String mBrandCode) {
        try {
            // Words must be separated by single spaces; a double space gives an empty word,
            // parseInt throws, and the catch below returns the input unchanged.
            String[] mIrCode = mBrandCode.split(" ");
            // Copied into an ArrayList because the list Arrays.asList returns has a fixed size,
            // and remove on it would throw.
            List<String> mIrList = new ArrayList<String>(Arrays.asList(mIrCode));
            // The first word (0000 in every code here) is discarded.
            mIrList.remove(0);
            // The second word is the carrier unit, parsed as hex; for example, 006D is 109. Each
            // following step uses it both to scale durations and to compute the frequency.
            int mGapTime = Integer.parseInt(mIrList.remove(0), 16);
            // The third and fourth words, the pair counts, are dropped without being read. Every
            // remaining word then becomes a duration, so a header like "0022 0002" yields one
            // pattern holding all its pairs.
            mIrList.remove(0);
            mIrList.remove(0);

            // Keeps its own index because the for-each gives no position. Calling set inside the
            // for-each throws no ConcurrentModificationException, because replacing an element
            // does not change the list's structure.
            int i = 0;
            for (String mIrItem : mIrList) {
                // Each hex count is scaled by the carrier period, mGapTime * 0.241246 µs. For 006D,
                // 0015 (21) becomes 552 and 0040 (64) becomes 1683.
                mIrList.set(i, Integer.toString((int) Math.round(Integer.parseInt(mIrItem, 16) * mGapTime * 0.241246)));
                i++;
            }
            // Unlike the durations, the frequency is truncated rather than rounded. 006D gives
            // 1000000 / 26.2958 = 38028.9, which becomes 38028, and 006C gives 38380. A unit of
            // 0000 throws nothing here: the division gives Infinity, and the int cast clamps it to
            // Integer.MAX_VALUE.
            String mGapCode = Integer.toString((int) (1000000 / (mGapTime * 0.241246)));
            // Inserted only after the scaling loop, so that the frequency is not scaled as a
            // duration; sendCode expects it as the first field.
            mIrList.add(0, mGapCode);


            String mConverted = "";

            for (String mIrItem : mIrList) {
                // Each item gets a trailing comma, including the last one; the split in sendCode
                // discards the empty piece that follows it.
                mConverted = mConverted + mIrItem + ",";
            }

            // Result looks like "38028,8993,4523,552,552,...". It has no spaces, which
            // Integer.parseInt in sendCode requires.
            return mConverted;

        } catch (Exception e) {
        }
        // Reached on null input (returns null), on fewer than four words (remove throws
        // IndexOutOfBoundsException) and on any non-hex word. sendCode then cannot parse the
        // unconverted string's first comma field, and it shows the error instead.
        return mBrandCode;
    }

    /**
     * Parses the stored string for resId and transmits it, checking for an emitter on every call.
     * All failures end in notifier.showError rather than propagating.
     */
    public final void sendCode(int resId) {
        String mIrRawCode;

        try {
            if (transmitter.hasIrEmitter()) {

                // An id with no entry gives null, which String.valueOf turns into "null". Parsing
                // that below throws NumberFormatException, which is caught and shown as an error.
                mIrRawCode = String.valueOf(irCodes.get(resId));

                // With "38028,552,1683," this yields three entries. The trailing empty string is
                // dropped, so the pattern length is 2.
                String[] mIrCode = mIrRawCode.split(",");
                // Minus one because field 0 is the frequency; the durations are fields 1 onward.
                int mIrCodeLen = mIrCode.length - 1;

                int[] mIrPattern = new int[mIrCodeLen];

                for (int i = 0; i < mIrCode.length - 1; i++) {
                    // Shifted by one so that pattern index 0 gets the first duration, skipping the
                    // frequency field.
                    mIrPattern[i] = Integer.parseInt(mIrCode[i + 1]);
                }

                // Durations go first and the frequency second, taken from field 0 of the converted
                // string.
                transmitter.transmit(mIrPattern, Integer.parseInt(mIrCode[0]));

            } else {
                // Runs when hasIrEmitter returns false; nothing is transmitted, and the user sees
                // the notifier error.
                Log.e("LOG", "not supported options");
                notifier.showError();
            }
        } catch (Exception e) {
            // Catches parse failures as well as anything thrown by the transmitter, so onClick
            // never sees an exception from sending.
            notifier.showError();
        }
    }

    /**
     * Vibrates after every send attempt, whether it succeeded or not, so a tap is always felt.
     */
    public final void sendWithVibration(int resId) {
        try {
            // sendCode already catches its own failures; this extra catch also covers an exception
            // thrown from notifier.showError inside it.
            sendCode(resId);
        } catch (Exception e) {

        }
        // Uses activity, which is set in onCreateView; called earlier, this dereference would
        // fail.
        Vibrator v = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);

        // Vibrate for 100 milliseconds
        if (Build.VERSION.SDK_INT >= 26) {
            // VibrationEffect exists only from API level 26; older devices take the vibrate(long)
            // branch with the same 100 ms.
            v.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            v.vibrate(100);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Refreshed before the null check, so a reused rootView still gets the current activity.
        activity = getActivity();
        if (rootView == null) {
            // attachToRoot is false because the fragment framework attaches the returned view to
            // its container itself.
            rootView = inflater.inflate(R.layout.all_ir_fragments, container, false);
            // Created before any listener is registered, so sendCode always has a notifier once
            // clicks can arrive.
            notifier = new IrErrorNotifier(getActivity());

            powerButton = (ImageView) rootView.findViewById(R.id.btnPower);
            volumeDownButton = (ImageView) rootView.findViewById(R.id.imgVolumeDown);
            volumeUpButton = (ImageView) rootView.findViewById(R.id.imgVolumeUp);
            channelUpButton = (ImageView) rootView.findViewById(R.id.imgChannalUp);
            channelDownButton = (ImageView) rootView.findViewById(R.id.imgChannalDown);
            muteButton = (ImageView) rootView.findViewById(R.id.btnMute);
            avTvButton = (ImageView) rootView.findViewById(R.id.btnAvTv);
            channelListButton = (ImageView) rootView.findViewById(R.id.btnChanelList);
            indexButton = (ImageView) rootView.findViewById(R.id.btnIndex);
            oneButton = (ImageView) rootView.findViewById(R.id.btnOne);
            twoButton = (ImageView) rootView.findViewById(R.id.btnTwo);
            threeButton = (ImageView) rootView.findViewById(R.id.btnThree);
            fourButton = (ImageView) rootView.findViewById(R.id.btnFour);
            fiveButton = (ImageView) rootView.findViewById(R.id.btnFive);
            sixButton = (ImageView) rootView.findViewById(R.id.btnSix);
            sevenButton = (ImageView) rootView.findViewById(R.id.btnSeven);
            eightButton = (ImageView) rootView.findViewById(R.id.btnEight);
            nineButton = (ImageView) rootView.findViewById(R.id.btnNine);
            zeroButton = (ImageView) rootView.findViewById(R.id.btnZero);
            // These later lookups rely on findViewById's generic return type, so they need no
            // explicit cast.
            dialpadLayout = rootView.findViewById(R.id.rlDialpad);
            numbersLayout = rootView.findViewById(R.id.rlNumbers);

            arrowUpButton = rootView.findViewById(R.id.arrowUp);
            arrowLeftButton = rootView.findViewById(R.id.arrowLeft);
            arrowRightButton = rootView.findViewById(R.id.arrowRight);
            arrowDownButton = rootView.findViewById(R.id.arrowDown);
            arrowOkButton = rootView.findViewById(R.id.arrowOk);
            menuButton = rootView.findViewById(R.id.btnMenu);
            recordButton = rootView.findViewById(R.id.btnR);
            gButton = rootView.findViewById(R.id.btnG);
            numpadButton = rootView.findViewById(R.id.btnNumpad);

            yButton = rootView.findViewById(R.id.btnY);
            bButton = rootView.findViewById(R.id.btnB);


            // raw IR codes in Pronto hex format, keyed by button id
            irCodes = new SparseArray<String>();
            // Each code is converted once, here, so irCodes holds comma strings and sendCode does
            // no hex parsing. Each key is the same id onClick passes in.
            irCodes.put(R.id.imgVolumeDown, convertCode("0000 006D 0000 0022 0156 00AC 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0664"));
            irCodes.put(R.id.imgVolumeUp, convertCode("0000 006D 0000 0022 0156 00AC 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0664"));
            irCodes.put(R.id.imgChannalUp, convertCode("0000 006D 0000 0022 0156 00AB 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0664"));
            irCodes.put(R.id.imgChannalDown, convertCode("0000 006D 0000 0022 0156 00AC 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0664"));
            irCodes.put(R.id.btnMute, convertCode("0000 006D 0000 0022 0156 00AB 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0664"));
            irCodes.put(R.id.btnAvTv, convertCode("0000 006D 0000 0022 0156 00AB 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0664"));
            // The carrier word 006C gives a frequency of 38380 instead of 38028.
            irCodes.put(R.id.btnChanelList, convertCode("0000 006C 0000 0022 00AB 00AB 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0712"));
            irCodes.put(R.id.btnIndex, convertCode("0000 006D 0000 0022 0156 00AC 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0664"));

            irCodes.put(R.id.btnOne, convertCode("0000 006D 0000 0022 0156 00AB 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0664"));
            irCodes.put(R.id.btnTwo, convertCode("0000 006D 0000 0022 0156 00AC 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0664"));
            irCodes.put(R.id.btnThree, convertCode("0000 006D 0000 0022 0156 00AB 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0664"));
            irCodes.put(R.id.btnFour, convertCode("0000 006D 0000 0022 0156 00AB 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0664"));
            irCodes.put(R.id.btnFive, convertCode("0000 006D 0000 0022 0156 00AC 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0664"));
            irCodes.put(R.id.btnSix, convertCode("0000 006D 0000 0022 0156 00AC 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0664"));
            irCodes.put(R.id.btnSeven, convertCode("0000 006D 0000 0022 0156 00AB 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0664"));
            irCodes.put(R.id.btnEight, convertCode("0000 006D 0000 0022 0156 00AC 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0664"));
            irCodes.put(R.id.btnNine, convertCode("0000 006D 0000 0022 0156 00AC 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0664"));
            irCodes.put(R.id.btnZero, convertCode("0000 006D 0000 0022 0156 00AB 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0664"));

            irCodes.put(R.id.btnPower, convertCode("0000 006D 0000 0022 0156 00AC 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0665"));
            irCodes.put(R.id.btnMenu, convertCode("0000 006D 0000 0022 0156 00AC 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0664"));
            // Header counts 0022 and 0002 (34 and 2 pairs). convertCode ignores both counts and
            // sends all of its pairs in one pattern.
            irCodes.put(R.id.btnR, convertCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0617 0155 0055 0015 0E42"));
            irCodes.put(R.id.btnG, convertCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0617 0155 0055 0015 0E43"));
            irCodes.put(R.id.btnY, convertCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0617 0155 0055 0015 0E42"));
            irCodes.put(R.id.btnB, convertCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0617 0155 0055 0015 0E42"));
            irCodes.put(R.id.arrowUp, convertCode("0000 006D 0000 0022 0156 00AB 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0664"));
            irCodes.put(R.id.arrowLeft, convertCode("0000 006D 0000 0022 0156 00AC 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0664"));
            irCodes.put(R.id.arrowRight, convertCode("0000 006D 0000 0022 0156 00AC 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0664"));
            irCodes.put(R.id.arrowDown, convertCode("0000 006D 0000 0022 0156 00AC 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0664"));
            // The carrier word 006E gives a frequency of 37683 after truncation.
            irCodes.put(R.id.arrowOk, convertCode("0000 006E 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0615 0155 0055 0015 0E3F"));


            ConsumerIrManager irManager = (ConsumerIrManager) activity.getSystemService(Context.CONSUMER_IR_SERVICE);
            // sendCode checks this transmitter on each press, so it must exist before the
            // listeners below are registered.
            transmitter = new IrTransmitter(activity);
            // reads the carrier frequency ranges when the device has an IR emitter
            try {
                transmitter.hasIrEmitter();
                if (transmitter.hasIrEmitter()) {
                    for (ConsumerIrManager.CarrierFrequencyRange _frequency : transmitter.getCarrierFrequencies()) {
                        _frequency.getMinFrequency();
                        _frequency.getMaxFrequency();
                    }

                }
            } catch (Exception ex) {

            }


            // Listeners are registered only after irCodes, notifier and transmitter are assigned,
            // so no click can reach sendCode while they are still null.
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
            recordButton.setOnClickListener(this);
            gButton.setOnClickListener(this);
            // Registered like the others, but onClick handles it with the layout toggle instead of
            // a lookup in irCodes.
            numpadButton.setOnClickListener(this);
            yButton.setOnClickListener(this);
            bButton.setOnClickListener(this);

        }

        // The same view object is returned on every call, whether it was just inflated or reused.
        return rootView;
    }
}
