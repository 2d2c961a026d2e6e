/*
 * Test screen that loads the editor layout, looks up its CompatEditor and adds an emotion tool
 * item to the editor's toolbar.
 */
package com.norvinor.market.test

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.norvinor.gamebox.R
import com.chinalwb.are.CompatEditor

import toolitems.EmotionToolItem

class EditorTestActivity : AppCompatActivity() {
    private lateinit var mEditor: CompatEditor

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_editor_test)

        // Must follow setContentView, since the lookup searches the inflated layout.
        mEditor = findViewById(R.id.editor)

        mEditor.addToolbarItem(EmotionToolItem())
    }
}
