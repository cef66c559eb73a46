/*
 * Builds a remote-control screen of image buttons and sends an infrared code when one is tapped.
 * On first view creation it converts a set of hex code strings with convertProntoToRaw into
 * comma-separated "frequency,duration,..." strings, stores them in irCodes keyed by view id, and
 * registers itself as the click listener of every button. onClick passes the tapped id to
 * pressKey, which calls transmitKey to parse the stored string and hand the pattern and frequency
 * to the IrTransmitter, then vibrates. The numpad button instead swaps which of two layouts is
 * visible. The send methods read fields that only onCreateView sets, so they rely on that call
 * having run first.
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
 * A single instance listens for clicks on all its buttons and picks the action by view id, so each
 * button needs a case in onClick and, to send anything, an entry in irCodes under the same id.
 */
public class IrRemoteFragment55 extends Fragment implements View.OnClickListener {
    /**
     * Reassigned on every onCreateView call, including ones that reuse the cached view; pressKey
     * uses it to reach the vibrator service.
     */
    public FragmentActivity activity;
    /**
     * Once set, it is returned as-is by later onCreateView calls, which then skip all setup below.
     */
    public View rootView;
    /**
     * The two containers that btnNumpad toggles between: exactly one of them is made visible on
     * each numpad tap.
     */
    public RelativeLayout dialpadLayout, numbersLayout;

    /**
     * Raw SparseArray, so get returns Object; transmitKey turns the value back into text with
     * String.valueOf before splitting it.
     */
    public SparseArray irCodes;

    /**
     * All assigned once inside the rootView == null branch of onCreateView. numpadButton has no
     * irCodes entry and only toggles layouts.
     */
    public ImageView powerButton, volumeDownButton, volumeUpButton, channelUpButton,
            channelDownButton, muteButton, avTvButton, channelListButton, indexButton,
            oneButton, twoButton, threeButton, fourButton, fiveButton, sixButton, sevenButton,
            eightButton, nineButton, zeroButton, arrowUpButton, arrowLeftButton, arrowRightButton,
            arrowDownButton, arrowOkButton, menuButton, rButton, gButton, numpadButton, yButton, bButton;

    /**
     * Created in onCreateView after the code table and listeners; transmitKey queries it for an
     * emitter on every press rather than caching the answer.
     */
    public IrTransmitter transmitter;
    /**
     * Receives showError when the device has no IR emitter or when building or sending a code
     * throws.
     */
    public IrErrorNotifier fallbackSender;

