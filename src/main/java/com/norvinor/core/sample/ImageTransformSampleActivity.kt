/*
 * Sample screen that only runs the base onCreate and sets no content view.
 */
package com.norvinor.core.sample

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

class ImageTransformSampleActivity : AppCompatActivity(){

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }
}
