/*
 * An abstract activity base that passes layout id 0, so no content view is set automatically.
 */
package com.pelvalix.mirroring.casting.tv.sharing.WebMirroring.UI

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

abstract class BaseWebActivity : AppCompatActivity(0) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }
}