    @Override
    public final View onCreateView(final LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Taken before the null check so a reused view still sees the current host activity.
        activity = getActivity();
        // Guard that makes the setup run once; a second call with a non-null rootView goes
        // straight to the return.
        if (rootView == null) {

            // attachToRoot is false because the fragment framework adds the returned view to the
            // container itself.
            rootView = inflater.inflate(R.layout.all_ir_fragments, container, false);

            // Built before any button can be pressed, since transmitKey calls showError both when
            // no emitter is found and from its catch block.
            fallbackSender = new IrErrorNotifier(getActivity());

            // Initializing views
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

            // Visibility of these two is driven only by the btnNumpad case in onClick; their
            // starting state comes from the layout file.
            dialpadLayout=rootView.findViewById(R.id.rlDialpad);
            numbersLayout=rootView.findViewById(R.id.rlNumbers);

            arrowUpButton = rootView.findViewById(R.id.arrowUp);
            arrowLeftButton = rootView.findViewById(R.id.arrowLeft);
            arrowRightButton = rootView.findViewById(R.id.arrowRight);
            arrowDownButton = rootView.findViewById(R.id.arrowDown);
            arrowOkButton = rootView.findViewById(R.id.arrowOk);
            menuButton = rootView.findViewById(R.id.btnMenu);
            rButton = rootView.findViewById(R.id.btnR);
            gButton = rootView.findViewById(R.id.btnG);
            numpadButton = rootView.findViewById(R.id.btnNumpad);
            yButton = rootView.findViewById(R.id.btnY);
            bButton = rootView.findViewById(R.id.btnB);

            // Each code below is a space-separated list of four-digit hex words.
            // convertProntoToRaw keeps the second word to derive a frequency, drops the first,
            // third and fourth, and converts every word from the fifth on into a duration.
            String VolumeDownPronto = "0000 006C 0022 0002 0156 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 05EB 0156 0055 0015 0E42";

            String VolumeUpPronto = "0000 006C 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05EC 0155 0055 0015 0E42";

            String channalUpPronto = "0000 006C 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05EB 0156 0055 0015 0E42";

            String channalDownPronto = "0000 006C 0022 0002 0156 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05EB 0156 0055 0015 0E42";

            String mutePronto = "0000 006C 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 05EC 0155 0055 0015 0E42";

            // This string is the one stored for btnAvTv.
            String Pronto = "0000 006C 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 05EB 0155 0055 0015 0E42";

            String ChannalListPronto = "0000 006C 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 05EB 0156 0055 0015 0E42";

            String IndexPronto = "0000 006C 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05EC 0155 0055 0015 0E42";

            String OnePronto = "0000 006C 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05EB 0155 0055 0015 0E42";

            String TwoPronto = "0000 006C 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05EC 0155 0055 0015 0E42";

            String ThreePronto = "0000 006C 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05EC 0155 0055 0015 0E42";

            String FourPronto = "0000 006C 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05EC 0155 0055 0015 0E42";

            String FivePronto = "0000 006C 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05EB 0155 0055 0015 0E42";

            String SixPronto = "0000 006C 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05EC 0155 0055 0015 0E42";

            String SevenPronto = "0000 006C 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05EB 0155 0055 0015 0E42";

            String EightPronto = "0000 006C 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05EC 0155 0055 0015 0E42";

            String NinePronto = "0000 006C 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05EC 0155 0055 0015 0E42";

            String ZeroPronto = "0000 006C 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05EC 0155 0055 0015 0E42";

            String PowerPronto = "0000 006C 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 05EB 0155 0055 0015 0E42";

            String MenuPornto = "0000 006C 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05EB 0155 0055 0015 0E42";

            String rPornto = "0000 006C 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 05EC 0155 0055 0015 0E42";

            String gPornto = "0000 006C 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 05EB 0155 0055 0015 0E42";

            String yPornto = "0000 006C 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 05EC 0155 0055 0015 0E42";

            String bPornto = "0000 006C 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 05EC 0155 0055 0015 0E42";

            String arrowUpPornto = "0000 006C 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 05EC 0155 0055 0015 0E42";

            String arrowLeftPornto = "0000 006C 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 05EC 0155 0055 0015 0E42";

            String arrowRightPornto = "0000 006C 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 05EB 0155 0055 0015 0E42";

            String arrowDownPornto = "0000 006C 0022 0002 0156 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 05EB 0156 0055 0015 0E42";

            String arrowOkPornto = "0000 006C 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 05EB 0156 0055 0015 0E42";

            // Every value is whatever convertProntoToRaw returned: the comma string on success, or
            // its input unchanged if conversion threw. The 29 keys below match the ids handled by
            // pressKey cases in onClick.
            irCodes = new SparseArray<>();
            // Keys are the same R.id values that onClick passes to pressKey, so each put must use
            // the id of the button meant to send that code.
            irCodes.put(R.id.imgVolumeDown, convertProntoToRaw(VolumeDownPronto));
            irCodes.put(R.id.imgVolumeUp, convertProntoToRaw(VolumeUpPronto));
            irCodes.put(R.id.imgChannalUp, convertProntoToRaw(channalUpPronto));
            irCodes.put(R.id.imgChannalDown, convertProntoToRaw(channalDownPronto));
            irCodes.put(R.id.btnMute, convertProntoToRaw(mutePronto));
            // btnAvTv is paired with the string named Pronto.
            irCodes.put(R.id.btnAvTv, convertProntoToRaw(Pronto));
            irCodes.put(R.id.btnChanelList, convertProntoToRaw(ChannalListPronto));
            irCodes.put(R.id.btnIndex, convertProntoToRaw(IndexPronto));
            irCodes.put(R.id.btnOne, convertProntoToRaw(OnePronto));
            irCodes.put(R.id.btnTwo, convertProntoToRaw(TwoPronto));
            irCodes.put(R.id.btnThree, convertProntoToRaw(ThreePronto));
            irCodes.put(R.id.btnFour, convertProntoToRaw(FourPronto));
            irCodes.put(R.id.btnFive, convertProntoToRaw(FivePronto));
            irCodes.put(R.id.btnSix, convertProntoToRaw(SixPronto));
            irCodes.put(R.id.btnSeven, convertProntoToRaw(SevenPronto));
            irCodes.put(R.id.btnEight, convertProntoToRaw(EightPronto));
            irCodes.put(R.id.btnNine, convertProntoToRaw(NinePronto));
            irCodes.put(R.id.btnZero, convertProntoToRaw(ZeroPronto));
            irCodes.put(R.id.btnPower, convertProntoToRaw(PowerPronto));
            irCodes.put(R.id.btnMenu, convertProntoToRaw(MenuPornto));
            irCodes.put(R.id.btnR, convertProntoToRaw(rPornto));
            irCodes.put(R.id.btnG, convertProntoToRaw(gPornto));
            irCodes.put(R.id.btnY, convertProntoToRaw(yPornto));
            irCodes.put(R.id.btnB, convertProntoToRaw(bPornto));
            irCodes.put(R.id.arrowUp, convertProntoToRaw(arrowUpPornto));
            irCodes.put(R.id.arrowLeft, convertProntoToRaw(arrowLeftPornto));
            irCodes.put(R.id.arrowRight, convertProntoToRaw(arrowRightPornto));
            irCodes.put(R.id.arrowDown, convertProntoToRaw(arrowDownPornto));
            irCodes.put(R.id.arrowOk, convertProntoToRaw(arrowOkPornto));

            // Setting up click listeners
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
            rButton.setOnClickListener(this);
            gButton.setOnClickListener(this);
            yButton.setOnClickListener(this);
            bButton.setOnClickListener(this);
            // Registered like the others but handled separately in onClick, where it toggles
            // layouts instead of calling pressKey.
            numpadButton.setOnClickListener(this);


            ConsumerIrManager systemService = (ConsumerIrManager) this.activity.getSystemService(Context.CONSUMER_IR_SERVICE);
            // Built from the current activity; kept in a field so transmitKey can reuse it for
            // every press.
            transmitter = new IrTransmitter(this.activity);

            // Any exception from the emitter check or frequency query is caught here, so
            // onCreateView still returns the inflated view.
            try {
                transmitter.hasIrEmitter();
                if (transmitter.hasIrEmitter()) {
                    for (ConsumerIrManager.CarrierFrequencyRange next : transmitter.getCarrierFrequencies()) {
                        next.getMinFrequency();
                        next.getMaxFrequency();
                    }
                }
            } catch (Exception unused) {
            }
        }
        // On the first call this is the newly inflated view; on later calls it is the same cached
        // instance.
        return rootView;
    }

