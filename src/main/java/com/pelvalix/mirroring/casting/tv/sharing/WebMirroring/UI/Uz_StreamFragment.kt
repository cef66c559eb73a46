/*
 * Shows the stream addresses reported by the service as rows, each with an underlined URL, an open
 * button and a copy button. The fragment asks for a status in onStart, and statuses arrive through
 * the hosting ServiceActivity's live data. Each status cancels the previous render coroutine and
 * starts a new one that runs only while the view is started. Rendering clears the container, then
 * adds one row per address, or a single placeholder row when the list is empty.
 */
package com.pelvalix.mirroring.casting.tv.sharing.WebMirroring.UI

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.UnderlineSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.getSystemService
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import async.PortFinder
import kotlinx.coroutines.Job
import com.pelvalix.mirroring.casting.tv.sharing.R
import com.pelvalix.mirroring.casting.tv.sharing.WebMirroring.Services.ServiceController
import com.pelvalix.mirroring.casting.tv.sharing.WebMirroring.Services.ServiceMessage
import com.pelvalix.mirroring.casting.tv.sharing.databinding.ClipboardBinding
import com.pelvalix.mirroring.casting.tv.sharing.databinding.FragmentStreamBinding
import kotlin.LazyThreadSafetyMode.NONE
import org.koin.android.ext.android.inject
import server.Server
import util.format

/**
 * Needs a ServiceActivity host, since onViewCreated casts the activity to it and throws otherwise.
 */
class Uz_StreamFragment : Fragment(R.layout.fragment_stream) {

    // Clipboard service, resolved on first use.
    val clipboardLazy = lazy(NONE) { requireContext().getSystemService<ClipboardManager>() }
    /**
     * Built from the fragment's root view and cleared when the view lifecycle is destroyed, so it
     * is only valid while a view exists.
     */
    private val bindingView by FragmentBindingProperty { fragment: Uz_StreamFragment ->
        FragmentStreamBinding.bind(fragment.requireView())
    }

    // The coroutine that renders the latest status, if one is running.
    private var renderJob: Job? = null

    override fun onStart() {
        super.onStart()
        // Ask the service for a status update.
        ServiceController.RequestStatus.send(requireContext())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observed once per view, so observers do not pile up across stop/start.
        (requireActivity() as ServiceActivity).serviceMessageLiveData.observe(viewLifecycleOwner) { message ->
            when (message) {
                is ServiceMessage.Status -> {
                    // Cancelling first keeps an older render from adding its rows after a newer
                    // one has cleared the container.
                    renderJob?.cancel()
                    // launchWhenStarted pauses the render while the view is stopped and resumes it
                    // on restart.
                    renderJob = viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                        renderAddresses(message)
                    }
                }
                else -> Unit
            }
        }
    }

    /** Creates the address view elements from the addresses of [message]. */
    private suspend fun renderAddresses(message: ServiceMessage.Status) {
        // The rows of the previous status are replaced.
        bindingView.root.removeAllViews()
        if (message.addresses.isEmpty()) {
            ClipboardBinding.inflate(layoutInflater, bindingView.root).run {
                addressText.setText(R.string.stream_fragment_no_address)
                addressText.isSelected = true
                addressText.setTextColor(ContextCompat.getColor(requireContext(), R.color.bgApp))
                bindingView.root.addView(root)
            }
        } else {
            // Rows are ordered by the formatted host text, so each status lists them in the same
            // order.
            message.addresses.sortedBy { format(it.host) }.forEach { address ->
                ClipboardBinding.inflate(layoutInflater, bindingView.root)
                    .run {
                        val url = buildString {
                            append("http://")
                            append(format(address.host))
                            append(':')
                            // The port is looked up once per row, not once per render.
                            append(PortFinder.awaitPort(server.port))
                        }
                        addressText.text = SpannableString(url).apply {
                            setSpan(UnderlineSpan(), 0, url.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        }
                        addressText.isSelected = true
                        button.setOnClickListener {
                            // Opens the shown URL in whatever app handles http views;
                            // startActivity throws if no app does.
                            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(addressText.text.toString())))
                        }
                        copyButton.setOnClickListener {
                            // clipboardLazy yields null if the clipboard service is unavailable,
                            // and then the copy does nothing.
                            clipboardLazy.value?.setPrimaryClip(ClipData.newPlainText("Stream URL", url))
                        }
                        bindingView.root.addView(root)
                        addressText.isSelected = true
                    }
            }
        }
    }

    val server: Server by inject()
}
