/*
 * Maps a chosen language name to its id and stores it in the view model's language.
 */
package com.norvinor.market.main.ui.game

/**
 * 语言选择变化监听
 */
class LanguageSelectedListener(
    private val fragment: EmulatorGameUploadEditorFragment
) : Function1<String, Unit> {
    override fun invoke(it: String) {
        // Names and ids match by position. An unknown name gives index -1, which throws, so 0 is
        // stored.
        fragment.viewModel?.language?.value = try {
            fragment.languageIds[fragment.languageNames.indexOf(it)]
        } catch (e: Exception) {
            0
        }
    }
}