    /**
     * Handles one button press: tries to send the code for id, then vibrates for 100 ms whether or
     * not the send worked.
     */
    public final void pressKey(int id) {
        // transmitKey already catches its own errors and routes them to showError; this outer
        // catch also stops anything thrown from that path from skipping the vibration.
        try {
            transmitKey(id);
        } catch (Exception unused) {
        }
        // The vibrator is looked up on each press through the activity set in onCreateView.
        Vibrator vibrator = (Vibrator) this.activity.getSystemService(Context.VIBRATOR_SERVICE);
        // VibrationEffect exists only from API 26, so older devices use the deprecated
        // vibrate(long) with the same 100 ms length.
        if (Build.VERSION.SDK_INT >= 26) {
            // -1 is VibrationEffect.DEFAULT_AMPLITUDE, leaving the strength to the device default.
            vibrator.vibrate(VibrationEffect.createOneShot(100, -1));
        } else {
            vibrator.vibrate(100);
        }
    }

    /**
     * Turns a stored "frequency,d1,d2,..." string into an int pattern and sends it. If there is no
     * emitter or anything throws, fallbackSender.showError() is called instead.
     */
    public final void transmitKey(int id) {
        // Any exception from lookup, parsing or sending lands in the catch below, so callers only
        // see the notifier, not a thrown error.
        try {
            // Checked on every send; without an emitter nothing is parsed and only the log line
            // and showError run.
            if (transmitter.hasIrEmitter()) {
                // An id with no entry gives null here, which String.valueOf turns into "null".
                // Parsing then fails, and the failure ends in showError. The same happens when
                // convertProntoToRaw returned its Pronto input unchanged.
                String valueOf = String.valueOf(irCodes.get(id));
                // Splitting the converted form "41451,260,520," gives ["41451","260","520"],
                // because Java's String.split drops trailing empty strings, so the trailing comma
                // never reaches parseInt.
                String[] split = valueOf.split(",");
                // One slot fewer than the split count, because the first field is the frequency.
                // In the example the array has length 2.
                int[] iArr = new int[(split.length - 1)];
                for (int i = 0; i < iArr.length; i++) {
                    // Fields are shifted by one: iArr[0] comes from split[1], so the pattern
                    // becomes {260, 520}.
                    iArr[i] = Integer.parseInt(split[i + 1]);
                }
                // The first field is parsed last, as the carrier frequency: 41451 in the example.
                transmitter.transmit(iArr, Integer.parseInt(split[0]));
            } else {
                // Logged under the tag "LOG" before the user-facing error.
                Log.e("LOG", "not supported options");
                fallbackSender.showError();
            }
        } catch (Exception unused) {
            // Reached for parse failures too, e.g. a stored value that is the unchanged
            // space-separated input, since parseInt cannot read such a field.
            fallbackSender.showError();
        }
    }

