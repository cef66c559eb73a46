package com.pelvalix.mirroring.casting.tv.sharing.WebMirroring.UI

import android.media.projection.MediaProjectionManager
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.server.Uz_AppStateMachineImpl
import com.pelvalix.mirroring.casting.tv.sharing.R
import com.pelvalix.mirroring.casting.tv.sharing.WebMirroring.Services.ServiceController
import com.pelvalix.mirroring.casting.tv.sharing.WebMirroring.Services.ServiceMessage
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

/**
 * A screen of the web-mirroring service: shows layout activity_webapp, receives the service's
 * messages while started, asks for a status on resume and for capture consent when the service
 * needs it.
 */
abstract class ServiceActivity : AppCompatActivity(R.layout.activity_webapp) {
    private val stateMachine: Uz_AppStateMachineImpl by inject()
    private val messages = MutableLiveData<ServiceMessage>()
    val serviceMessageLiveData: LiveData<ServiceMessage> get() = messages

    private val captureConsent = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val data = result.data
        if (result.resultCode == RESULT_OK && data != null) {
            ServiceController.CaptureGranted(result.resultCode, data).send(this)
        } else {
            ServiceController.CaptureDenied.send(this)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                stateMachine.messages.collect { message ->
                    messages.value = message
                    onServiceMessage(message)
                }
            }
        }
    }

    open fun onServiceMessage(serviceMessage: ServiceMessage) {
        if (serviceMessage is ServiceMessage.CaptureRequest) {
            captureConsent.launch(getSystemService(MediaProjectionManager::class.java).createScreenCaptureIntent())
        }
    }

    override fun onResume() {
        super.onResume()
        ServiceController.RequestStatus.send(this)
    }
}
