/*
 * Declares an empty model class with no fields or behavior.
 */
package com.norvinor.market.main.model

class ModuleItemTitleModel {
}
