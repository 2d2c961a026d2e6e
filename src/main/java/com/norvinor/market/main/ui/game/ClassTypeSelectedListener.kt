/*
 * Maps a chosen category name to its id and stores it in the view model's classType.
 */
package com.norvinor.market.main.ui.game

/**
 * 资源分类选择变化监听
 */
class ClassTypeSelectedListener(
    private val fragment: EmulatorGameUploadEditorFragment
) : Function1<String, Unit> {
    override fun invoke(it: String) {
        // The name and id lists match by position, so a name at index 2 stores classTypeIds[2]. An
        // unknown name gives index -1, which throws, so 0 is stored instead.
        fragment.viewModel?.classType?.value = try {
            fragment.classTypeIds[fragment.classTypeNames.indexOf(it)]
        } catch (e: Exception) {
            0
        }
    }
}
