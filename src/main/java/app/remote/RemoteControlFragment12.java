/*
 * Shows a TV remote screen whose buttons send infrared codes through the device's IR emitter. When
 * the view is first built, each button's Pronto-style hex code is converted by buildPattern into a
 * comma-separated "frequency,duration,..." string and stored in irCodes under that button's view
 * id. A click reaches onClick, which passes the clicked view's id to sendKeyWithFeedback. That
 * method calls sendCode, which splits the stored string back into a frequency and an int array for
 * IrTransmitter, and then vibrates. Any failure to send goes to IrErrorNotifier, and the numpad
 * button only swaps which of two layouts is visible.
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
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.pelvalix.mirroring.casting.tv.sharing.R;

import ir.IrErrorNotifier;
import ir.IrTransmitter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

/**
 * Registers itself as the click listener for every button, so the view id of the clicked button is
 * the only key that links a click to its IR code.
 */
public class RemoteControlFragment12 extends Fragment implements View.OnClickListener {
    /**
     * Set again on every onCreateView call. sendKeyWithFeedback uses it for the vibrator service,
     * and onCreateView uses it to build the IrTransmitter.
     */
    public FragmentActivity activity;
    /**
     * Created once, together with the cached root view. sendCode calls it when there is no emitter
     * or when parsing or transmitting throws.
     */
    public IrErrorNotifier failureNotifier;
    /**
     * Raw map from a button's view id to the string buildPattern produced for it. sendCode reads
     * it with the clicked id, so each key here must match an id handled in onClick.
     */
    public SparseArray irCodes;

    /**
     * Assigned near the end of the first onCreateView. Clicks are dispatched on the main thread
     * after that method returns, so sendCode never runs before this is set.
     */
    public IrTransmitter irTransmitter;

    /**
     * Filled by findViewById in onCreateView and used only to attach this fragment as their click
     * listener.
     */
    public ImageView avTvButton, btnBView, btnGView, btnRView,
            btnYView, channelDownButton, channelListButton, channelUpButton,
            eightButton, fiveButton, fourButton, indexButton,
            menuButton, muteButton, nineButton, numpadButton,
            oneButton, powerButton, sevenButton, sixButton,
            threeButton, twoButton, volumeDownButton, volumeUpButton, zeroButton,
            arrowUpView, arrowLeftView, arrowRightView, arrowDownView, arrowOkView;

    /**
     * Two containers that the numpad button toggles so that exactly one of them is visible after
     * each press.
     */
    public RelativeLayout dialpadLayout, numbersLayout;
    /**
     * Caches the inflated layout so a later onCreateView returns the same view without inflating
     * again or rebuilding irCodes.
     */
    public View rootView;

