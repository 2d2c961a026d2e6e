/*
 * Applies a type popup selection to the activity: only when selected is true, it stores the type
 * and shows it as the label text.
 */
package com.norvinor.market.ui.activity

internal class SubjectTypeCallback(private val activity: EditMySubjectActivity) :
    (String, Boolean) -> Unit {
    override fun invoke(type: String, selected: Boolean) {
        if (selected) {
            activity.subjectType = type
            activity.subjectTypeView.text = activity.subjectType
        }
    }

}