    /**
     * Turns a space-separated hex word list into "frequency,d1,d2,...," text, or returns the input
     * unchanged when it cannot be parsed. For input "0000 0064 0001 0000 000A 0014" it returns
     * "41451,260,520,". Inputs with fewer than four words, or words that are not hex, throw inside
     * and hit the catch.
     */
    public final String convertProntoToRaw(String str) {
        try {
            // Copied into an ArrayList because the list from Arrays.asList is fixed-size and would
            // throw on the remove calls below.
            ArrayList arrayList = new ArrayList(Arrays.asList(str.split(" ")));
            // Each remove(0) shifts the list, so this and the next three calls take the first four
            // words in order. Reordering them would change which word is read as the frequency.
            arrayList.remove(0);
            // The second input word, read as hex: "0064" becomes 100.
            int parseInt = Integer.parseInt((String) arrayList.remove(0), 16);
            // The third and fourth words are discarded. Everything after them is treated as
            // durations regardless of their values.
            arrayList.remove(0);
            arrayList.remove(0);
            // Converts in place, so each index still holds a String and the join below can treat
            // every element the same way.
            for (int i2 = 0; i2 < arrayList.size(); i2++) {
                // Each word is read as hex and multiplied by 26: "000A" is 10, so it becomes 260,
                // and "0014" is 20, so it becomes 520.
                arrayList.set(i2, Integer.toString(Integer.parseInt((String) arrayList.get(i2), 16) * 26));
            }
            // Inserted at the front so the frequency is the first comma field. With 100: 100 ×
            // 0.241246 = 24.1246, and 1000000 / 24.1246 ≈ 41451.5, which truncates to 41451. A
            // zero word gives an infinite quotient, and the int cast turns that into
            // Integer.MAX_VALUE.
            arrayList.add(0, Integer.toString((int) (1000000.0d / (((double) parseInt) * 0.241246d))));
            // From here on str is reused for the output, so the catch returns the original input
            // only when the failure happened before this line.
            str = "";
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                // Every element is followed by a comma, including the last one, which
                // transmitKey's split then ignores.
                str = str + ((String) it.next()) + ",";
            }
            return str;
        } catch (Exception unused) {
            // A null input makes the first split throw, so the map can end up holding null, which
            // transmitKey turns into "null".
            return str;
        }
    }

    @Override
    public final void onClick(View view) {
        // Ids with no case here do nothing. Every sending case passes its own id, so irCodes must
        // hold an entry under that id.
        switch (view.getId()){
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
            case R.id.btnNumpad:
                // isShown is true only when the view and all its ancestors are visible. If the
                // dialpad is hidden through a parent, this takes the else branch and sets the
                // dialpad visible.
                if (dialpadLayout.isShown()){
                    dialpadLayout.setVisibility(View.GONE);
                    // The two layouts are always set opposite each other, so after any tap exactly
                    // one of them is visible.
                    numbersLayout.setVisibility(View.VISIBLE);
                }
                else {
                    dialpadLayout.setVisibility(View.VISIBLE);
                    numbersLayout.setVisibility(View.GONE);

                }
                break;
            // The colour-key and arrow cases below follow the same pattern as the numbers: each
            // forwards its own id to pressKey.
            case R.id.btnMenu:
                pressKey(R.id.btnMenu);
                break;
            case R.id.btnG:
                pressKey(R.id.btnG);
                break;
            case R.id.btnR:
                pressKey(R.id.btnR);
                break;
            case R.id.btnB:
                pressKey(R.id.btnB);
                break;
            case R.id.btnY:
                pressKey(R.id.btnY);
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
        }

    }
}