    // Converts a Pronto hex code into "frequency,duration,duration,..." form.
    public final String buildPattern(String str) {
        // Trace for the volume-down code: the first word is dropped, 006D becomes 109, and the
        // next two words are dropped. Each remaining hex word is multiplied by 26, so 0156 gives
        // 8892, 00AB gives 4446, 0015 gives 546 and 0040 gives 1664. The result starts with 38028
        // and ends with a trailing comma.
        try {
            // Copied into an ArrayList because the list that Arrays.asList returns cannot shrink,
            // and the removals below need that.
            ArrayList arrayList = new ArrayList(Arrays.asList(str.split(" ")));
            // Each removal shifts the list, so index 0 refers to the next header word every time.
            // With fewer than four words, remove throws, the catch swallows it, and the untouched
            // input string is returned.
            arrayList.remove(0);
            // Only this header word affects the output. Every code in this fragment has 006D here,
            // so every stored pattern gets the same leading frequency.
            int parseInt = Integer.parseInt((String) arrayList.remove(0), 16);
            // These two header words are discarded. Every word after them, up to the end of the
            // string, is converted as a duration.
            arrayList.remove(0);
            arrayList.remove(0);
            for (int i = 0; i < arrayList.size(); i++) {
                // Replaces each word in place with a decimal string. A non-hex word throws
                // NumberFormatException before str is reassigned, so the method then returns the
                // original hex text, which sendCode later fails to parse.
                arrayList.set(i, Integer.toString(Integer.parseInt((String) arrayList.get(i), 16) * 26));
            }
            // Inserted at index 0 after the loop so it is not multiplied by 26. For 109 the
            // expression is 1E06 / 26.295814, which truncates to 38028. A zero word divides to
            // infinity, which the int cast turns into Integer.MAX_VALUE.
            arrayList.add(0, Integer.toString((int) (1E06 / (parseInt * 0.241246))));
            // str is reused as the output. It is only reset here, after every parse has succeeded,
            // which is why any earlier exception leaves the input unchanged.
            str = "";
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                // Every element, including the last, is followed by a comma. sendCode's split(",")
                // drops the trailing empty piece, so the extra comma does no harm.
                str = str + ((String) it.next()) + ",";
            }
        } catch (Exception e) {
        }
        return str;
    }

    /**
     * Reverses buildPattern's output. The first comma-separated number is the carrier frequency
     * and the rest become the pattern array. For "38028,8892,4446,546," it transmits frequency
     * 38028 with pattern [8892, 4446, 546]. Every exception is caught here and reported through
     * failureNotifier, so callers never see one.
     */
    public final void sendCode(int id) {
        try {
            // Checked on every send rather than once, so a device without an emitter gets an error
            // notice each time a button is pressed.
            if (this.irTransmitter.hasIrEmitter()) {
                // For an id missing from irCodes, get returns null and String.valueOf turns it
                // into "null". The parseInt of split[0] then throws, and the catch shows the
                // error.
                String[] split = String.valueOf(this.irCodes.get(id)).split(",");
                // One slot fewer than the pieces, because piece 0 holds the frequency. An entry
                // with one value gives an empty array.
                int[] iArr = new int[(split.length - 1)];
                for (int i = 0; i < iArr.length; i++) {
                    int i2 = i + 1;
                    // Copies piece i+1 into slot i, shifting the durations left past the
                    // frequency.
                    iArr[i] = Integer.parseInt(split[i2]);
                }
                // Java evaluates arguments left to right, so the array is already built before the
                // frequency is parsed. A bad frequency still throws before transmit is called.
                this.irTransmitter.transmit(iArr, Integer.parseInt(split[0]));
                return;
            }
            Log.e("LOG", "not supported options");
            // The no-emitter path logs and notifies, then falls through to the end of the method
            // without transmitting.
            this.failureNotifier.showError();
        } catch (Exception unused2) {
            this.failureNotifier.showError();
        }
    }

    /**
     * Sends the code for the given view id and then vibrates for 100 ms. The vibration happens
     * whether or not the send worked, because sendCode reports its own failures and this try
     * swallows anything left over.
     */
    public final void sendKeyWithFeedback(int i) {
        try {
            sendCode(i);
        } catch (Exception unused) {
        }
        // Uses the activity stored by onCreateView. The service is fetched on every press and is
        // not cached.
        Vibrator vibrator = (Vibrator) this.activity.getSystemService(Context.VIBRATOR_SERVICE);
        // API 26 added VibrationEffect, so older devices fall back to the deprecated duration-only
        // call. The behaviour is the same 100 ms buzz on both paths.
        if (Build.VERSION.SDK_INT >= 26) {
            // An amplitude of -1 is VibrationEffect.DEFAULT_AMPLITUDE, which lets the device pick
            // its normal strength.
            vibrator.vibrate(VibrationEffect.createOneShot(100L, -1));
        } else {
            vibrator.vibrate(100L);
        }
    }

    /**
     * Sends the IR code for every listed id except btnNumpad, which only switches layouts. It
     * sends no IR code and gives no vibration.
     */
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Switch labels must be compile-time constants, so this depends on the R.id values
        // being constants. Every case except the numpad passes its own id on, matching the keys
        // used in irCodes.
        switch (view.getId()) {
            case R.id.arrowDown:
                sendKeyWithFeedback(R.id.arrowDown);
                return;
            case R.id.arrowLeft:
                sendKeyWithFeedback(R.id.arrowLeft);
                return;
            case R.id.arrowOk:
                sendKeyWithFeedback(R.id.arrowOk);
                return;
            case R.id.arrowRight:
                sendKeyWithFeedback(R.id.arrowRight);
                return;
            case R.id.arrowUp:
                sendKeyWithFeedback(R.id.arrowUp);
                return;
            case R.id.btnAvTv:
                sendKeyWithFeedback(R.id.btnAvTv);
                return;
            case R.id.btnB:
                sendKeyWithFeedback(R.id.btnB);
                return;
            case R.id.btnChanelList:
                sendKeyWithFeedback(R.id.btnChanelList);
                return;
            case R.id.btnEight:
                sendKeyWithFeedback(R.id.btnEight);
                return;
            case R.id.btnFive:
                sendKeyWithFeedback(R.id.btnFive);
                return;
            case R.id.btnFour:
                sendKeyWithFeedback(R.id.btnFour);
                return;
            case R.id.btnG:
                sendKeyWithFeedback(R.id.btnG);
                return;
            case R.id.btnIndex:
                sendKeyWithFeedback(R.id.btnIndex);
                return;
            case R.id.btnMenu:
                sendKeyWithFeedback(R.id.btnMenu);
                return;
            case R.id.btnMute:
                sendKeyWithFeedback(R.id.btnMute);
                return;
            case R.id.btnNine:
                sendKeyWithFeedback(R.id.btnNine);
                return;
            case R.id.btnNumpad:
                // isShown is true only when the view and all of its ancestors are visible. If the
                // parent is hidden, this branch falls to the second one and shows the dialpad.
                if (this.dialpadLayout.isShown()) {
                    // Hides the dialpad with GONE rather than INVISIBLE, so it takes no space and
                    // the numbers layout can fill its place.
                    this.dialpadLayout.setVisibility(View.GONE);
                    this.numbersLayout.setVisibility(View.VISIBLE);
                    return;
                }
                // Reached when the dialpad is not on screen. It shows the dialpad and removes the
                // numbers layout, so each press flips between the two.
                this.dialpadLayout.setVisibility(View.VISIBLE);
                this.numbersLayout.setVisibility(View.GONE);
                return;
            case R.id.btnOne:
                sendKeyWithFeedback(R.id.btnOne);
                return;
            case R.id.btnPower:
                sendKeyWithFeedback(R.id.btnPower);
                return;
            case R.id.btnR:
                sendKeyWithFeedback(R.id.btnR);
                return;
            case R.id.btnSeven:
                sendKeyWithFeedback(R.id.btnSeven);
                return;
            case R.id.btnSix:
                sendKeyWithFeedback(R.id.btnSix);
                return;
            case R.id.btnThree:
                sendKeyWithFeedback(R.id.btnThree);
                return;
            case R.id.btnTwo:
                sendKeyWithFeedback(R.id.btnTwo);
                return;
            case R.id.btnY:
                sendKeyWithFeedback(R.id.btnY);
                return;
            case R.id.btnZero:
                sendKeyWithFeedback(R.id.btnZero);
                return;
            case R.id.imgChannalDown:
                sendKeyWithFeedback(R.id.imgChannalDown);
                return;
            case R.id.imgChannalUp:
                sendKeyWithFeedback(R.id.imgChannalUp);
                return;
            case R.id.imgVolumeDown:
                sendKeyWithFeedback(R.id.imgVolumeDown);
                return;
            case R.id.imgVolumeUp:
                sendKeyWithFeedback(R.id.imgVolumeUp);
                return;
            // Clicks from views not listed above are ignored without vibration or error.
            default:
                return;
        }
    }

    /**
     * Builds the whole screen only on the first call. Later calls, such as after the fragment's
     * view is destroyed and recreated, return the cached rootView with its listeners, codes and
     * transmitter already in place, and only the activity field is refreshed.
     */
    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater layoutInflater,
                                   @Nullable ViewGroup viewGroup,
                                   @Nullable Bundle bundle) {
        // Refreshed before the cache check, so sendKeyWithFeedback always uses the activity from
        // the latest call even when the view is reused.
        this.activity = getActivity();

        // Only the first call does the setup below. A caller that expects new views on each call
        // gets the same instance back.
        if (this.rootView == null) {
            // Passing false with the container lets the layout take its parameters from the parent
            // without attaching it. The fragment framework attaches the returned view itself.
            View inflate = layoutInflater.inflate(R.layout.all_ir_fragments,
                    viewGroup,
                    false);
            this.rootView = inflate;
            // Created before the codes and listeners are set, so it exists by the time any click
            // can reach sendCode.
            this.failureNotifier = new IrErrorNotifier(getActivity());
            // Every id looked up here must exist in all_ir_fragments. A missing one returns null,
            // and the setOnClickListener call below then throws.
            this.powerButton = rootView.findViewById(R.id.btnPower);
            this.volumeDownButton = rootView.findViewById(R.id.imgVolumeDown);
            this.volumeUpButton = rootView.findViewById(R.id.imgVolumeUp);
            this.channelUpButton = rootView.findViewById(R.id.imgChannalUp);
            this.channelDownButton = rootView.findViewById(R.id.imgChannalDown);
            this.muteButton = rootView.findViewById(R.id.btnMute);
            this.avTvButton = rootView.findViewById(R.id.btnAvTv);
            this.channelListButton = rootView.findViewById(R.id.btnChanelList);
            this.indexButton = rootView.findViewById(R.id.btnIndex);
            this.oneButton = rootView.findViewById(R.id.btnOne);
            this.twoButton = rootView.findViewById(R.id.btnTwo);
            this.threeButton = rootView.findViewById(R.id.btnThree);
            this.fourButton = rootView.findViewById(R.id.btnFour);
            this.fiveButton = rootView.findViewById(R.id.btnFive);
            this.sixButton = rootView.findViewById(R.id.btnSix);
            this.sevenButton = rootView.findViewById(R.id.btnSeven);
            this.eightButton = rootView.findViewById(R.id.btnEight);
            this.nineButton = rootView.findViewById(R.id.btnNine);
            this.zeroButton = rootView.findViewById(R.id.btnZero);

            // These lookups cast explicitly, while the ones above rely on the generic findViewById
            // return type. The result is the same.
            dialpadLayout = (RelativeLayout) rootView.findViewById(R.id.rlDialpad);
            numbersLayout = (RelativeLayout) rootView.findViewById(R.id.rlNumbers);
            arrowUpView = (ImageView) rootView.findViewById(R.id.arrowUp);
            arrowLeftView = (ImageView) rootView.findViewById(R.id.arrowLeft);
            arrowRightView = (ImageView) rootView.findViewById(R.id.arrowRight);
            arrowDownView = (ImageView) rootView.findViewById(R.id.arrowDown);
            arrowOkView = (ImageView) rootView.findViewById(R.id.arrowOk);
            this.menuButton = rootView.findViewById(R.id.btnMenu);
            btnRView = (ImageView) rootView.findViewById(R.id.btnR);
            btnGView = (ImageView) rootView.findViewById(R.id.btnG);
            numpadButton = (ImageView) rootView.findViewById(R.id.btnNumpad);
            btnYView = (ImageView) rootView.findViewById(R.id.btnY);
            btnBView = (ImageView) rootView.findViewById(R.id.btnB);

            // A new map is built each time this branch runs. The entries are keyed by the same
            // R.id constants that onClick passes through.
            this.irCodes = new SparseArray();
            // Each code is converted once here and stored as text, so a press only splits and
            // parses integers. A code that fails to convert is stored as the original hex string,
            // and its error only appears when the button is pressed.
            this.irCodes.put(R.id.imgVolumeDown,
                    buildPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 06FA 0156 0055 0015 0E4C"));
            this.irCodes.put(R.id.imgVolumeUp,
                    buildPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 06FA 0156 0055 0015 0E4C"));
            this.irCodes.put(R.id.imgChannalUp,
                    buildPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 06FA 0155 0055 0015 0E4C"));
            this.irCodes.put(R.id.imgChannalDown,
                    buildPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 06FA 0156 0055 0015 0E4C"));
            this.irCodes.put(R.id.btnMute,
                    buildPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 06FB 0156 0055 0015 0E4C"));
            // This code and the channel-list code below use different timing words from the rest,
            // but the frequency word is the same, so they convert to the same 38028 leading value.
            this.irCodes.put(R.id.btnAvTv,
                    buildPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
            this.irCodes.put(R.id.btnChanelList,
                    buildPattern("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 05F9 0154 0055 0015 0E2F"));
            this.irCodes.put(R.id.btnIndex,
                    buildPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 06FA 0155 0055 0015 0E4C"));
            this.irCodes.put(R.id.btnOne,
                    buildPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 06FA 0155 0055 0015 0E4C"));
            this.irCodes.put(R.id.btnTwo,
                    buildPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 06FA 0156 0055 0015 0E4C"));
            this.irCodes.put(R.id.btnThree,
                    buildPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 06FA 0156 0055 0015 0E4C"));
            this.irCodes.put(R.id.btnFour,
                    buildPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 06FA 0156 0055 0015 0E4C"));
            this.irCodes.put(R.id.btnFive,
                    buildPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 06FA 0156 0055 0015 0E4C"));
            this.irCodes.put(R.id.btnSix,
                    buildPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 06FA 0156 0055 0015 0E4C"));
            this.irCodes.put(R.id.btnSeven,
                    buildPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 06FA 0156 0055 0015 0E4C"));
            this.irCodes.put(R.id.btnEight,
                    buildPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 06FA 0156 0055 0015 0E4C"));
            this.irCodes.put(R.id.btnNine,
                    buildPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 06FA 0155 0055 0015 0E4C"));
            this.irCodes.put(R.id.btnZero,
                    buildPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 06FA 0156 0055 0015 0E4C"));
            this.irCodes.put(R.id.btnPower,
                    buildPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 06FA 0156 0055 0015 0E4C"));
            this.irCodes.put(R.id.btnMenu,
                    buildPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 06FA 0156 0055 0015 0E4C"));
            this.irCodes.put(R.id.btnR,
                    buildPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 06FA 0155 0055 0015 0E4C"));
            this.irCodes.put(R.id.btnG,
                    buildPattern("0000 006D 0022 0002 0156 00AC 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 06FA 0156 0055 0015 0E4C"));
            this.irCodes.put(R.id.btnY,
                    buildPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 06FA 0156 0055 0015 0E4C"));
            this.irCodes.put(R.id.btnB,
                    buildPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 06FA 0156 0055 0015 0E4C"));
            this.irCodes.put(R.id.arrowUp,
                    buildPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 06FA 0156 0055 0015 0E4C"));
            this.irCodes.put(R.id.arrowLeft,
                    buildPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 06FA 0156 0055 0015 0E4C"));
            this.irCodes.put(R.id.arrowRight,
                    buildPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 06FA 0156 0055 0015 0E4C"));
            this.irCodes.put(R.id.arrowDown,
                    buildPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 06FA 0156 0055 0015 0E4C"));
            this.irCodes.put(R.id.arrowOk,
                    buildPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 06FA 0156 0055 0015 0E4C"));
            // Listeners are attached only after irCodes is fully filled, so every clickable button
            // already has its entry when the view is shown.
            this.powerButton.setOnClickListener(this);
            this.volumeDownButton.setOnClickListener(this);
            this.volumeUpButton.setOnClickListener(this);
            this.channelUpButton.setOnClickListener(this);
            this.channelDownButton.setOnClickListener(this);
            this.muteButton.setOnClickListener(this);
            this.avTvButton.setOnClickListener(this);
            this.channelListButton.setOnClickListener(this);
            this.indexButton.setOnClickListener(this);
            this.oneButton.setOnClickListener(this);
            this.twoButton.setOnClickListener(this);
            this.threeButton.setOnClickListener(this);
            this.fourButton.setOnClickListener(this);
            this.fiveButton.setOnClickListener(this);
            this.sixButton.setOnClickListener(this);
            this.sevenButton.setOnClickListener(this);
            this.eightButton.setOnClickListener(this);
            this.nineButton.setOnClickListener(this);
            this.zeroButton.setOnClickListener(this);

            arrowUpView.setOnClickListener(this);
            arrowLeftView.setOnClickListener(this);
            arrowRightView.setOnClickListener(this);
            arrowDownView.setOnClickListener(this);
            arrowOkView.setOnClickListener(this);

            menuButton.setOnClickListener(this);
            btnRView.setOnClickListener(this);
            btnGView.setOnClickListener(this);
            // The numpad button is registered like the others, but onClick gives it its own branch
            // with no IR send.
            numpadButton.setOnClickListener(this);
            btnYView.setOnClickListener(this);
            btnBView.setOnClickListener(this);
            ConsumerIrManager consumerIrManager = (ConsumerIrManager) this.activity.getSystemService(Context.CONSUMER_IR_SERVICE);
            // Stored in the field before the try, so a later exception in the capability checks
            // still leaves sendCode a transmitter to use.
            IrTransmitter irManager = new IrTransmitter(this.activity);
            this.irTransmitter = irManager;
            try {
                irManager.hasIrEmitter();
                if (this.irTransmitter.hasIrEmitter()) {
                    for (ConsumerIrManager.CarrierFrequencyRange carrierFrequencyRange : this.irTransmitter.getCarrierFrequencies()) {
                        carrierFrequencyRange.getMinFrequency();
                        carrierFrequencyRange.getMaxFrequency();
                    }
                }
            } catch (Exception unused) {
            }
        }
        // Returns the cached view on every call, including later ones that skip the setup above.
        return this.rootView;
    }
}
