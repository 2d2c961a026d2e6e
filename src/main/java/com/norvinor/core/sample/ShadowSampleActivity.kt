/*
 * Sample screen that shows the activity_shadow_sample layout and adds no behaviour of its own.
 */
package com.norvinor.core.sample

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.norvinor.core.R

class ShadowSampleActivity : AppCompatActivity(){

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_shadow_sample)

    }
}
